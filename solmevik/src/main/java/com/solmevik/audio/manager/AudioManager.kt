package com.solmevik.audio.manager

import app.version.GsonHelper
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.db.AlbumDB
import com.solmevik.commonbusiness.model.db.TrackDB
import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * The local album and track store: the downloaded tracks kept in the audio database, each row
 * holding its track as JSON.
 */
object AudioManager {

    /** The stored track of that id; an empty track when none is stored. */
    fun getTrack(id: String): TrackBean {
        val row = AudioDatabase.getInstance()?.trackDao?.findTrack(id) ?: return TrackBean()
        return GsonHelper.getInstance().fromJson(row.data, TrackBean::class.java)
    }

    /** Keeps the album (as JSON) unless it is stored already. */
    fun saveAlbum(album: AlbumListResponse) {
        val id = album.id.toLongOrNull() ?: album.album_id
        AudioDatabase.getInstance()?.albumDao?.insertAlbum(AlbumDB().also {
            it.id = id
            it.data = GsonHelper.getInstance().toJson(album)
            it.lastPlayAudioId = ""
        })
    }

    fun saveTrack(track: TrackDB) {
        AudioDatabase.getInstance()?.trackDao?.insertTracks(listOf(track))
    }

    /** Marks the stored album of that id as downloaded or not; an album not stored is left. */
    fun markAlbumDownloaded(albumId: String, downloaded: Boolean) {
        val dao = AudioDatabase.getInstance()?.albumDao ?: return
        val album = dao.findAlbum(albumId) ?: return
        album.haveDownload = downloaded
        dao.deleteAlbum(album)
        dao.insertAlbum(album)
    }
}
