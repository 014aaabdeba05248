package com.taldeno.jz_reader_sdk.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.audio.OfflineAudioPlaybackReporter
import com.taldeno.jz_reader_sdk.audio.OfflineAudioProgressSyncManager
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.model.OfflineAudioPlaySource
import com.taldeno.jz_reader_sdk.view.extension.PlaybackReportController
import com.taldeno.jz_reader_sdk.view.extension.SaveTableProgressArgs
import com.taldeno.jz_reader_sdk.view.extension.bindPlaybackReporting

/**
 * 听书/朗读播放服务：持有播放列表与播放器。The running instance is published while the service
 * lives, so the reader pages and the SDK can follow and steer the playback.
 * Started with [EXTRA_PLAYLIST], [EXTRA_INDEX], [EXTRA_PROGRESS], [EXTRA_MODE], [EXTRA_EXTERNAL_ID], [EXTRA_TITLE], [EXTRA_OFFLINE].
 * 当前章节的收听时长与进度：在线会话直接上报，离线会话写入 OfflineAudioProgressSyncManager 待补传。
 */
class AudioPlaybackService : Service() {

    /** 当前会话的书籍信息 */
    data class SavedPlaybackData(val externalId: String? = null, val title: String? = null, val coverUrl: String? = null)

    /** "audio" for audiobooks, "read_aloud" for reading an e-book aloud */
    var playbackMode: String = "audio"
    var savedPlaybackData = SavedPlaybackData()
        private set
    var playlist: List<JZMediaData> = emptyList()
        private set
    var currentIndex: Int = 0
        private set
    var player: ExoPlayer? = null
        private set
    var onTrackChanged: ((JZMediaData, Int) -> Unit)? = null
    var onIsPlayingChanged: ((Boolean) -> Unit)? = null

    val isPlaying: Boolean get() = player?.isPlaying == true
    val currentItem: JZMediaData? get() = playlist.getOrNull(currentIndex)

    /** While set, the current item's progress report leaves out a zero fraction: set while a resume waits for its seek. */
    var suppressZeroProgressForCurrentItem = false

    /** Whether the session plays downloaded audio (reports are queued, not sent). */
    var offlineAudioSession = false
        private set
    var playbackReportController: PlaybackReportController? = null
        private set
    var offlinePlaybackReporter: OfflineAudioPlaybackReporter? = null
        private set

    /** Whether a player's duration can divide a position (unknown, C.TIME_UNSET, is negative). */
    fun isDurationValid(duration: Long): Boolean = duration > 0

    /** Fraction (0..1) of the started item to resume at, applied once the player knows its duration. */
    private var startFraction = 0.0

    override fun onCreate() {
        super.onCreate()
        runningInstance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(EXTRA_MODE)?.takeIf { it.isNotBlank() }?.let { playbackMode = it }
        val list = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelableArrayListExtra(EXTRA_PLAYLIST, JZMediaData::class.java)
            else @Suppress("DEPRECATION") it.getParcelableArrayListExtra<JZMediaData>(EXTRA_PLAYLIST)
        }
        if (intent != null && !list.isNullOrEmpty()) {
            offlineAudioSession = intent.getBooleanExtra(EXTRA_OFFLINE, false)
            playlist = list.toList()
            savedPlaybackData = SavedPlaybackData(
                intent.getStringExtra(EXTRA_EXTERNAL_ID),
                intent.getStringExtra(EXTRA_TITLE),
                playlist.firstOrNull { it.coverImage.isNotBlank() }?.coverImage
            )
            playAtIndex(intent.getIntExtra(EXTRA_INDEX, 0))
            startFraction = intent.getDoubleExtra(EXTRA_PROGRESS, 0.0)
            suppressZeroProgressForCurrentItem = startFraction > 0
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** 播放列表中第 index 项（越界时钳制到列表范围），从头播放 */
    fun playAtIndex(index: Int) {
        if (playlist.isEmpty()) return
        // The chapter that was playing reports its progress before the player moves on.
        releaseReporting()
        suppressZeroProgressForCurrentItem = false
        currentIndex = index.coerceIn(0, playlist.lastIndex)
        val item = playlist[currentIndex]
        val p = player ?: ExoPlayer.Builder(this).build().also { created ->
            created.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    onIsPlayingChanged?.invoke(isPlaying)
                    if (!isPlaying) {
                        playbackReportController?.notifyStop()
                        offlinePlaybackReporter?.notifyStop()
                    }
                }

                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_READY && startFraction > 0 && isDurationValid(created.duration)) {
                        created.seekTo((created.duration * startFraction.coerceAtMost(1.0)).toLong())
                        startFraction = 0.0
                        suppressZeroProgressForCurrentItem = false
                    }
                    // A downloaded chapter heard to its end is queued as finished.
                    if (state == Player.STATE_ENDED && offlineAudioSession) currentItem?.let {
                        OfflineAudioProgressSyncManager.enqueueSaveAudioProgress(this@AudioPlaybackService, "1", it.objectId, it.id.toString())
                    }
                    // At the end of a chapter the next one follows; the last one stops.
                    if (state == Player.STATE_ENDED && currentIndex < playlist.lastIndex) playAtIndex(currentIndex + 1)
                }
            })
            player = created
        }
        // A downloaded chapter plays its file (the offline playlist names the remote address first).
        val local = if (offlineAudioSession) AudioDownloadManager.resolvePlaySource(this, item.externalId, item) as? OfflineAudioPlaySource.Local else null
        p.setMediaItem(MediaItem.fromUri(local?.path ?: item.playUrl))
        p.setPlaybackSpeed(ReaderSDK.audioSpeed)
        p.prepare()
        p.play()
        bindReportingForCurrentItem()
        onTrackChanged?.invoke(item, currentIndex)
    }

    /** Binds the current item's listening reports to the player (an audiobook's; reading aloud reports from its page). */
    fun bindReportingForCurrentItem() {
        releaseReporting()
        if (playbackMode != "audio") return
        val item = currentItem ?: return
        val p = player ?: return
        // The chapter (its id) and the seconds heard of it
        val tableProgress = {
            if (item.objectId.isBlank() || !isDurationValid(p.duration)) null
            else SaveTableProgressArgs(item.id.toString(), 0L, item.id.toString(), p.currentPosition / 1000, item.objectId)
        }
        if (offlineAudioSession) {
            offlinePlaybackReporter = OfflineAudioPlaybackReporter.bind(this, p, ReportingProgressPair(item, p, this), ReportingSaveProgressArgs(item, p), tableProgress)
        } else {
            playbackReportController = bindPlaybackReporting(p, ReportingProgressPairSuppressed(item, p, this), ReportingSaveProgressArgs(item, p), tableProgress)
        }
    }

    /** Flushes the current item's progress once and detaches its reports. */
    private fun releaseReporting() {
        playbackReportController?.run { notifyStop(); release() }
        offlinePlaybackReporter?.run { notifyStop(); release() }
        playbackReportController = null
        offlinePlaybackReporter = null
    }

    fun play() {
        val p = player
        if (p == null) playAtIndex(currentIndex) else p.play()
    }

    fun pause() {
        player?.pause()
    }

    /** Drops what the player is loading, before another item is asked for. */
    fun cancelPreviousPlayRequest() {
        startFraction = 0.0
        player?.stop()
    }

    fun syncSpeedFromSdk() {
        player?.setPlaybackSpeed(ReaderSDK.audioSpeed)
    }

    fun togglePlayPause() {
        if (isPlaying) pause() else play()
    }

    override fun onDestroy() {
        releaseReporting()
        player?.release()
        player = null
        if (runningInstance === this) runningInstance = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PLAYLIST = "playlist"
        const val EXTRA_INDEX = "index"
        const val EXTRA_PROGRESS = "progress"
        const val EXTRA_MODE = "playbackMode"
        const val EXTRA_EXTERNAL_ID = "externalId"
        const val EXTRA_TITLE = "title"
        const val EXTRA_OFFLINE = "offlineMode"

        @Volatile
        var runningInstance: AudioPlaybackService? = null
            private set

        fun isServiceRunning(): Boolean = runningInstance != null

        fun isReadAloudRunning(): Boolean = runningInstance?.playbackMode == "read_aloud"

        fun stopPlayback(context: Context) {
            context.stopService(Intent(context, AudioPlaybackService::class.java))
        }
    }
}
