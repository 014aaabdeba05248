/*
 * Lists a search's question-and-answer hits, one search_item_tuling row per TulingBean.
 */
package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.TulingBean

/** The search's question-and-answer hits: the question and its answer. */
class TulingAdapter(list: ArrayList<TulingBean>) :
    BaseQuickAdapter<TulingBean, BaseViewHolder>(LayoutIds.search_item_tuling, list) {
    /**
     * Puts the question in the title view and the answer in the content view, the same two views
     * the encyclopedia rows use.
     */
    override fun convert(holder: BaseViewHolder, item: TulingBean) {
        holder.setText(ResourceIds.tv_title, item.question)
            .setText(ResourceIds.tv_content, item.answer)
    }
}
