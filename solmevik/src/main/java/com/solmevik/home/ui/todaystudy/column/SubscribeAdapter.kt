/*
 * Binds each TodaySuscribe to a row showing its column name, title and publish time, and visually
 * groups rows by hiding the column name when the row above belongs to the same column. Grouping
 * depends on rows of one column being contiguous in the data list, which the view model's
 * flattening of columns produces.
 */
package com.solmevik.home.ui.todaystudy.column

import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.model.todaystudy.TodaySuscribe
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

class SubscribeAdapter(list: ArrayList<TodaySuscribe>) :
    BaseQuickAdapter<TodaySuscribe, BaseViewHolder>(
        LayoutIds.home_item_todaystudy_subscribe,
        list
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TodaySuscribe) {
        holder.setText(ResourceIds.tvTitle, item.colum_name)
        holder.setText(ResourceIds.tvDesc, item.title)
        holder.setText(ResourceIds.tvTime, item.publish_time)

        // This position indexes straight into data, so it compares neighbours in the adapter's own
        // list; a holder without a position (-1) falls to the else branch.
        val position = holder.adapterPosition

        // The column title is only shown on the first item of each column
        if (position > 0) {
            val prevPosItem = data[position - 1].colum_name
            val curItem = data[position].colum_name
            // For column names A, A, B the second row hides its title and the third shows it,
            // since B differs from A.
            holder.setGone(ResourceIds.tvTitle, prevPosItem == curItem)
        } else {
            holder.setGone(ResourceIds.tvTitle, false)
        }
    }

}
