/*
 * Binds AlbumBean rows for the revamp layout: the title, a play-count line built from
 * TextFormatter's formatted count, and a small cover loaded by Glide with 8dp rounded corners.
 * Unlike AudioAlbumAdapter, it shows no track count.
 */
package com.solmevik.commonbusiness.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.resource.R
import com.solmevik.resource.R.id.ivAlbumRevamp
import com.solmevik.resource.R.id.tvPlayNumRevampAlbum
import com.solmevik.resource.R.id.tvTitleAlbumRevamp
import com.solmevik.resource.widget.MoocImageView
import app.util.TextFormatter

class RevampAlbumAdapter(
        list: MutableList<AlbumBean>,
        layoutResId: Int = R.layout.commonrs_item_revamp_album
) : BaseQuickAdapter<AlbumBean, BaseViewHolder>(layoutResId, list), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AlbumBean) {
        holder.setText(tvTitleAlbumRevamp, item.album_title)
        // The formatted count is wrapped as 超过…次播放, so the row reads as more than that many plays.
        holder.setText(tvPlayNumRevampAlbum, "超过${TextFormatter.helper.formatCount(item.play_count)}次播放")
        // ivAlbumRevamp must exist in the layout, because the !! on this view throws
        // NullPointerException otherwise.
        val imgView = holder.getViewOrNull<MoocImageView>(ivAlbumRevamp)
        Glide.with(context)
            .load(item.cover_url_small)
            .error(R.drawable.common_bg_cover_square_default)
            .placeholder(R.drawable.common_bg_cover_square_default)
            .apply(bitmapTransform(RoundedCorners(dpToPx(8))))//todo 图片圆角大小
            .into(imgView!!)
    }
}
