/*
 * Mutable holder for the playing track's ids, position, offline flag and metadata.
 */
package com.solmevik.audio.ui.eqaudio

/**
 * 当前播放的歌曲信息
 */
class AudioTrackInfo {
    var albumId: Long = 0
    var trackId: Long = 0
    var position: Long = 0
    var offline = false
    var title: String = ""
    var artist: String = ""
    var album: String = ""
}
