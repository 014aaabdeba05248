package com.solmevik.home.ui.discover.audio.revamp

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.AlbumBean
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.util.TextFormatter

/**
 * 专辑排行榜适配器
 * 用于热听榜和新书榜
 */
class AlbumRankAdapter(private var albumList: ArrayList<AlbumBean>) :
    BaseQuickAdapter<AlbumBean, BaseViewHolder>(LayoutIds.item_album_rank_discover, albumList) {

    /**
     * Positions 0–2 get the medal backgrounds and the shown rank is 1-based, e.g. position 0 shows
     * "1". The else branch clears the background because a recycled holder may still carry a
     * medal.
     */
    override fun convert(holder: BaseViewHolder, item: AlbumBean) {
        val rank = holder.layoutPosition
        when (rank) {
            0 -> holder.setBackgroundResource(ResourceIds.tvRank, DrawableIds2.iv_rank_one_album)
            1 -> holder.setBackgroundResource(ResourceIds.tvRank, DrawableIds2.iv_rank_two_album)
            2 -> holder.setBackgroundResource(ResourceIds.tvRank, DrawableIds2.iv_rank_three_album)
            else -> holder.setBackgroundColor(ResourceIds.tvRank, 0x00000000)
        }
        holder.setText(ResourceIds.tvRank, (rank + 1).toString())

        // 专辑标题
        holder.setText(
            ResourceIds.tvAlbumTitle, item.album_title
        )

        // 封面图片
        Glide.with(context).load(item.cover_url_middle)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transition(CommonTransitions.crossFade).into(holder.getView<ImageView>(ResourceIds.ivAlbum))

        // 专辑组织
        holder.setText(
            ResourceIds.tvAlbumOrg, "新语听书"
        )

        // 集数
        holder.setText(
            ResourceIds.tvAlbumSetNum, "${item.include_track_count}集"
        )

        // 播放量
        holder.setText(
            ResourceIds.tvAlbumPlay, TextFormatter.formatLongCount(item.play_count)
        )
    }
}
