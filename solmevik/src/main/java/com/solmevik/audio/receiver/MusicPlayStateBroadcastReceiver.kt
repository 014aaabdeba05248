/*
 * Routes five broadcast actions from the music service. Their extras are posted to
 * AudioPlayerManager's live data, which PlayerManagerHolder observes, and the current track id and
 * position are fed to the AudioPointManager passed in. A null intent or an unknown action is
 * ignored.
 */
package com.solmevik.audio.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.audio.manager.AudioPointManager
import com.solmevik.music.model.MusicData

/**
 * Takes the music service's broadcasts (metadata, position, state, completion, ready) into
 * AudioPlayerManager's live data, and hands position and track to the listening points.
 */
class MusicPlayStateBroadcastReceiver(private val dataObserver: AudioPointManager) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "data_observer_key_music_play" -> {
                val metadata = intent.getParcelableExtra<MediaMetadataCompat>("data_observer_key_music_play")
                // Missing metadata or media id leaves trackId empty, while the metadata, even
                // null, is still posted.
                dataObserver.trackId = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
                // postValue delivers on the main thread; if several values are posted before it
                // runs, only the last is seen.
                AudioPlayerManager.mediaMetadataLiveData.postValue(metadata)
            }
            "data_observer_key_music_update_time" -> {
                val data = intent.getParcelableExtra<MusicData>("data_observer_key_music_update_time")
                dataObserver.musicData = data
                AudioPlayerManager.musicDataLiveData.postValue(data)
                // Each position update, once stored, marks the listening point's event type as
                // heartbeat.
                dataObserver.setEventType("heartbeat")
            }
            "data_observer_key_media_state" -> {
                // A state broadcast without its extra is dropped before anything is posted.
                val state = intent.getParcelableExtra<PlaybackStateCompat>("data_observer_key_media_state") ?: return
                AudioPlayerManager.playbackStateLiveData.postValue(state)
                // Only STATE_PLAYING counts as playing; paused, buffering and others post false.
                AudioPlayerManager.isPlayingLiveData.postValue(state.state == PlaybackStateCompat.STATE_PLAYING)
            }
            "data_observer_key_media_state_READY" -> AudioPlayerManager.readyLiveData.postValue(true)
            "data_observer_key_media_complete" -> AudioPlayerManager.reportStudyTime()
        }
    }
}
