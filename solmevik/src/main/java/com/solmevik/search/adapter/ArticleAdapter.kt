/*
 * Binds each ArticleBean into a search_item_article row, filling the title and source views.
 */
package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ArticleBean

/** The search's article hits: title and source. */
class ArticleAdapter(list: ArrayList<ArticleBean>) :
    BaseQuickAdapter<ArticleBean, BaseViewHolder>(LayoutIds.search_item_article, list) {
    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        // Sets both texts on every bind, so a recycled row never keeps the previous item's values.
        holder.setText(ResourceIds.tv_title, item.title)
            .setText(ResourceIds.tv_source, item.source)
    }
}
