package com.solmevik.audio.manager

import app.media.MediaCatalog
import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.solmevik.commonbusiness.model.search.TrackBean

/** The play queue of the audio page: an album's tracks handed to the player, and which to play. */
class PlaybackManager private constructor() {
    private val queue = ArrayList<TrackBean>()

    /** Puts the album's tracks in the player's queue and plays the one at index. */
    fun setQueue(tracks: List<TrackBean>, albumId: String, index: Int) {
        queue.clear()
        queue.addAll(tracks)
        AudioPlayerManager.switchAlbum(albumId, ArrayList<BaseAudioModle>(tracks))
        tracks.getOrNull(index)?.let { AudioPlayerManager.play(it) }
    }

    fun containsTrack(trackId: String): Boolean =
        queue.any { it.id == trackId } && MediaCatalog.metadataById.containsKey(trackId)

    fun playTrack(trackId: String) {
        queue.firstOrNull { it.id == trackId }?.let { AudioPlayerManager.play(it) }
    }

    companion object {
        private val manager by lazy { PlaybackManager() }

        @JvmStatic
        fun getInstance(): PlaybackManager = manager
    }
}
