/*
 * Plays videos in a page with a seek bar, a catalog list and an overlay for playback speed and a
 * sleep timer. The list comes from a network request keyed by an external ID; without an ID, a
 * single URL is played instead. Each launch intent waits 300 ms, then handleLaunchInternal
 * initializes ReaderSDK and either fetches the list on a background thread or hands the URL to
 * ReaderView. List entries play through a page-owned ExoPlayer created on first use, which
 * advances to the next entry when one ends and rebinds progress reporting on every switch. A 500
 * ms loop fills the seek bar from that player, or from ReaderView when the page has none, and a
 * request sequence number drops stale list responses.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.model.MultiTableItem
import com.taldeno.jz_reader_sdk.network.InsecureTls
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarMargins
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarPadding
import com.taldeno.jz_reader_sdk.ui.base.enableReaderEdgeToEdge
import com.taldeno.jz_reader_sdk.view.ReaderView
import com.taldeno.jz_reader_sdk.view.extension.PlaybackReportController
import com.taldeno.jz_reader_sdk.view.extension.SaveProgressArgs
import com.taldeno.jz_reader_sdk.view.extension.SaveTableProgressArgs
import com.taldeno.jz_reader_sdk.view.extension.bindPlaybackReporting
import com.taldeno.jz_reader_sdk.view.extension.getMediaDuration
import com.taldeno.jz_reader_sdk.view.extension.getVideoProgress
import com.taldeno.jz_reader_sdk.view.extension.openVideoSource
import java.io.File

/**
 * All fields are read and written on the main thread; the only background work is the list request
 * in fetchVideoList, whose result is posted back before it touches any state.
 */
class VideoActivity : AppCompatActivity() {

    /**
     * Holds the launch extras after trimming, with a missing or blank extra stored as null.
     */
    data class LaunchParams(
        val title: String?,
        val url: String?,
        val uniquke: String?,
        val nickName: String?,
        val externalId: String?,
    ) {
        /**
         * Joins a fixed "1" with the three user fields, using "|" and writing null as empty:
         * uniquke "u7", nickName null, externalId "e3" gives "1|u7||e3". After ReaderSDK.init the
         * key is stored in ReaderSDK.audioSessionKey.
         */
        fun sessionKey(): String = listOf(
            "1",
            uniquke ?: "",
            nickName ?: "",
            externalId ?: "",
        ).joinToString("|")
    }

    /**
     * Hosts the WebView and the surface the page player draws on, and is the fallback source of
     * player and progress on the single-URL path.
     */
    private lateinit var readerView: ReaderView
    /**
     * Runs the sleep-timer pause on the main thread.
     */
    private val timerHandler = Handler(Looper.getMainLooper())

    // Views
    private lateinit var tvTitle: TextView
    /**
     * Shows the current position as mm:ss, refreshed by the progress loop.
     */
    private lateinit var tvCurrentTime: TextView
    /**
     * Shows the duration as mm:ss, refreshed by the progress loop.
     */
    private lateinit var tvTotalTime: TextView
    /**
     * Its progress and max are in milliseconds because the progress loop sets max to the player's
     * duration.
     */
    private lateinit var seekBar: SeekBar
    /**
     * Large play/pause icon, shown only while paused and hidden while dragging the seek bar.
     */
    private lateinit var ivPlayCenter: ImageView
    /**
     * Small play/pause icon whose image follows the play state.
     */
    private lateinit var ivPlaySmall: ImageView
    private lateinit var ivFullScreen: ImageView
    private lateinit var rvCatalog: RecyclerView
    /**
     * Visible from the start of a fetch or playback until a response arrives or the player reaches
     * STATE_READY.
     */
    private lateinit var loadingProgress: ProgressBar
    private lateinit var ivSetting: ImageView
    /**
     * Overlay holding the speed and timer options; tapping its background hides it.
     */
    private lateinit var settingsOverlay: View

    // Data
    private var playlist = mutableListOf<JZMediaData>()
    /**
     * Position of the playing entry in playlist, set by catalog taps, playNext and
     * resolveStartIndex after each fetch.
     */
    private var currentIndex = 0
    /**
     * Gets the same playlist instance, so the in-place refill in fetchVideoList is what it shows
     * after updateData.
     */
    private var catalogAdapter: VideoCatalogAdapter? = null
    /**
     * Created lazily by startPlayback and released in onDestroy; stays null on the single-URL
     * path, where effectivePlayer falls back to readerView.exoPlayer.
     */
    private var player: ExoPlayer? = null
    /**
     * Reports for the playing entry only; replaced on each startPlayback and cleared by
     * releaseReporting.
     */
    private var playbackReportController: PlaybackReportController? = null
    /**
     * Kept so the refresh button and the play button can request the list again.
     */
    private var rootExternalId: String? = null
    /**
     * Read by resolveStartIndex after each fetch; while null or blank, playback starts at the
     * first entry.
     */
    private var startExtendId: String? = null
    /**
     * Increased by each fetch; a response is applied only while its captured value still equals
     * this, so an older request finishing after a newer one is ignored.
     */
    private var videoListRequestSeq: Long = 0L

    // Debounce, progress and sleep timer state
    private val DEBOUNCE_DELAY_MS = 300L
    /**
     * Kept so stopProgressUpdater can remove the self-rescheduling loop from the seek bar's queue.
     */
    private var progressUpdater: Runnable? = null
    /**
     * The pending launch; replaced on each intent so only the last one within the delay runs.
     */
    private var debounceRunnable: Runnable? = null
    private val debounceHandler = Handler(Looper.getMainLooper())
    /**
     * The single pending sleep-timer pause, if any; each timer option removes the previous one
     * first.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Selected timer length in minutes; 0 means off.
     */
    private var timerMinutes: Int = 0
    /**
     * Speed chosen in the overlay, applied to the player on every change and on every new entry.
     */
    private var playbackSpeed: Float = 1.0f

    /**
     * Pairs each overlay option view with its speed; used both to bind clicks and to mark the
     * option equal to playbackSpeed as selected.
     */
    private val speedOptionIds = listOf(
        R.id.opt_0_5 to 0.5f,
        R.id.opt_0_75 to 0.75f,
        R.id.opt_1_0 to 1.0f,
        R.id.opt_1_5 to 1.5f,
        R.id.opt_2_0 to 2.0f,
        R.id.opt_3_0 to 3.0f,
    )

    /**
     * Pairs each overlay option view with a timer length in minutes, 0 being off.
     */
    private val timerOptionIds = listOf(
        R.id.opt_off to 0,
        R.id.opt_10 to 10,
        R.id.opt_15 to 15,
        R.id.opt_30 to 30,
        R.id.opt_60 to 60,
        R.id.opt_90 to 90,
    )

    /**
     * Views must be bound before setupControls and the progress loop use them; the launch itself
     * runs later, after the debounce delay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableReaderEdgeToEdge()
        setContentView(R.layout.activity_video)
        // Keeps the back button clear of the system bars in edge-to-edge layout.
        findViewById<View>(R.id.id_activity_video_iv_back).applySystemBarMargins(applyStart = true, applyEnd = true)
        initViews()

        // Each new page starts at 1x speed with no sleep timer, both locally and in ReaderSDK.
        timerMinutes = 0
        playbackSpeed = 1.0f
        ReaderSDK.cancelSleepTimer()
        ReaderSDK.audioSpeed = 1.0f
        setupControls()
        // Starts the loop before any player exists; until then it reads from readerView.
        startProgressUpdater()
        // The first launch goes through the same debounce as later intents, so content starts
        // loading 300 ms after creation.
        handleLaunch(intent, isNewIntent = false)
    }

    /**
     * Binds views, the catalog list, the back and refresh buttons and the settings overlay.
     */
    private fun initViews() {
        readerView = findViewById(R.id.id_activity_video_reader_view)
        tvTitle = findViewById(R.id.id_activity_video_tv_title)
        tvCurrentTime = findViewById(R.id.id_activity_video_tv_current_time)
        tvTotalTime = findViewById(R.id.id_activity_video_tv_total_time)
        seekBar = findViewById(R.id.id_activity_video_sb_progress)
        ivPlayCenter = findViewById(R.id.id_activity_video_iv_play_center)
        ivPlaySmall = findViewById(R.id.id_activity_video_iv_play_small)
        ivFullScreen = findViewById(R.id.id_activity_video_iv_full_screen)
        ivSetting = findViewById(R.id.id_activity_video_iv_setting)
        rvCatalog = findViewById(R.id.id_activity_video_rv_catalog)
        // Lets rows scroll under the system-bar padding applied on the next line.
        rvCatalog.clipToPadding = false
        rvCatalog.applySystemBarPadding(applyTop = true, applyEnd = true, applyBottom = true)
        loadingProgress = findViewById(R.id.id_activity_video_pb_loading)
        settingsOverlay = findViewById(R.id.id_activity_video_settings_overlay)

        rvCatalog.layoutManager = LinearLayoutManager(this)
        // Tapping the entry already playing does nothing; any other entry becomes current, is
        // highlighted and starts. The last callback lets the adapter ask whether the page player
        // is playing.
        catalogAdapter = VideoCatalogAdapter(
            playlist,
            currentIndex,
            { _, i ->
                if (i != currentIndex) {
                    currentIndex = i
                    catalogAdapter?.setSelected(currentIndex)
                    startPlayback()
                }
            },
            { player?.isPlaying ?: false },
        )
        rvCatalog.adapter = catalogAdapter

        findViewById<View>(R.id.id_activity_video_iv_back).setOnClickListener { finish() }
        // Refresh refetches only when the launch carried an external ID.
        findViewById<TextView>(R.id.id_activity_video_btn_refresh).setOnClickListener {
            rootExternalId?.let { fetchVideoList(it) }
        }

        // Black background behind the video
        try { readerView.webView.setBackgroundColor(Color.BLACK) } catch (_: Exception) {}

        setupSettingsOverlay()
    }

    /**
     * Several intents within 300 ms run once, with the last one: intents at 0 ms and 200 ms give a
     * single run at 500 ms using the second.
     */
    private fun handleLaunch(intent: Intent, isNewIntent: Boolean) {
        // Debounce: cancel previous task and schedule new one after 300ms of silence
        debounceRunnable?.let { debounceHandler.removeCallbacks(it) }
        debounceRunnable = Runnable {
            handleLaunchInternal(intent, isNewIntent)
        }
        debounceHandler.postDelayed(debounceRunnable!!, DEBOUNCE_DELAY_MS)
    }

    /**
     * Parses the intent, initializes ReaderSDK with its user fields, records the daily open and
     * then picks the list path or the URL path.
     */
    private fun handleLaunchInternal(intent: Intent, isNewIntent: Boolean) {
        val params = parseLaunchParams(intent)
        val currentSession = ReaderSDK.audioSessionKey.trim()
        val newSession = params.sessionKey()
        val sameSession = currentSession.isNotEmpty() && currentSession == newSession
        if (!isNewIntent && sameSession) {
        }

        ReaderNetwork.enableAudioLog = true
        // Runs on every handled launch, so the user fields of the newest intent are the ones
        // ReaderSDK holds.
        ReaderSDK.init(
            context = this,
            appId = "1",
            uniquke = params.uniquke,
            nickName = params.nickName,
            token = "YOUR_SDK_TOKEN",
            headers = mapOf(
                "Content-Type" to "application/json",
                "User-Agent" to "ReaderSDK/1.0"
            )
        )
        // Stored after init so the next launch can compare its own key with this one.
        ReaderSDK.audioSessionKey = newSession

        // 上报每日打开
        params.externalId?.let { ReaderSDK.recordDailyOpen(this, it) }

        // Set from the raw extra even when absent, so a launch without an ID clears the earlier
        // one and disables refresh.
        rootExternalId = params.externalId
        // A blank or missing title falls back to a fixed text.
        val title = params.title?.takeIf { it.isNotBlank() } ?: "视频播放"
        tvTitle.text = title

        // Black background behind the video
        try { readerView.webView.setBackgroundColor(Color.BLACK) } catch (_: Exception) {}

        // An external ID takes precedence; the URL is used only when there is no ID.
        val externalId = params.externalId?.trim()?.takeIf { it.isNotBlank() }
        if (externalId != null) {
            fetchVideoList(externalId = externalId)
            return
        }

        // Without an external ID, fall back to the URL
        val url = params.url?.takeIf { it.isNotBlank() }.orEmpty()
        if (url.isNotBlank()) {
            // The URL path plays inside ReaderView with its own player, so the page player stays
            // null and effectivePlayer and the progress loop use readerView instead.
            val jsInterface = ReaderBridge(readerView.webView)
            readerView.setupWebView(jsInterface)
            readerView.openVideoSource(
                url = url,
                title = title,
            )

            // Hides ReaderView's own controls, since the page draws its own.
            try { readerView.controls.visibility = android.view.View.GONE } catch (_: Exception) {}
        }
    }

    private fun parseLaunchParams(intent: Intent): LaunchParams {
        val extras = intent.extras
        extras?.keySet()?.forEach { key ->
            val value = extras.get(key)
        }

        // Each extra is trimmed and then turned to null if blank, so "  " and a missing key both
        // give null.
        val title = intent.getStringExtra("title")?.trim()?.takeIf { !it.isNullOrBlank() }
        val url = intent.getStringExtra("url")?.trim()?.takeIf { !it.isNullOrBlank() }
        val uniquke = intent.getStringExtra("uniquke")?.trim()?.takeIf { !it.isNullOrBlank() }
        val nickName = intent.getStringExtra("nickName")?.trim()?.takeIf { !it.isNullOrBlank() }
        val externalId = intent.getStringExtra("externalId")?.trim()?.takeIf { !it.isNullOrBlank() }

        return LaunchParams(
            title = title,
            url = url,
            uniquke = uniquke,
            nickName = nickName,
            externalId = externalId,
        )
    }

    /**
     * Loads the list for externalId off the main thread, then rebuilds the playlist and plays the
     * start entry.
     */
    private fun fetchVideoList(externalId: String) {
        // Increased before capture, so every earlier request still in flight becomes stale.
        videoListRequestSeq++
        val requestSeq = videoListRequestSeq
        loadingProgress.visibility = View.VISIBLE

        // The network call blocks, so it runs on its own thread; all results are handled on the UI
        // thread.
        Thread {
            val result = ReaderNetwork.getMultiTableList(externalId)

            runOnUiThread {
                // A finished page or a stale request only hides the spinner and leaves the
                // playlist untouched.
                if (isFinishing || isDestroyed || requestSeq != videoListRequestSeq) {
                    loadingProgress.visibility = View.GONE
                    return@runOnUiThread
                }

                loadingProgress.visibility = View.GONE

                result.onSuccess { response ->
                    if (requestSeq != videoListRequestSeq) {
                        return@onSuccess
                    }
                    val items = response.Data
                    // An empty or missing list shows a toast and keeps the current playlist
                    // playing.
                    if (items.isNullOrEmpty()) {
                        Toast.makeText(this, "暂无视频数据", Toast.LENGTH_SHORT).show()
                        return@onSuccess
                    }

                    // Refills the shared list in place instead of assigning a new one, since the
                    // adapter holds this instance.
                    playlist.clear()
                    playlist.addAll(buildPlaylistFromApi(items))
                    // If every item was dropped for lacking files, nothing plays.
                    if (playlist.isEmpty()) return@onSuccess

                    // A missing or unmatched key starts at index 0.
                    currentIndex = resolveStartIndex(startExtendId, playlist, 0)
                    updateCatalogList()
                    startPlayback()
                }.onFailure { e ->
                    if (requestSeq != videoListRequestSeq) {
                        return@onFailure
                    }
                    Toast.makeText(this, "获取数据失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    /**
     * Drops items with no files. The play URL and file IDs come from the first file; cover and
     * duration come from the first file where each is non-blank.
     */
    private fun buildPlaylistFromApi(items: List<MultiTableItem>): List<JZMediaData> {
        return items.mapNotNull { item ->
            val file = item.MultimediaFiles.firstOrNull() ?: return@mapNotNull null
            val cover = item.MultimediaFiles.firstOrNull { it.coverUrl.isNotBlank() }?.coverUrl.orEmpty()
            val durationStr = item.MultimediaFiles.firstOrNull { it.wordCountOrDuration.isNotBlank() }?.wordCountOrDuration.orEmpty()
            val durationSeconds = parseDurationSeconds(durationStr)
            // A duration of "2:05" gives 125 s, then 125000 ms and totalTime "02:05"; an
            // unparsable or zero duration shows "--:--".
            val durationMs = durationSeconds * 1000L

            JZMediaData(
                id = item.Id.toLongOrNull() ?: 0L,
                playUrl = file.url,
                title = item.Title,
                coverImage = cover,
                totalTime = if (durationMs > 0) formatTime(durationMs) else "--:--",
                progress = item.Progress,
                externalId = item.ExternalId,
                objectId = item.ObjectId,
                contentId = file.contentId,
                multiFileId = file.id,
                wordCount = durationSeconds,
            )
        }
    }

    /**
     * Returns the first entry matching extendId, or fallbackIndex clamped into range.
     */
    private fun resolveStartIndex(
        extendId: String?,
        list: List<JZMediaData>,
        fallbackIndex: Int,
    ): Int {
        val key = extendId?.trim().orEmpty()
        // With 3 entries a fallback of 5 becomes 2; an empty list gives 0.
        val safeFallback = fallbackIndex.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        if (key.isEmpty()) return safeFallback

        val idx = list.indexOfFirst { it.matchesKey(key) }
        return if (idx >= 0) idx else safeFallback
    }

    /**
     * A key matches objectId, contentId or the numeric id as text, or externalId when that is
     * non-empty.
     */
    private fun JZMediaData.matchesKey(key: String): Boolean {
        return objectId.trim() == key
            || this.contentId.trim() == key
            || id.toString() == key
            || (externalId.trim().isNotEmpty() && (externalId.trim() == key))
    }

    /**
     * A plain number is taken as seconds; otherwise "m:s" or "h:m:s" is accepted; anything else,
     * or a negative result, gives 0.
     */
    private fun parseDurationSeconds(text: String?): Long {
        val t = text?.trim().orEmpty()
        if (t.isEmpty()) return 0L

        t.toLongOrNull()?.let { return it.coerceAtLeast(0L) }

        if (!t.contains(":")) return 0L

        val parts = t.split(":").mapNotNull { it.trim().toLongOrNull() }
        // Any non-numeric part rejects the whole string: "1:xx" parses to one number against two
        // parts and returns 0.
        if (parts.size != t.split(":").size) return 0L

        return when (parts.size) {
            2 -> parts[0] * 60 + parts[1]
            // "1:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
            else -> 0L
        }.coerceAtLeast(0L)
    }

    private fun parseDurationMs(text: String?): Long {
        val t = text?.trim().orEmpty()
        if (t.isEmpty()) return 0L

        t.toLongOrNull()?.let { secs -> return secs.coerceAtLeast(0L) * 1000L }

        if (!t.contains(":")) return 0L

        val parts = t.split(":").mapNotNull { it.trim().toLongOrNull() }
        if (parts.size != t.split(":").size) return 0L

        val seconds = when (parts.size) {
            2 -> parts[0] * 60 + parts[1]
            3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
            else -> 0L
        }.coerceAtLeast(0L)

        return seconds * 1000L
    }

    /**
     * Minutes are not folded into hours: 3723000 ms gives "62:03". Zero or a negative value, such
     * as an unknown duration, gives "00:00".
     */
    private fun formatTime(millis: Long): String {
        if (millis <= 0) return "00:00"
        val seconds = millis / 1000
        val m = seconds / 60
        val s = seconds % 60
        return String.format("%02d:%02d", m, s)
    }

    private fun setupControls() {
        ivPlayCenter.setOnClickListener { togglePlayPause() }
        ivPlaySmall.setOnClickListener { togglePlayPause() }
        ivSetting.setOnClickListener { showVideoSettingsDialog() }
        ivFullScreen.setOnClickListener { }

        // Seeks only when the drag ends, using the bar's value as milliseconds.
        seekBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) { ivPlayCenter.visibility = android.view.View.GONE }
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                // Without a page player the drag is ignored, so seeking is unavailable on the
                // single-URL path.
                val p = player ?: return
                p.seekTo(seekBar?.progress?.toLong() ?: 0L)
                if (!p.isPlaying) ivPlayCenter.visibility = android.view.View.VISIBLE
            }
        })
    }

    private fun setupSettingsOverlay() {
        // Tapping the overlay background closes it.
        settingsOverlay.setOnClickListener {
            settingsOverlay.visibility = View.GONE
        }

        // Option views missing from the layout are skipped, since the lookup is nullable.
        speedOptionIds.forEach { (viewId, speed) ->
            settingsOverlay.findViewById<View?>(viewId)?.setOnClickListener {
                playbackSpeed = speed
                updateSpeedSelection()
                // The new speed applies at once; startPlayback applies it again for each new
                // entry.
                applyPlaybackSpeed()
            }
        }

        timerOptionIds.forEach { (viewId, minutes) ->
            settingsOverlay.findViewById<View?>(viewId)?.setOnClickListener {
                // Cancels any running timer first, so the newest choice is the only one pending.
                timerRunnable?.let { timerHandler.removeCallbacks(it) }
                timerRunnable = null
                timerMinutes = minutes
                updateTimerSelection()

                // The off option leaves no timer scheduled.
                if (minutes <= 0) {
                    return@setOnClickListener
                }

                // Pauses whichever player is in use once, after minutes × 60000 ms: 15 minutes is
                // 900000 ms. It does not restart on its own.
                timerRunnable = Runnable {
                    effectivePlayer()?.pause()
                    Toast.makeText(this, "定时播放结束", Toast.LENGTH_SHORT).show()
                }
                // The delay counts from the tap, not from when playback starts.
                timerHandler.postDelayed(timerRunnable!!, minutes * 60_000L)
            }
        }
    }

    /**
     * Marks as selected the speed option equal to playbackSpeed; an exact Float match is needed,
     * so only values from speedOptionIds are ever shown selected.
     */
    private fun updateSpeedSelection() {
        speedOptionIds.forEach { (viewId, speed) ->
            val v = settingsOverlay.findViewById<View?>(viewId) ?: return@forEach
            v.isSelected = speed == playbackSpeed
        }
    }

    /**
     * Marks as selected the timer option equal to timerMinutes.
     */
    private fun updateTimerSelection() {
        timerOptionIds.forEach { (viewId, minutes) ->
            val v = settingsOverlay.findViewById<View?>(viewId) ?: return@forEach
            v.isSelected = minutes == timerMinutes
        }
    }

    /**
     * Refreshes both selections in the same way as the two helpers, then shows the overlay.
     */
    private fun showVideoSettingsDialog() {
        // 刷新选中状态
        speedOptionIds.forEach { (viewId, speed) ->
            val v = settingsOverlay.findViewById<View?>(viewId) ?: return@forEach
            v.isSelected = speed == playbackSpeed
        }
        timerOptionIds.forEach { (viewId, minutes) ->
            val v = settingsOverlay.findViewById<View?>(viewId) ?: return@forEach
            v.isSelected = minutes == timerMinutes
        }
        settingsOverlay.visibility = View.VISIBLE
    }

    /**
     * Plays playlist[currentIndex] on the page player, replacing whatever was playing and moving
     * reporting to the new entry.
     */
    private fun startPlayback() {
        if (playlist.isEmpty()) return
        // An out-of-range index does nothing.
        val item = playlist.getOrNull(currentIndex) ?: return

        val playUrl = item.playUrl
        if (playUrl.isBlank()) {
            Toast.makeText(this, "播放地址为空", Toast.LENGTH_SHORT).show()
            return
        }

        loadingProgress.visibility = View.VISIBLE

        createPlayerIfNeeded()
        val p = player ?: return

        // 只显示视频画面
        readerView.showVideoSurfaceOnly()
        p.setVideoSurfaceView(readerView.surfaceView)

        val mediaSource = buildMediaSource(playUrl, item.title)
        // Runs before stop and clearMediaItems, while the player still holds the old entry, whose
        // position the old controller's callbacks read.
        releaseReporting()
        p.stop()
        p.clearMediaItems()
        p.setMediaSource(mediaSource)
        p.prepare()

        // Set after prepare, before play, so the new entry starts at the chosen speed.
        applyPlaybackSpeed()
        p.play()
        bindReporting(item, p)
    }

    /** Binds the item's watching reports to the page's own player (readerView.player stays null on the playlist path). */
    private fun bindReporting(item: JZMediaData, p: ExoPlayer) {
        // Reports under contentId, or the numeric id when contentId is blank.
        val id = item.contentId.ifBlank { item.id.toString() }
        // Position 30000 ms of 120000 gives 0.25; null while the duration is unknown, so no report
        // is produced then.
        val fraction = { if (p.duration > 0) (p.currentPosition.toFloat() / p.duration).coerceIn(0f, 1f) else null }
        // Table progress is sent only when the entry has an objectId and the duration is known;
        // position is in whole seconds, 30500 ms giving 30.
        playbackReportController = bindPlaybackReporting(
            p,
            { fraction()?.let { id to it } },
            { fraction()?.let { SaveProgressArgs(it.toString(), "video", id, "") } },
            { if (item.objectId.isBlank() || p.duration <= 0) null else SaveTableProgressArgs(item.id.toString(), 0L, item.id.toString(), p.currentPosition / 1000, item.objectId) },
        )
    }

    /** Flushes the played item's progress once and detaches its reports. */
    private fun releaseReporting() {
        // Flushes a final report, then detaches, before the controller is dropped.
        playbackReportController?.run { notifyStop(); release() }
        playbackReportController = null
    }

    /**
     * Builds an HLS or progressive source for url, with the title as metadata.
     */
    private fun buildMediaSource(url: String, title: String): MediaSource {
        // http and https URLs and content URIs are parsed; anything else is taken as a local file
        // path.
        val uri: Uri = when {
            url.startsWith("http", ignoreCase = true) -> url.toUri()
            url.startsWith("content://") -> url.toUri()
            else -> File(url).toUri()
        }
        // Network reads go through this OkHttp factory; DefaultDataSource handles file and content
        // URIs itself.
        val httpDataSourceFactory = OkHttpDataSource.Factory(InsecureTls.newOkHttpClient())
            .setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
        val dataSourceFactory = DefaultDataSource.Factory(this, httpDataSourceFactory)

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setIsPlayable(true)
                    .build(),
            )
            .build()

        // The suffix test is on the whole string, so "a.m3u8?x=1" takes the progressive branch.
        return if (url.endsWith(".m3u8", ignoreCase = true)) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }

    /**
     * Builds the page player once; later calls return at once.
     */
    private fun createPlayerIfNeeded() {
        if (player != null) return

        val audioAttrs = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()

        player = ExoPlayer.Builder(this)
            .build()
            .apply {
                // The true flag lets the player manage audio focus itself.
                setAudioAttributes(audioAttrs, true)
                // Starts paused; startPlayback calls play after preparing.
                playWhenReady = false
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        updatePlayUi(isPlaying)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Ready hides the loading spinner.
                        if (playbackState == Player.STATE_READY) {
                            loadingProgress.visibility = View.GONE
                        }
                        // The end of an entry moves on to the next one.
                        if (playbackState == Player.STATE_ENDED) {
                            playNext()
                        }
                    }
                })
            }
    }

    /**
     * Prefers the page player, else ReaderView's, so speed and the sleep timer work on both paths.
     */
    private fun effectivePlayer(): ExoPlayer? = player ?: readerView.exoPlayer

    private fun applyPlaybackSpeed() {
        val p = effectivePlayer() ?: return
        p.playbackParameters = PlaybackParameters(playbackSpeed)
    }

    /**
     * Stops at the last entry: with 3 entries and index 2, nothing happens.
     */
    private fun playNext() {
        if (playlist.isEmpty()) return
        if (currentIndex >= playlist.size - 1) return
        currentIndex += 1
        updateCatalogList()
        startPlayback()
    }

    private fun startProgressUpdater() {
        // Removes any running loop first, so two loops never run together.
        stopProgressUpdater()
        progressUpdater = object : Runnable {
            override fun run() {
                val p = player
                if (p != null) {
                    val pos = p.currentPosition
                    val dur = p.duration
                    // Max is updated only once the duration is known; until then the bar keeps its
                    // old range.
                    if (dur > 0) seekBar.max = dur.toInt()
                    seekBar.progress = pos.toInt()
                    tvCurrentTime.text = formatTime(pos)
                    tvTotalTime.text = formatTime(dur)
                } else {
                    val pos = readerView.getVideoProgress()
                    val dur = readerView.getMediaDuration()
                    if (dur > 0) seekBar.max = dur.toInt()
                    seekBar.progress = pos.toInt()
                    tvCurrentTime.text = formatTime(pos)
                    tvTotalTime.text = formatTime(dur)
                }
                // Reschedules itself every 500 ms until stopProgressUpdater removes it.
                seekBar.postDelayed(this, 500L)
            }
        }
        seekBar.post(progressUpdater!!)
    }

    private fun stopProgressUpdater() {
        progressUpdater?.let { seekBar.removeCallbacks(it) }
        progressUpdater = null
    }

    /**
     * With a page player this toggles it; otherwise it fetches the list when empty and an ID
     * exists, or starts the current entry.
     */
    private fun togglePlayPause() {
        val p = player
        if (p != null) {
            if (p.isPlaying) p.pause() else p.play()
        } else {
            if (playlist.isEmpty()) rootExternalId?.let { fetchVideoList(it) }
            else startPlayback()
        }
    }

    /**
     * Hands the adapter the shared list and the current index to redraw the selection.
     */
    private fun updateCatalogList() {
        catalogAdapter?.updateData(playlist, currentIndex)
    }

    /**
     * The center icon is visible only while paused; the adapter is told so it can redraw the play
     * state.
     */
    private fun updatePlayUi(isPlaying: Boolean) {
        if (isPlaying) {
            ivPlayCenter.setImageResource(R.drawable.ic_video_pause)
            ivPlaySmall.setImageResource(R.drawable.ic_video_small_pause)
            ivPlayCenter.visibility = View.GONE
        } else {
            ivPlayCenter.setImageResource(R.drawable.ic_video_play)
            ivPlaySmall.setImageResource(R.drawable.ic_video_samll_play)
            ivPlayCenter.visibility = View.VISIBLE
        }
        catalogAdapter?.updatePlayingState()
    }

    /**
     * Cancels the pending launch, the progress loop and the sleep timer so none runs after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancel pending debounce task
        debounceRunnable?.let { debounceHandler.removeCallbacks(it) }
        debounceRunnable = null
        stopProgressUpdater()
        timerRunnable?.let { timerHandler.removeCallbacks(it) }
        timerRunnable = null

        // 释放自建 player
        releaseReporting()
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * setIntent makes later getIntent calls return this intent; the launch is handled again
     * through the debounce.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunch(intent, isNewIntent = true)
    }
}
