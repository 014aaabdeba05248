/*
 * Binds each ArticleBean to a row of the item_article_all_revamp layout through BaseQuickAdapter's
 * convert callback. Each row shows the title, the modify time reformatted by DateUtils, the source
 * and a Glide-loaded cover. An audio marker appears only when the article has an mp3 value.
 */
package com.solmevik.home.ui.discover.article.revamp

import android.widget.ImageView
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.version.DateFormat
import app.version.DateUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class ArticleAllAdapter(
    listData: ArrayList<ArticleBean>
) : BaseQuickAdapter<ArticleBean, BaseViewHolder>(
    LayoutIds.item_article_all_revamp,
    listData
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        holder.setText(ResourceIds.tvTitle,item.title)
        holder.setText(ResourceIds.tvTime,DateUtils.reformatDate(item.modify_datetime,
            DateFormat.YYYY_MM_DD_SPOT))
        holder.setText(ResourceIds.tvOrgan,item.source)
        val ivCover = holder.getView<ImageView>(ResourceIds.ivCover)
        // The same default cover is the placeholder and the error image, so rows show it while
        // loading and after a failed load.
        Glide.with(context)
            .load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .transition(CommonTransitions.DEFAULT_TRANSITION)
            .into(ivCover)
        // Both branches are needed because holders are recycled: without the else, a row reused
        // for an article with an empty mp3 would keep the audio marker of its previous article.
        if(item.mp3 != ""){
            holder.setGone(
                ResourceIds.llAudio,false)
        } else{
            holder.setGone(ResourceIds.llAudio,true)
        }
    }

}
