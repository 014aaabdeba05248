/*
 * Each method reaches the audio database singleton; while getInstance returns null, the lookup
 * gives null and the deletes do nothing. deleteAlbum reuses deleteTracks, so an album's tracks are
 * deleted row by row before the album row.
 */
package com.solmevik.audio

import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.commonbusiness.model.db.AlbumDB
import com.solmevik.commonbusiness.model.db.TrackDB
import com.solmevik.commonbusiness.route.routeservice.AudioDownloadService

/** The downloaded albums and tracks, kept in the audio store (AudioDatabase). */
@Route(path = "/audio/audioDownloadService")
class AudioDownloadImpl : AudioDownloadService {

    /**
     * takeIf turns an empty list into null, so callers see the same null for no tracks and no
     * database.
     */
    override fun findDownloadAblumDetail(albumId: String): List<TrackDB>? =
        AudioDatabase.getInstance()?.trackDao?.getTracks(albumId)?.takeIf { it.isNotEmpty() }

    override fun deleteTracks(tracks: List<TrackDB>) {
        val dao = AudioDatabase.getInstance()?.trackDao ?: return
        tracks.forEach { dao.deleteTrack(it) }
    }

    /** Removes the album with its tracks. */
    override fun deleteAlbum(album: AlbumDB) {
        val database = AudioDatabase.getInstance() ?: return
        // getTracks takes the album id as a String, hence the conversion.
        deleteTracks(database.trackDao.getTracks(album.id.toString()))
        database.albumDao.deleteAlbum(album)
    }
}
