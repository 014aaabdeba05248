/*
 * Shows one book's chapter list and drives the shared AudioPlaybackService from it, never holding
 * a player of its own. A page opened with an externalId either attaches to a running session of
 * the same book or loads the chapter list (from the network, or from downloads in offline mode)
 * and starts a new session. A page opened without one only mirrors whatever session is running. A
 * main-thread loop polls the service every 500 ms for position, time and subtitle line. The
 * service's onTrackChanged and onIsPlayingChanged callbacks push chapter and play-state changes,
 * and the helper callback classes in the bottom sheets reach back through the internal members.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.audio.AudioProgressTipPlayer
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.bottomSheet.CatalogBottomSheet
import com.taldeno.jz_reader_sdk.ui.bottomSheet.SpeedBottomSheet
import com.taldeno.jz_reader_sdk.ui.bottomSheet.TimerBottomSheet
import com.taldeno.jz_reader_sdk.view.CustomSeekBar
import com.taldeno.jz_reader_sdk.view.RoundedImageView
import com.taldeno.jz_reader_sdk.view.SrtSubtitleView
import com.taldeno.jz_reader_sdk.view.VinylDiscView
import java.io.File

/**
 * 听书页：按 externalId 取章节列表（offlineMode 时取已下载的章节）并在播放服务中播放；
 * 唱片封面、字幕（lrcUrl 的 srt）与进度条跟随播放；目录、倍速、定时由底部弹窗选择。Opened without a book (from the floating bar), it shows the
 * running session.
 */
class AudioActivity : AppCompatActivity() {
    internal val BUTTON_DEBOUNCE_DELAY_MS = 300L
    /**
     * Main-thread handler for every delayed job here: the position loop, deferred binding, the
     * sleep timer and the catalog click runnable.
     */
    internal val buttonDebounceHandler = Handler(Looper.getMainLooper())
    internal var catalogClickRunnable: Runnable? = null
    internal var playlist: List<JZMediaData> = emptyList()
    internal var currentIndex = 0
    internal var isOfflineMode = false
    /**
     * The chapter whose objectId matches this value becomes the first one played when a fresh list
     * is shown.
     */
    internal var objectIdForApi: String? = null
    /**
     * Each list load takes the next number, and a response is used only if its number is still the
     * latest, so a slow older request cannot overwrite a newer list.
     */
    internal var audioListRequestSeq = 0L
    internal var pendingProgressTipPercent: Int? = null
    internal var fromFloatingBarProgress: Double? = null
    /**
     * Read anew on every access from the static instance, so it may be null or may belong to
     * another book's session.
     */
    internal val audioService: AudioPlaybackService? get() = AudioPlaybackService.runningInstance
    internal lateinit var loadingProgress: ProgressBar

    internal var externalId = ""
    internal var bookTitle = ""
    private var timerRunnable: Runnable? = null
    private lateinit var chapterView: TextView
    private lateinit var playButton: Button
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private lateinit var speedButton: Button
    private lateinit var coverThumb: RoundedImageView
    private lateinit var discView: VinylDiscView
    private lateinit var subtitleView: SrtSubtitleView
    private lateinit var seekBar: CustomSeekBar
    private lateinit var timeView: TextView
    /**
     * Remembers which subtitle source is on screen, so re-rendering the same chapter does not
     * reload it and late downloads for a previous chapter are dropped.
     */
    private var shownLrcUrl: String? = null
    /**
     * The instance whose callbacks point at this page; a new service instance is noticed by
     * comparing against it.
     */
    private var boundService: AudioPlaybackService? = null

    /** Follows the player twice a second: seek bar, time and subtitle line. */
    private val positionUpdater = object : Runnable {
        override fun run() {
            // Only this book's session is followed; with a blank externalId any running session
            // is.
            audioService?.takeIf { it.savedPlaybackData.externalId == externalId || externalId.isBlank() }?.let { s ->
                // The service started for this page comes up after startService returns: the page binds to it here.
                if (s !== boundService) bindService()
                val p = s.player ?: return@let
                // Updates are skipped while the user drags the bar, so the poll does not yank the
                // thumb back. An unknown duration is not positive and leaves the bar as it was.
                if (p.duration > 0 && !seekBar.isPressed) {
                    seekBar.max = p.duration.toInt()
                    seekBar.progress = p.currentPosition.toInt()
                }
                // An unknown (negative) duration is shown as 00:00.
                timeView.text = "${formatTime(p.currentPosition)} / ${formatTime(p.duration.coerceAtLeast(0))}"
                subtitleView.updateTime(p.currentPosition)
            }
            // Reposts itself unconditionally, so the loop runs until onDestroy removes it, even
            // with no service.
            buttonDebounceHandler.postDelayed(this, 500L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        externalId = intent.getStringExtra("externalId").orEmpty()
        // Without a title extra, the externalId is shown as the title.
        bookTitle = intent.getStringExtra("title") ?: externalId
        isOfflineMode = intent.getBooleanExtra("offlineMode", false)
        objectIdForApi = intent.getStringExtra("extendId")
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val density = resources.displayMetrics.density
        val header = LinearLayout(this).apply { gravity = android.view.Gravity.CENTER_VERTICAL }.also { root.addView(it) }
        coverThumb = RoundedImageView(this).apply { setCornerRadius(4f); scaleType = android.widget.ImageView.ScaleType.CENTER_CROP }
        header.addView(coverThumb, LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()).apply { marginEnd = (8 * density).toInt() })
        header.addView(TextView(this).apply { text = bookTitle; textSize = 20f })
        discView = VinylDiscView(this)
        root.addView(discView, LinearLayout.LayoutParams((220 * density).toInt(), (220 * density).toInt()).apply { gravity = android.view.Gravity.CENTER_HORIZONTAL })
        chapterView = TextView(this).also { root.addView(it) }
        subtitleView = SrtSubtitleView(this).apply { gravity = android.view.Gravity.CENTER; textSize = 15f }
        root.addView(subtitleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (32 * density).toInt()))
        seekBar = CustomSeekBar(this).apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(bar: SeekBar?) {}
                // Seeks only when the finger lifts, using the bar's progress as milliseconds,
                // matching how the poll fills max and progress.
                override fun onStopTrackingTouch(bar: SeekBar?) { bar?.let { audioService?.player?.seekTo(it.progress.toLong()) } }
            })
        }
        root.addView(seekBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        timeView = TextView(this).apply { text = "00:00 / 00:00" }.also { root.addView(it) }
        loadingProgress = ProgressBar(this).apply { visibility = View.GONE }.also { root.addView(it) }
        playButton = button(root, "播放") { PlayPauseCallback(this).invoke() }
        prevButton = button(root, "上一章") { requestPlayAt(currentIndex - 1) }
        nextButton = button(root, "下一章") { requestPlayAt(currentIndex + 1) }
        button(root, "目录") {
            CatalogBottomSheet(playlist, currentIndex, externalId, CatalogItemClickCallback(this),
                PlayPauseCallback(this), RefreshPlaylistCallback(this), IsPlayingCallback(this),
                PlaybackStateCallback(this), bookTitle, showDownloadActions = !isOfflineMode,
                offlineCatalogMode = isOfflineMode).show(supportFragmentManager, "catalog_sheet")
        }
        speedButton = button(root, "") { SpeedBottomSheet(ReaderSDK.audioSpeed, AudioSpeedCallback(this)).show(supportFragmentManager, "speed_sheet") }
        button(root, "定时") { TimerBottomSheet(ReaderSDK.sleepTimerSetMinutes, TimerSelectedCallback(this)).show(supportFragmentManager, "timer_sheet") }
        setContentView(root)
        // Starts the polling loop; it also binds a service that appears after startService.
        buttonDebounceHandler.post(positionUpdater)
        updateSpeedText(ReaderSDK.audioSpeed)
        val service = audioService
        // An existing session is reused only when it is for this very book and has chapters; any
        // other case loads a list and starts a new session, which replaces the running one.
        if (externalId.isBlank() || (service != null && service.savedPlaybackData.externalId == externalId && service.playlist.isNotEmpty())) {
            // The running session (the floating bar's, or this book's) is shown, not restarted.
            service?.let { playlist = it.playlist; currentIndex = it.currentIndex; bindService() }
            playlist.getOrNull(currentIndex)?.let { renderItem(it) }
            updateNavigationButtons()
            updatePlayUi(service?.isPlaying == true)
        } else {
            loadAudioList(keepPlayback = false)
        }
    }

    private fun button(root: LinearLayout, label: String, onClick: () -> Unit) =
        Button(this).apply { text = label; setOnClickListener { onClick() } }.also { root.addView(it) }

    /** 取章节列表；keepPlayback 时只刷新列表，播放不动。 */
    private fun loadAudioList(keepPlayback: Boolean) {
        val requestSeq = ++audioListRequestSeq
        loadingProgress.visibility = View.VISIBLE
        // Offline lists are built synchronously from downloads, so the request number check is not
        // needed here.
        if (isOfflineMode) {
            showList(AudioDownloadManager.buildOfflinePlaylist(this, externalId), requestSeq, keepPlayback)
            return
        }
        Thread {
            val result = ReaderNetwork.getMultiTableList(externalId)
            runOnUiThread {
                // Drops the response if the page is gone or a newer load has started since.
                if (isFinishing || isDestroyed || requestSeq != audioListRequestSeq) return@runOnUiThread
                result.onSuccess { response ->
                    showList(response.Data.orEmpty().mapNotNull { item ->
                        val file = item.MultimediaFiles.firstOrNull() ?: return@mapNotNull null
                        JZMediaData(id = item.Id.toLongOrNull() ?: 0L, playUrl = file.url, title = item.Title,
                            coverImage = file.coverUrl, progress = item.Progress, externalId = item.ExternalId,
                            objectId = item.ObjectId, contentId = file.contentId, multiFileId = file.id,
                            lrcUrl = file.LrcUrl.orEmpty())
                    }, requestSeq, keepPlayback)
                }.onFailure {
                    loadingProgress.visibility = View.GONE
                    Toast.makeText(this, "获取数据失败: ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    private fun showList(list: List<JZMediaData>, requestSeq: Long, keepPlayback: Boolean) {
        loadingProgress.visibility = View.GONE
        if (list.isEmpty()) {
            Toast.makeText(this, "暂无音频数据", Toast.LENGTH_SHORT).show()
            return
        }
        playlist = list
        // On refresh the service's chapter stays selected. On a fresh load it is the first chapter
        // whose objectId equals objectIdForApi; no match gives -1, clamped to 0, so playback
        // starts at the first chapter.
        currentIndex = if (keepPlayback) audioService?.currentIndex ?: currentIndex
        else list.indexOfFirst { it.objectId.isNotBlank() && it.objectId == objectIdForApi }.coerceAtLeast(0)
        renderItem(list[currentIndex])
        updateNavigationButtons()
        if (keepPlayback) return
        // The chapter's progress from the list is where playback resumes.
        val lastProcess = list[currentIndex].progress
        // The chapter's saved progress is handed on as a resume point, with a percent derived from
        // it for the progress tip.
        StartMainPlaybackCallback(this, requestSeq, lastProcess).invoke(AudioProgressTipPlayer.percentForBookProgress(lastProcess))
    }

    internal fun refreshPlaylistKeepPlayback() = loadAudioList(keepPlayback = true)

    internal fun resolveOfflinePlayOrToast(item: JZMediaData): Boolean {
        // Returns false and shows a toast when the chapter has not been downloaded.
        val playable = AudioDownloadManager.isOfflineChapterPlayable(this, externalId, item)
        if (!playable) Toast.makeText(this, "该章节未下载", Toast.LENGTH_SHORT).show()
        return playable
    }

    /**
     * Starts at the beginning of the chapter (progress 0.0).
     */
    internal fun startServiceAndBind(list: List<JZMediaData>, index: Int, objectId: String?, percent: Int?) =
        startServiceAndBindWithProgress(list, index, 0.0, objectId, percent)

    /** Starts this book's session at [index], [progress] (0..1) into the chapter. */
    internal fun startServiceAndBindWithProgress(list: List<JZMediaData>, index: Int, progress: Double, objectId: String?, percent: Int?) {
        // Kept for the callbacks that show the progress tip once playback begins.
        pendingProgressTipPercent = percent
        objectIdForApi = objectId
        // Extras use the service's own keys; mode "audio" makes the service bind listening reports
        // for each chapter.
        startService(Intent(this, AudioPlaybackService::class.java)
            .putParcelableArrayListExtra(AudioPlaybackService.EXTRA_PLAYLIST, ArrayList(list))
            .putExtra(AudioPlaybackService.EXTRA_INDEX, index)
            .putExtra(AudioPlaybackService.EXTRA_PROGRESS, progress)
            .putExtra(AudioPlaybackService.EXTRA_MODE, "audio")
            .putExtra(AudioPlaybackService.EXTRA_EXTERNAL_ID, externalId)
            .putExtra(AudioPlaybackService.EXTRA_TITLE, bookTitle)
            .putExtra(AudioPlaybackService.EXTRA_OFFLINE, isOfflineMode))
        // A running service is bound at once; one created after this page's onCreate returns, by the position updater.
        buttonDebounceHandler.post { bindService() }
    }

    private fun bindService() {
        audioService?.let { s ->
            boundService = s
            // The service holds a single callback of each kind, so binding here replaces any other
            // page's callbacks. Both hop to the main thread because the player listener may call
            // them from elsewhere.
            s.onTrackChanged = { item, index -> runOnUiThread { if (!isDestroyed) { currentIndex = index; renderItem(item); updateNavigationButtons() } } }
            s.onIsPlayingChanged = { playing -> runOnUiThread { updatePlayUi(playing) } }
            // What the session did before the page bound: its chapter and play state
            if (s.savedPlaybackData.externalId == externalId || externalId.isBlank()) {
                s.currentItem?.let { currentIndex = s.currentIndex; renderItem(it); updateNavigationButtons() }
                updatePlayUi(s.isPlaying)
            }
        }
    }

    internal fun requestPlay() = requestPlayAt(currentIndex)

    internal fun requestPlayAt(index: Int) {
        // Out-of-range requests are ignored, so "previous" on the first chapter and "next" on the
        // last do nothing.
        if (index !in playlist.indices) return
        currentIndex = index
        val service = audioService
        // Same book: the running player switches chapter. Otherwise a new start intent carries the
        // whole list, resuming at 0.
        if (service != null && service.savedPlaybackData.externalId == externalId && service.playlist.isNotEmpty()) {
            service.playAtIndex(index)
        } else {
            startServiceAndBind(playlist, index, objectIdForApi, null)
        }
    }

    internal fun renderItem(item: JZMediaData) {
        chapterView.text = item.title
        // A chapter without its own cover falls back to the session's cover, which is the first
        // non-blank cover in the playlist.
        val cover = item.coverImage.ifBlank { audioService?.savedPlaybackData?.coverUrl.orEmpty() }
        discView.setCoverUrl(cover)
        Glide.with(this).load(cover.ifBlank { null }).placeholder(R.drawable.ic_audio_music_pic).into(coverThumb)
        showSubtitles(item)
    }

    /** The chapter's subtitles (its lrcUrl, downloaded beside its audio; offline the downloaded file itself), none without. */
    private fun showSubtitles(item: JZMediaData) {
        if (item.lrcUrl == shownLrcUrl) return
        shownLrcUrl = item.lrcUrl
        // Old subtitles are cleared first, so a chapter without subtitles or with a pending
        // download shows none.
        subtitleView.setSrtContent("")
        if (item.lrcUrl.isBlank()) return
        val local = File(item.lrcUrl)
        // An lrcUrl that names an existing file (downloaded chapters) is read directly instead of
        // downloaded.
        if (local.isFile) return subtitleView.setSrtContent(local.readText())
        AudioDownloadManager.downloadLrc(this, externalId.ifBlank { item.externalId }, item, item.lrcUrl, onSuccess = { file ->
            val text = file.readText()
            runOnUiThread { if (shownLrcUrl == item.lrcUrl) subtitleView.setSrtContent(text) }
        })
    }

    /**
     * Minutes are not wrapped into hours: 3,725,000 ms gives "62:05".
     */
    private fun formatTime(ms: Long): String = "%02d:%02d".format(ms / 60_000, ms / 1000 % 60)

    internal fun updateNavigationButtons() {
        prevButton.isEnabled = currentIndex > 0
        // With an empty playlist lastIndex is -1, so "next" is disabled.
        nextButton.isEnabled = currentIndex < playlist.lastIndex
    }

    internal fun updatePlayUi(isPlaying: Boolean) {
        playButton.text = if (isPlaying) "暂停" else "播放"
        // Only playing hides the loading indicator; pausing leaves it as it is.
        if (isPlaying) loadingProgress.visibility = View.GONE
    }

    internal fun updateSpeedText(speed: Float) {
        speedButton.text = "${speed}x"
    }

    /** 定时关闭：minutes 分钟后暂停；0 取消。 */
    internal fun applyTimer(minutes: Int) {
        // Any earlier timer is cancelled first, so only the latest choice can fire.
        timerRunnable?.let { buttonDebounceHandler.removeCallbacks(it) }
        timerRunnable = null
        // A timer is scheduled only when the SDK reports a positive duration for the choice.
        if (ReaderSDK.setSleepTimerMinutes(minutes) <= 0L) return
        // When it fires, it pauses the running session and clears the SDK's timer state.
        timerRunnable = Runnable { audioService?.pause(); ReaderSDK.cancelSleepTimer() }
            .also { buttonDebounceHandler.postDelayed(it, minutes * 60_000L) }
    }

    internal fun showProgressTipToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    internal fun showProgressToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * Removing the runnables stops this page's loop and pending click; the service is not stopped
     * and keeps playing.
     */
    override fun onDestroy() {
        catalogClickRunnable?.let { buttonDebounceHandler.removeCallbacks(it) }
        buttonDebounceHandler.removeCallbacks(positionUpdater)
        super.onDestroy()
    }
}
