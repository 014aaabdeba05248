/*
 * Binds each AlbumBean to one list row: the title, a play count formatted through TextFormatter,
 * the track count with a 集 suffix, and a small cover loaded by Glide with 2dp rounded corners.
 * BaseQuickAdapter calls convert once per row bound, and LoadMoreModule lets the host append later
 * pages to the same list.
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
import com.solmevik.resource.R.id.iv_img
import com.solmevik.resource.R.id.tv_collection
import com.solmevik.resource.R.id.tv_play_num
import com.solmevik.resource.R.id.tv_title
import com.solmevik.resource.widget.MoocImageView
import app.util.TextFormatter

class AudioAlbumAdapter(
    list: MutableList<AlbumBean>,
    layoutResId: Int = R.layout.commonrs_item_audio_album
) : BaseQuickAdapter<AlbumBean, BaseViewHolder>(layoutResId, list), com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * Every field is rewritten on each bind, so a recycled holder never keeps the previous album's
     * text; an include_track_count of 12 reads "12集".
     */
    override fun convert(holder: BaseViewHolder, item: AlbumBean) {
        holder.setText(tv_title, item.album_title)
        holder.setText(tv_play_num, TextFormatter.helper.formatCount(item.play_count))
        holder.setText(tv_collection, "${item.include_track_count}集")
        // The layout must contain iv_img, because the !! at the end of the Glide chain throws
        // NullPointerException otherwise.
        val imgView = holder.getViewOrNull<MoocImageView>(iv_img)
        Glide.with(context)
            .load(item.cover_url_small)
            .error(R.drawable.common_bg_cover_square_default)
            .placeholder(R.drawable.common_bg_cover_square_default)
            .apply(bitmapTransform(RoundedCorners(dpToPx(2))))
            .into(imgView!!)
    }
}
