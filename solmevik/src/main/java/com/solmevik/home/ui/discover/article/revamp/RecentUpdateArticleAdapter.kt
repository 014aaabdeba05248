/*
 * Binds one article per row of the item_recent_update_article_revamp layout, for the vertical list
 * inside each page of the recent-update strip. RecentUpdateGroupAdapter creates one instance per
 * group and handles the row clicks. Each row shows the title, the modify time reformatted by
 * DateUtils, the source, a Glide cover and an audio marker.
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

class RecentUpdateArticleAdapter(
    listData: ArrayList<ArticleBean>
) : BaseQuickAdapter<ArticleBean, BaseViewHolder>(
    LayoutIds.item_recent_update_article_revamp,
    listData
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        holder.setText(ResourceIds.tvTitle,item.title)
        holder.setText(ResourceIds.tvTime,DateUtils.reformatDate(item.modify_datetime,
            DateFormat.YYYY_MM_DD_SPOT))
        holder.setText(ResourceIds.tvOrgan,item.source)
        val ivCover = holder.getView<ImageView>(ResourceIds.ivCover)
        Glide.with(context)
            .load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .transition(CommonTransitions.DEFAULT_TRANSITION)
            .into(ivCover)
        // A non-empty mp3 value shows the audio row. Setting both states matters because recycled
        // holders keep the previous article's visibility.
        if(item.mp3 != ""){
            holder.setGone(
                ResourceIds.llAudio,false)
        } else{
            holder.setGone(ResourceIds.llAudio,true)
        }
    }

}
