package com.solmevik.commonbusiness.model.search

import com.google.gson.Gson
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.solmevik.commonbusiness.model.db.TrackDB

/**
 * One audio track of an album (resource type 22).
 */
class TrackBean : ResourceInfo2, BaseAudioModle {
    override var id: String = ""
    var dataId: Long = 0
    var track_title: String = ""
    var album_title: String = ""
    override var albumId: String = ""
    var cover_url_small: String = ""
    var cover_url_middle: String = ""
    var cover_url_large: String = ""
    var play_url_32: String = ""
    var downloadUrl: String = ""
    var play_count: Long = 0
    var duration: Long = 0
    var position: Long = 0
    var has_permission: String = ""
    var subordinated_album: SubordinatedAlbum? = null

    /** The album a track belongs to, as the track answers carry it. */
    class SubordinatedAlbum {
        var id: String = ""
        var album_id: Long = 0
        var album_title: String = ""
        var cover_url_large: String = ""
    }

    /** Set on tracks stored from the Ximalaya player: their record's dir is the file itself. */
    var asyncFromXimaData: Boolean = false

    /** The key of the track's download record and task (records are keyed by a number): the track's id. */
    fun generateDownloadDBId(): Long = id.toLongOrNull() ?: dataId

    fun generateTrackDB(): TrackDB = TrackDB().also {
        it.id = id.toLongOrNull() ?: dataId
        it.albumId = albumId
        it.data = Gson().toJson(this)
    }

    /** The track as the player takes it. */
    override val playUrl: String get() = play_url_32
    override val coverUrl: String get() = cover_url_large
    override val trackTitle: String get() = track_title
    override val albumTitle: String get() = album_title
    override val totalDuration: Long get() = duration
    override val lastDuration: Long get() = position
    override val resourceType: Int get() = 22

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 22
    override val _other: Map<String, String> get() = mapOf("params_title" to track_title)
}
