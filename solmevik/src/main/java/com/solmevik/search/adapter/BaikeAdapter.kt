/*
 * Shows encyclopedia search hits as rows of the search_item_baike layout, one row per bean in the
 * list passed in.
 */
package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.BaiKeBean

/** The search's encyclopedia hits: title and summary. */
class BaikeAdapter(list: ArrayList<BaiKeBean>) :
    BaseQuickAdapter<BaiKeBean, BaseViewHolder>(LayoutIds.search_item_baike, list) {
    /**
     * Fills the row's title view with the hit's title and its content view with the summary.
     */
    override fun convert(holder: BaseViewHolder, item: BaiKeBean) {
        holder.setText(ResourceIds.tv_title, item.title)
            .setText(ResourceIds.tv_content, item.summary)
    }
}
