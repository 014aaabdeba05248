/*
 * Binds each article to a row showing its title, its source and a Glide-loaded cover, and hides
 * the audio row when mp3 is empty. The constructor copies the given list with toMutableList, so
 * later changes to the caller's list do not reach this adapter.
 */
package com.solmevik.home.ui.discover.article.revamp

import android.widget.ImageView
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * This row layout shows title, source and cover, but no date.
 */
class DiscoverArticleAdapter(
    listData: List<ArticleBean>
) : BaseQuickAdapter<ArticleBean, BaseViewHolder>(
    LayoutIds.item_discover_article_revamp, listData.toMutableList()
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        holder.setText(ResourceIds.tvTitle,item.title)
        holder.setText(ResourceIds.tvOrgan,item.source)
        val ivCover = holder.getView<ImageView>(ResourceIds.ivCover)
        // Glide ties this load to the adapter's context, and into() on a reused ImageView replaces
        // any earlier request for that view.
        Glide.with(context)
            .load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .transition(CommonTransitions.DEFAULT_TRANSITION)
            .into(ivCover)
        // Both branches set visibility so a reused row never keeps the previous article's audio
        // state.
        if(item.mp3 != ""){
            // Any mp3 value other than the exact empty string shows the audio row, including one
            // that holds only whitespace.
            holder.setGone(
                ResourceIds.llAudio,false)
        }else{
            holder.setGone(ResourceIds.llAudio,true)
        }
    }

}
