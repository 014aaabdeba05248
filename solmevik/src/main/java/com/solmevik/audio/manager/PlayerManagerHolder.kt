/*
 * A lazy singleton that pages use as their player over AudioPlayerManager. The first registered
 * listener starts forever-observers on four of AudioPlayerManager's live data, turning state
 * changes, progress, new track metadata and readiness into PlayerListener calls; removing the last
 * listener detaches them. Queries and commands such as position, speed, pause, seek and timers
 * read from or forward to AudioPlayerManager directly. setPlaylist only stores a list and index,
 * which play later hands to PlaybackManager, so play does nothing before setPlaylist.
 */
package com.solmevik.audio.manager

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.solmevik.commonbusiness.model.search.TrackBean
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException

/**
 * The player that the track page (XimaAudioActivity), its menu (AudioMorePresenter) and the listening
 * heartbeat (HeartbeatReporter) hold: the app's own player ([AudioPlayerManager]) with a play list, the
 * listeners the page registers, the speed, the timers and the titles the heartbeat reports pages under.
 */
class PlayerManagerHolder private constructor() {

    /** What a page hears from the player. */
    interface PlayerListener {
        fun onPlayStart()
        fun onPlayPause()
        fun onPlayStop()
        fun onSoundPlayComplete()
        fun onSoundPrepared()
        fun onSoundSwitch(oldSound: PlayableModel?, newSound: PlayableModel?)
        fun onBufferingStart()
        fun onBufferingStop()
        fun onBufferProgress(progress: Int)
        fun onPlayProgress(currPos: Int, duration: Int)
        fun onError(e: XmPlayerException?): Boolean
    }

    /**
     * The observers iterate over a toList() copy, so a listener may unregister itself inside a
     * callback.
     */
    private val listeners = ArrayList<PlayerListener>()
    private var playlist: List<TrackBean> = emptyList()
    private var playIndex = 0
    /**
     * -1 means no state seen yet; used to drop repeated states and to detect the end of buffering.
     */
    private var lastState = -1
    /**
     * The last announced track, so metadata for the same id is not announced twice.
     */
    private var lastSound: PlayableModel? = null
    /**
     * getPageTitles hands out this map itself, so callers' writes land here.
     */
    private val pageTitles = HashMap<String, String>()
    val heartbeatReporter = HeartbeatReporter()

    /**
     * Example: BUFFERING then PLAYING gives each listener onBufferingStop and then onPlayStart,
     * while a second PLAYING gives nothing. States outside the five below update lastState but
     * call no listener.
     */
    private val stateObserver = Observer<PlaybackStateCompat> { state ->
        if (state.state == lastState) return@Observer
        if (lastState == PlaybackStateCompat.STATE_BUFFERING) listeners.toList().forEach { it.onBufferingStop() }
        lastState = state.state
        listeners.toList().forEach {
            when (state.state) {
                PlaybackStateCompat.STATE_PLAYING -> it.onPlayStart()
                PlaybackStateCompat.STATE_PAUSED -> it.onPlayPause()
                PlaybackStateCompat.STATE_STOPPED -> it.onPlayStop()
                PlaybackStateCompat.STATE_BUFFERING -> it.onBufferingStart()
                // The Boolean that onError returns is not used; a missing message becomes an empty
                // string.
                PlaybackStateCompat.STATE_ERROR -> it.onError(XmPlayerException(state.errorMessage?.toString() ?: ""))
            }
        }
    }
    private val progressObserver = Observer<com.solmevik.music.model.MusicData?> { data ->
        data ?: return@Observer
        // Progress and duration arrive as Longs and are narrowed with toInt.
        listeners.toList().forEach { it.onPlayProgress(data.progress.toInt(), data.duration.toInt()) }
    }
    private val metadataObserver = Observer<MediaMetadataCompat?> { metadata ->
        val id = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toLongOrNull() ?: return@Observer
        if (lastSound?.dataId == id) return@Observer
        // The model carries only the id and kind "track". Listeners get onSoundPrepared and then
        // onSoundSwitch; old is null for the first track.
        val sound = PlayableModel().apply { dataId = id; kind = "track" }
        val old = lastSound
        lastSound = sound
        listeners.toList().forEach { it.onSoundPrepared(); it.onSoundSwitch(old, sound) }
    }
    private val readyObserver = Observer<Boolean> { ready ->
        if (ready == true) listeners.toList().forEach { it.onBufferingStop() }
    }

    /** The track the player holds, null before one is played. */
    val currentModel: BaseAudioModle? get() = AudioPlayerManager.currentTrack

    val speed: Float get() = AudioPlayerManager.playbackSpeed

    fun setSpeed(speed: Float) {
        AudioPlayerManager.playbackSpeed = speed
    }

    val trackPlayTimer: TrackPlayTimer? get() = AudioPlayerManager.trackPlayTimer
    val sleepTimer: SleepTimer? get() = AudioPlayerManager.sleepTimer

    /** The player once a track is loaded, else null. */
    fun getPlayer(): PlayerManagerHolder? = if (currentModel != null) this else null

    /**
     * Reads 0 until the first position update arrives; the same holds for getDuration.
     */
    fun getPlayCurrPositon(): Int = (AudioPlayerManager.musicDataLiveData.value?.progress ?: 0L).toInt()

    fun getDuration(): Int = (AudioPlayerManager.musicDataLiveData.value?.duration ?: 0L).toInt()

    fun getPageTitles(): HashMap<String, String> = pageTitles

    fun isPlaying(): Boolean = AudioPlayerManager.playbackStateLiveData.value?.state == PlaybackStateCompat.STATE_PLAYING

    fun pause() = AudioPlayerManager.pause()

    /**
     * Resuming goes through the controller's play2, not AudioPlayerManager.play.
     */
    fun resume() = AudioPlayerManager.controller.play2()

    fun seekTo(position: Int) = AudioPlayerManager.seekTo(position.toLong())

    fun setPlaylist(tracks: List<TrackBean>, index: Int) {
        // The list is copied, so later changes to the caller's list do not alter the play list.
        playlist = ArrayList(tracks)
        playIndex = index
    }

    /** Hands the play list to the player and plays the track at its index. */
    fun play(context: Context) {
        // An index outside the list makes getOrNull give null, and nothing is played.
        val track = playlist.getOrNull(playIndex) ?: return
        // The album id sent to the queue is taken from the track at the index.
        PlaybackManager.getInstance().setQueue(playlist, track.albumId, playIndex)
    }

    fun startSleepTimer(seconds: Long, listener: SleepTimer.SleepTickListener) {
        AudioPlayerManager.startSleepTimer(seconds) { listener.onTick(it) }
    }

    fun cancelSleepTimer() = AudioPlayerManager.cancelSleepTimer()

    fun registerCallback(listener: PlayerListener) {
        if (listeners.isEmpty()) {
            // LiveData's observeForever delivers the current value at once. Seeding lastState with
            // it keeps that first delivery from being announced as a new state.
            lastState = AudioPlayerManager.playbackStateLiveData.value?.state ?: -1
            AudioPlayerManager.playbackStateLiveData.observeForever(stateObserver)
            AudioPlayerManager.musicDataLiveData.observeForever(progressObserver)
            AudioPlayerManager.mediaMetadataLiveData.observeForever(metadataObserver)
            AudioPlayerManager.readyLiveData.observeForever(readyObserver)
        }
        // Registering the same listener twice keeps one entry.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterCallback(listener: PlayerListener) {
        listeners.remove(listener)
        // Observers are detached only once no listener is left.
        if (listeners.isEmpty()) {
            AudioPlayerManager.playbackStateLiveData.removeObserver(stateObserver)
            AudioPlayerManager.musicDataLiveData.removeObserver(progressObserver)
            AudioPlayerManager.mediaMetadataLiveData.removeObserver(metadataObserver)
            AudioPlayerManager.readyLiveData.removeObserver(readyObserver)
        }
    }

    companion object {
        private val holder by lazy { PlayerManagerHolder() }

        @JvmStatic
        fun getInstance(): PlayerManagerHolder = holder
    }
}
