/*
 * Binds one article row: its title and source, a cover loaded by Glide, and an audio icon that
 * shows only when the article has an mp3 value. LoadMoreModule gives the list its paging footer.
 */
package com.solmevik.home.ui.discover.article

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.resource.widget.MoocImageView
import app.glide2.CommonTransitions
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.resources4.ViewIds

/**
 * The list passed in becomes the adapter's data, one home_item_discover_article row per article.
 */
class ArticleAdapter(list: ArrayList<ArticleBean>) : BaseQuickAdapter<ArticleBean, BaseViewHolder>(
        LayoutIds.home_item_discover_article,list
),LoadMoreModule {



    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        holder.setText(ResourceIds.tvTitle, item.title)
        holder.setText(ResourceIds.tvOrgan, item.source)


        val coverView = holder.getView<MoocImageView>(ViewIds.ivCover)
        // Glide ties this load to the adapter's context. into() on a recycled view replaces the
        // image request that view had before.
        Glide.with(context).load(item.picture).apply(CommonTransitions.defaultOption).into(coverView)

        val ivImgAudio  = holder.getView<ImageView>(ViewIds.ivImgAudio)
        // Any mp3 value other than "" shows the audio icon. INVISIBLE keeps the icon's space, so
        // rows line up either way.
        if(item.mp3 != "") {
            ivImgAudio.visibility = View.VISIBLE
        }else{
            ivImgAudio.visibility = View.INVISIBLE
        }
    }
}
