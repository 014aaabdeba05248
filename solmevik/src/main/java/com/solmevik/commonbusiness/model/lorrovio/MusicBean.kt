package com.solmevik.commonbusiness.model.lorrovio

import com.solmevik.commonbusiness.model.audio.BaseAudioModle

/**
 * An own-build audio (resource type 31): its click detail (`/api/mobile/audio/click/detail/{id}/`),
 * played through the app's music player like an album track.
 */
class MusicBean : BaseAudioModle {
    override var id: String = ""
    var audio_name: String = ""
    var audio_url: String = ""
    var cover: String = ""
    var duration: Long = 0
    var last_duration: Long = 0

    override val playUrl: String get() = audio_url
    override val coverUrl: String get() = cover
    override val albumId: String get() = id
    override val trackTitle: String get() = audio_name
    override val albumTitle: String get() = audio_name
    override val totalDuration: Long get() = duration
    override val lastDuration: Long get() = last_duration
    override val resourceType: Int get() = 31
}
