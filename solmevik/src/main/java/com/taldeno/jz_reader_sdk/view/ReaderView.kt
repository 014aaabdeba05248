/*
 * Shows one of two modes: an HTML reader in a WebView, or a media player drawn on a SurfaceView
 * with play, seek and time controls, switching view visibility so only one mode is on screen.
 * loadPlayer builds an ExoPlayer and feeds its events into the seek bar, the time label,
 * onPlayStateChange and the study timer extensions, while setupWebView installs the bridge and
 * clients, and scheduleWebWatchdog can switch the page to software rendering and reload it. The
 * main-looper studyHandler carries both the one-second studyRunnable and the 500 ms progress loop.
 * Detaching from the window stops the timer and calls destroy, which releases the WebView and the
 * player.
 */
package com.taldeno.jz_reader_sdk.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.js.ReaderChromeClient
import com.taldeno.jz_reader_sdk.js.ReaderWebViewClient
import com.taldeno.jz_reader_sdk.network.InsecureTls
import com.taldeno.jz_reader_sdk.view.extension.startStudyTimer
import com.taldeno.jz_reader_sdk.view.extension.stopStudyTimer

import java.io.File

@Suppress("KotlinConstantConditions")
@SuppressLint("ViewConstructor")
class ReaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var title: String = ""
    var externalId: String? = null
    var uniquke: String? = null
    var nickName: String? = null
    var directory: String? = null
    var mediaType: String? = null
    /**
     * Counted in milliseconds: each run of studyRunnable adds 1000, so 90 runs give 90000.
     */
    var studyTime: Long = 0
    var searchPos: String? = null

    /** 播放状态回调（ExoPlayer 播放状态变化时触发） */
    var onPlayStateChange: ((Boolean) -> Unit)? = null
    /**
     * Shared by studyRunnable and progressRunnable, so removing callbacks here must name the
     * runnable rather than clear everything.
     */
    val studyHandler = Handler(Looper.getMainLooper())
    /**
     * Kept apart from studyHandler so that removeCallbacksAndMessages(null) cancels only the
     * pending watchdog check.
     */
    private val webFallbackHandler = Handler(Looper.getMainLooper())
    /**
     * Set by the client's onLoadStarted callback; the watchdog reads it after 2000 ms.
     */
    private var webLoadStarted = false
    /**
     * Never reset, so the software-rendering fallback runs at most once per view instance.
     */
    private var webFallbackApplied = false

    /**
     * 记录当前资源URL（用于回退时重新加载）
     */
    var currentUrl: String? = null
    var readerBridge: ReaderBridge? = null
    /**
     * Replaced on every loadPlayer call; the previous instance is released first.
     */
    internal var player: ExoPlayer? = null
    var isCounting = false
    /**
     * Re-posts itself every 1000 ms only while isCounting is true; once the flag turns false, the
     * next run adds its final second and stops the chain.
     */
    val studyRunnable: Runnable = object : Runnable {
        override fun run() {
            studyTime += 1000
            if (isCounting) {
                studyHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * These getters call findViewById on every access instead of caching, and resolve ids by name
     * at runtime through resId.
     */
    val webView: SystemReaderWebView get() = findViewById(resId("view_reader_wv"))
    val surfaceView: SurfaceView get() = findViewById(resId("view_reader_sv"))
    val exoPlayer get() = player
    val playButton: ImageView get() = findViewById(resId("view_reader_btn_play"))
    val seekBar: SeekBar get() = findViewById(resId("view_reader_seek"))
    val timeText: TextView get() = findViewById(resId("view_reader_time"))
    val controls: View get() = findViewById(resId("view_reader_controls"))

    /**
     * Attaches the inflated layout directly to this ConstraintLayout, so the id lookups above
     * search the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(resLayout("view_reader"), this, true)
    }

    /**
     * Stops the progress loop before releasing the player, so no further runs read the player's
     * position.
     */
    fun destroy() {
        webView.destroyWebView()
        progressRunnable?.let { studyHandler.removeCallbacks(it) }
        player?.release()
    }

    /**
     * Resources.getIdentifier looks ids up by name in the host app's package and returns 0 when
     * the name is absent.
     */
    private fun resId(name: String): Int {
        return context.resources.getIdentifier(name, "id", context.packageName)
    }

    private fun resLayout(name: String): Int {
        return context.resources.getIdentifier(name, "layout", context.packageName)
    }

    @Suppress("SameParameterValue")
    @UnstableApi
    fun loadPlayer(url: String, title: String) {

        this.title = title
        // Switches visibility to the video surface and controls before the player is built.
        setVideo()
        player?.release()

        val uri = if (url.startsWith("http", true)) {
            url.toUri()
        } else if (url.startsWith("content://")) {
            url.toUri()
        } else {
            File(url).toUri()
        }

        // DefaultDataSource serves file and content URIs itself and hands http(s) reads to the
        // OkHttp-backed factory given here.
        val dataSourceFactory = DefaultDataSource.Factory(
            context, OkHttpDataSource.Factory(InsecureTls.newOkHttpClient()).setUserAgent(
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36"
            )
        )

        // 构造 MediaItem
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setIsPlayable(true)
                    .build()
            )
            .build()

        // The suffix test runs on the whole URL string, so "a.m3u8" selects HLS while "a.m3u8?t=1"
        // takes the progressive branch.
        val mediaSource = when {
            url.endsWith(".m3u8", true) -> {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }

            else -> {
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
        }

        // With playWhenReady set, playback begins as soon as preparation reaches the ready state.
        player = ExoPlayer.Builder(context).build().apply {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
            setVideoSurfaceView(surfaceView)
        }
        // 启动进度条刷新
        setupControls()
        // 播放/暂停事件 或播放状态事件
        player?.addListener(object : Player.Listener {
            // The callback is forwarded first, then the study timer follows the playing state, so
            // timing covers only actual playback.
            override fun onIsPlayingChanged(playing: Boolean) {
                "是否正在播放: $playing"
                onPlayStateChange?.invoke(playing)
                if (playing) {
                    this@ReaderView.startStudyTimer()
                } else {
                    this@ReaderView.stopStudyTimer()
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                "播放状态: $state"
                if (state == Player.STATE_READY) {
                    val duration = player?.duration ?: 0L
                    // The seek bar works in milliseconds: a 125000 ms clip gives max 125000, and
                    // an unknown duration leaves max at 0.
                    seekBar.max = if (duration > 0) duration.toInt() else 0
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.e("ExoPlayer", "播放出错: ${error.message}")
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                val width = videoSize.width
                val height = videoSize.height
                if (width > 0 && height > 0) {
                    // Posted so that the view's own width is read after layout rather than while
                    // it may still be 0.
                    post {
                        val w = this@ReaderView.width
                        if (w > 0) {
                            val layoutParams = surfaceView.layoutParams
                            // Keeps the surface at the video's aspect ratio: a 1080 px wide view
                            // showing 1920x1080 video gets 1080*1080/1920 = 607 px height.
                            layoutParams.height = (w.toFloat() * height / width).toInt()
                            surfaceView.layoutParams = layoutParams
                        }
                    }
                }
            }
        })
    }

    /**
     * True while the thumb is being dragged; it stops the progress loop from moving the thumb
     * under the user's finger.
     */
    private var seekingByUser = false
    private fun setupControls() {
        playButton.setOnClickListener {
            player?.let {
                if (it.isPlaying) {
                    it.pause()
                    playButton.setImageResource(R.drawable.ic_play)
                } else {
                    it.play()
                    playButton.setImageResource(R.drawable.ic_pause)
                }
            }
        }

        // Only onStopTrackingTouch seeks, to the thumb position in milliseconds, so dragging does
        // not issue a seek on every step.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) seekingByUser = true
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekingByUser = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekingByUser = false
                player?.seekTo(seekBar?.progress?.toLong() ?: 0)
            }
        })

        // Removes the loop left by an earlier loadPlayer call, so repeated loads do not stack
        // several 500 ms loops.
        progressRunnable?.let { runnable -> studyHandler.removeCallbacks(runnable) }

        progressRunnable = object : Runnable {
            override fun run() {
                player?.let {
                    val currentPosition = it.currentPosition
                    val duration = it.duration
                    // Skips updating while the user drags; the time label below still refreshes on
                    // every run.
                    if (!seekingByUser && currentPosition >= 0) {
                        seekBar.progress = currentPosition.toInt()
                    }

                    timeText.text =
                        "${formatTime(currentPosition)}/${formatTime(duration)}"
                }
                // Re-posts unconditionally every 500 ms, even with no player, until destroy
                // removes it.
                studyHandler.postDelayed(this, 500)
            }
        }
        studyHandler.post(progressRunnable!!)
    }

    private var progressRunnable: Runnable? = null
    private fun formatTime(millis: Long): String {
        // Unknown durations from Media3 are negative, so they show as "00:00".
        if (millis <= 0) return "00:00"
        // Minutes are not wrapped into hours: 3725000 ms gives 62 minutes and 5 seconds, "62:05".
        return String.format(
            "%02d:%02d", millis / 1000 / 60,
            millis / 1000 % 60
        )
    }

    private fun setVideo() {
        webView.visibility = GONE
        surfaceView.visibility = VISIBLE
        controls.visibility = VISIBLE
    }

    /** 隐藏进度条等控件，只保留视频 Surface */
    fun showVideoSurfaceOnly() {
        // Same as setVideo except that the controls stay hidden.
        webView.visibility = GONE
        surfaceView.visibility = VISIBLE
        controls.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        // Timer stop and resource release run on every detach, so a view reattached later has no
        // player or WebView state.
        super.onDetachedFromWindow()
        stopStudyTimer()
        destroy()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // GONE pauses and VISIBLE resumes; INVISIBLE leaves both the timer and playback running.
        when (visibility) {
            VISIBLE -> {
                onViewVisible()
            }

            GONE -> {
                onViewGone()
            }

            INVISIBLE -> {
                // ignore
            }
        }
    }

    /**
     * 视图变为不可见：停止计时并暂停播放
     */
    fun onViewGone() {
        stopStudyTimer()
        player?.pause()
    }

    /**
     * 视图再次可见：继续计时并恢复播放
     */
    fun onViewVisible() {
        startStudyTimer()
        // Calls play on any existing player, whatever state it was in before the view was hidden.
        player?.play()
    }

    /**
     * Each call cancels any earlier watchdog and resets the flag; if no page load has started
     * within 2000 ms, the fallback runs.
     */
    fun scheduleWebWatchdog() {
        webLoadStarted = false
        webFallbackHandler.removeCallbacksAndMessages(null)
        webFallbackHandler.postDelayed({
            if (!webLoadStarted) applyWebFallback()
        }, 2000L)
    }

    private fun applyWebFallback() {
        if (webFallbackApplied) return
        webFallbackApplied = true
        // Software layering replaces the hardware layer set in setupWebView, then currentUrl is
        // reloaded; with no currentUrl, only the layer changes.
        webView.setLayerType(LAYER_TYPE_SOFTWARE, null)
        currentUrl?.let { url ->
            try {
                webView.loadUrl(url)
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun setupWebView(readerBridge: ReaderBridge) {
        webView.visibility = VISIBLE
        surfaceView.visibility = GONE
        controls.visibility = GONE

        // The client's onLoadStarted cancels the watchdog, and onFatal triggers the same one-time
        // fallback.
        webView.apply {
            webChromeClient = ReaderChromeClient(context)
            webViewClient = ReaderWebViewClient(
                context = context,
                onLoadStarted = {
                    webLoadStarted = true
                    webFallbackHandler.removeCallbacksAndMessages(null)
                },
                onLoadFinished = { },
                onFatal = {
                    applyWebFallback()
                },
            )
            this@ReaderView.readerBridge = readerBridge
            // The same bridge object is exposed to page scripts under two global names.
            addJavascriptInterface(readerBridge, "Android")
            addJavascriptInterface(readerBridge, "AndroidReader")
            // 启用硬件加速
            setLayerType(LAYER_TYPE_HARDWARE, null)
            isFocusable = true
            isFocusableInTouchMode = true
            // 请求 WebView 焦点
            requestWebViewFocus()
            // 不要阻止父容器处理事件
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Runs only on ACTION_UP, giving a click callback and focus after each tap.
                    v.performClick() // 符合无障碍规范
                    v.requestFocus()
                }
                // false 表示不消耗事件
                return@setOnTouchListener false
            }
            // 允许长按事件
            isLongClickable = true
            // Clears any custom long-click handler, so long presses reach the WebView's own
            // handling.
            setOnLongClickListener(null)
        }

    }

}
