/*
 * Binds each PeriodicalBean to a periodical_item_list row, showing its title and creator.
 * LoadMoreModule gives the adapter the library's load-more support for paged lists.
 */
package com.solmevik.periodical.ui

import com.solmevik.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.PeriodicalBean

class PeriodicalAdapter(list: ArrayList<PeriodicalBean>) :
    BaseQuickAdapter<PeriodicalBean, BaseViewHolder>(
        R.layout.periodical_item_list, list
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PeriodicalBean) {
        holder.setText(R.id.tvTitle, item.basic_title)
        holder.setText(R.id.tvAuthor, item.basic_creator)
        // the last item has no divider line
        holder.setVisible(R.id.viewLine, holder.adapterPosition != data.size - 1)
    }
}
