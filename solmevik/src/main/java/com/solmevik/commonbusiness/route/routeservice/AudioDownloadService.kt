package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.model.db.AlbumDB
import com.solmevik.commonbusiness.model.db.TrackDB

/** The downloaded albums and tracks, as the study room's download pages reach them through ARouter. */
interface AudioDownloadService : IProvider {
    override fun init(context: Context) {

    }

    /** The downloaded tracks of the album, null when it has none. */
    fun findDownloadAblumDetail(albumId: String): List<TrackDB>?

    fun deleteTracks(tracks: List<TrackDB>)

    fun deleteAlbum(album: AlbumDB)
}
