package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.model.db.AlbumDB
import com.solmevik.commonbusiness.model.db.TrackDB

/**
 * The audio part's downloads as the study room's download pages use them (route
 * /audio/audioDownloadService): the tracks of a downloaded album, and deleting tracks or an album.
 * Written from its callers.
 */
interface AudioDownloadService : IProvider {
    override fun init(context: Context) {
    }

    fun findDownloadAblumDetail(albumId: String): List<TrackDB>?

    fun deleteTracks(tracks: List<TrackDB>)

    fun deleteAlbum(album: AlbumDB)
}
