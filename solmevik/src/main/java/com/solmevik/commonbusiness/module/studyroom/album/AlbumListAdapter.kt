/*
 * Fills each collected-album row with the album title, a play count passed through TimeFormatter,
 * a track count and a cover loaded by Glide. The constructor passes the inverse of isReadOnly to
 * BaseStudyRoomAdapter. LoadMoreModule is mixed in so the list can take paged loading.
 */
package com.solmevik.commonbusiness.module.studyroom.album

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.interfaces.BaseStudyRoomAdapter
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.module.LoadMoreModule
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import app.util.TimeFormatter

/**
 * Inverted on the way up: a read-only adapter, as the public list fragment creates with true,
 * hands false to the base class.
 */
class AlbumListAdapter(
    list: ArrayList<AlbumBean>,
    private val isReadOnly: Boolean
) : BaseStudyRoomAdapter<AlbumBean>(
    LayoutIds.home_item_studyroom_collect_album,
    list,
    !isReadOnly
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AlbumBean) {
        holder.setText(ViewIds.title, item.album_title)
        // play_count is shown only in the form TimeFormatter gives it, never as the raw number.
        holder.setText(ViewIds.tv_play_count, TimeFormatter.format(item.play_count))
        // A count of 12 shows as "12集".
        holder.setText(ViewIds.album_total, "${item.include_track_count}集")
        // The placeholder and error cover are the same default square. Corners are rounded by 2dp.
        Glide.with(context)
            .load(item.cover_url_small)
            .placeholder(ResourceIds2.common_bg_cover_square_default)
            .error(ResourceIds2.common_bg_cover_square_default)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(2.dp)))
            .into(holder.getView<ImageView>(ViewIds.cover))
    }
}
