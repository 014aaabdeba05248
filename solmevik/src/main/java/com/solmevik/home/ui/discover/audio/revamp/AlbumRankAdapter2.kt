/*
 * Binds album ranking rows for a BaseQuickAdapter list that also supports load-more paging. The
 * adapter position of each row sets its rank number and styling. The first three rows get a badge
 * image and white rank text, and later rows clear the badge and use grey text. The same position
 * also sets the cover image's side margins. After that the cover is loaded with Glide, and the
 * title, track count and play count are filled in from the AlbumBean.
 */
package com.solmevik.home.ui.discover.audio.revamp

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.TextFormatter
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds

class AlbumRankAdapter2(var albums: ArrayList<AlbumBean>) :
    BaseQuickAdapter<AlbumBean, BaseViewHolder>(
        LayoutIds.item_album_rank_all_discover,
        albums
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AlbumBean) {
        // Rank comes from layoutPosition, so it is zero-based and counts every item above this
        // row; position 0 is shown as rank 1.
        val position = holder.layoutPosition


        when (position) {
            0 -> {
                holder.setImageResource(ResourceIds.ivRankRankAll, DrawableIds2.iv_rank_one_album)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }
            1 -> {
                holder.setImageResource(ResourceIds.ivRankRankAll, DrawableIds2.iv_rank_two_album)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))

            }
            2 -> {
                holder.setImageResource(ResourceIds.ivRankRankAll, DrawableIds2.iv_rank_three_album)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))

            }
            else -> {
                // Resource 0 clears the badge, so a recycled holder that last showed a top-three
                // badge does not keep it on a lower rank.
                holder.setImageResource(ResourceIds.ivRankRankAll, 0)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#999999"))
            }
        }

        holder.setText(ResourceIds.tvRankRankAll, (position + 1).toString())
        holder.setText(ResourceIds.tvAlbumTitleRankAll, item.album_title)
        val ivAlbum = holder.getView<ImageView>(ResourceIds.ivAlbumRankAll)
        val layoutParams = ivAlbum.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // Ranks up to 99 (positions 0 to 98) keep a 12dp left margin. From position 99, which
            // is rank 100, the number has three digits, so the margin drops to 6dp to leave it
            // more room.
            if (position < 99) {
                it.leftMargin = dp2px(12)
            } else {
                it.leftMargin = dp2px(6)
            }
            it.rightMargin = dp2px(8)
            // Reassigning layoutParams requests a new layout, so the changed margins take effect
            // on this bind.
            ivAlbum.layoutParams = it
        }
        Glide.with(context)
            .load(item.cover_url_middle)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transition(CommonTransitions.defaultTransition)
            .into(ivAlbum)
        holder.setText(ResourceIds.tvAlbumOrgRankAll, "新语听书")
        holder.setText(ResourceIds.tvAlbumSetNumRankAll, "${item.include_track_count}集")
        holder.setText(
            ResourceIds.tvAlbumPlayRankAll,
            TextFormatter.formatLongCount(item.play_count)
        )

    }

}
