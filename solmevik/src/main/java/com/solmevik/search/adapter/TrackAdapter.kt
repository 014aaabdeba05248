/*
 * Lists a search's track hits, one search_item_audio row per TrackBean.
 */
package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.TrackBean

/** The search's track hits: the track's title and its album. */
class TrackAdapter(list: ArrayList<TrackBean>) :
    BaseQuickAdapter<TrackBean, BaseViewHolder>(LayoutIds.search_item_audio, list) {
    /**
     * Binds the track title into the title view and the album title into the source view, with
     * both calls chained on the holder.
     */
    override fun convert(holder: BaseViewHolder, item: TrackBean) {
        holder.setText(ResourceIds.tv_title, item.track_title)
            .setText(ResourceIds.tv_source, item.album_title)
    }
}
