/*
 * Hosts a web reader page in a WebView with a JavaScript bridge, together with a floating toggle
 * that plays chapter audio. onCreate builds the WebView and the layout, then loadPage builds the
 * page URL and loads it. The first finished load of each URL fetches the resource detail (title,
 * cover) and the resource directory. The directory response rebuilds playlist and directoryMap,
 * sets the toggle's visibility and aligns currentPlayIndex to currentChapterId. Playback goes to a
 * running AudioPlaybackService read-aloud session for the same externalId when there is one, and
 * otherwise to a lazily created ExoPlayer that only starts while the toggle is expanded.
 * currentPlayIndex, currentChapterId and cachedCurrentItem/cachedCurrentIndex are shared by the
 * play paths, the service callbacks and the progress reporters, so every path that moves the index
 * updates them together.
 */
package com.taldeno.jz_reader_sdk.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.debug.ReaderDiagLog
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.js.ReaderBridgeDefaultListener
import com.taldeno.jz_reader_sdk.js.ReaderBridgeListener
import com.taldeno.jz_reader_sdk.js.ReaderChromeClient
import com.taldeno.jz_reader_sdk.js.ReaderWebViewClient
import com.taldeno.jz_reader_sdk.js.callJs
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.model.ResourceDirectoryItem
import com.taldeno.jz_reader_sdk.network.InsecureTls
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarMargins
import com.taldeno.jz_reader_sdk.ui.base.enableReaderEdgeToEdge
import com.taldeno.jz_reader_sdk.ui.base.setReaderSystemBarsVisible
import com.taldeno.jz_reader_sdk.ui.float_.ReaderToggleView
import com.taldeno.jz_reader_sdk.view.SystemReaderWebView
import com.taldeno.jz_reader_sdk.view.extension.bindReaderPlaybackReporting
import com.taldeno.jz_reader_sdk.view.extension.buildDirectoryMap
import com.taldeno.jz_reader_sdk.view.extension.buildPlaylistFromDirectory
import com.taldeno.jz_reader_sdk.view.extension.checkH5VersionParallel
import com.taldeno.jz_reader_sdk.view.extension.fetchResourceDirectoryAsync
import com.taldeno.jz_reader_sdk.view.extension.loadCoverToToggleView
import com.taldeno.jz_reader_sdk.view.extension.parseResourceDetail
import com.taldeno.jz_reader_sdk.view.extension.parseResourceDirectoryResponse
import com.taldeno.jz_reader_sdk.view.extension.ReaderPlaybackReportController
import com.taldeno.jz_reader_sdk.view.extension.ReaderSaveProgressArgs
import com.taldeno.jz_reader_sdk.view.extension.ReaderSaveTableProgressArgs
import com.taldeno.jz_reader_sdk.view.extension.setupToggleViewClickListeners
import com.taldeno.jz_reader_sdk.view.extension.updateToggleViewVisibility
import java.net.URLEncoder
import org.json.JSONObject

/**
 * ReaderActivity：放在 `ui` 目录做宿主入口壳，负责启动 WebView 并承载 JS 与播放等业务。
 */
class ReaderActivity : AppCompatActivity() {
    /** 阅读页面的展示容器。 */
    internal lateinit var webView: SystemReaderWebView
    /** 主线程 Handler：菜单清理轮询与切换下一曲。 */
    internal val handler = Handler(Looper.getMainLooper())

    /** 当前加载到 WebView 的阅读页完整 URL。 */
    private var lastLoadedReaderUrl: String? = null
    /** 渲染异常时是否已执行过软件渲染 + 重载的兜底。 */
    private var webFatalFallbackApplied = false

    // ==================== 阅读状态相关 ====================

    /** Intent 传入的当前媒体类型，默认 pdf。 */
    private var currentMediaType = "pdf"

    // ==================== 播放列表相关 ====================
    
    /** 播放列表；ExoPlayer 按 playUrl 取数据源。 */
    internal val playlist = mutableListOf<JZMediaData>()
    
    /** 目录映射表：chapterId → 目录项（供 checkAndPlayCurrentChapter 等按章节查目录）。 */
    private val directoryMap = mutableMapOf<Long, ResourceDirectoryItem>()
    
    /** 当前播放索引；[updateCachedItem] 会同步刷新 cachedCurrentItem。 */
    private var currentPlayIndex = 0

    /** getResourceDetail 响应解析出的资源详情（标题、封面）。 */
    private var resourceDetail: ResourceDetail? = null
    /** 当前章节 ID（目录项 id 或播放项 objectId）。 */
    internal var currentChapterId: String? = null
    /** 悬浮球收起时记录的章节 ID。 */
    internal var chapterIdWhenCollapsed: String? = null
    /** 是否正在拉取目录（防并发与防重入）；失败或异常时也需复位为 false。 */
    private var isFetchingResourceDirectory = false

    /** 页面加载后是否已拉取过资源目录；重新加载前复位。 */
    internal var hasCalledGetResourceDirectoryAfterPageLoad = false
    
    // ==================== 播放器相关 ====================
    
    /** 阅读页内播放用的 ExoPlayer（与 AudioPlaybackService 的播放器相互独立）。 */
    @OptIn(UnstableApi::class)
    private var player: ExoPlayer? = null
    /** 监听器实例，用于统一添加/移除以避免重复注册。 */
    @OptIn(UnstableApi::class)
    private var playerListener: Player.Listener? = null
    /** 播放进度上报控制器。 */
    private var playbackReportController: ReaderPlaybackReportController? = null
    /** H5 通知的系统栏是否可见；onResume 时恢复。 */
    private var readerSystemBarsVisible = false
    /** 缓存当前项，用于进度保存 */
    private var cachedCurrentItem: JZMediaData? = null
    /** 缓存当前索引，用于判断是否需要更新缓存 */
    private var cachedCurrentIndex: Int = -1
    
    /** 悬浮播放控制视图；目录就绪后按播放列表决定是否显示。 */
    internal var readerToggleView: ReaderToggleView? = null
    /** 当前会话的 [ReaderBridge] 实例，用于注册/触发 JS 侧事件回调。 */
    private var currentBridge: ReaderBridge? = null
    
    /** 当前文本选择的 ActionMode；存在时持续清空其菜单。 */
    private var selectionActionMode: ActionMode? = null

    /**
     * Polls the active selection mode and strips its menu. It returns without re-posting once
     * selectionActionMode is null, so the loop ends when onActionModeFinished clears the mode, and
     * removeCallbacks also cancels the pending run.
     */
    private val clearMenuRunnable = object : Runnable {
        override fun run() {
            val mode = selectionActionMode ?: return
            try {
                mode.menu?.removeItem(android.R.id.copy)
                mode.menu?.removeItem(android.R.id.paste)
                mode.menu?.removeItem(android.R.id.cut)
                mode.menu?.removeItem(android.R.id.selectAll)
                mode.menu?.clear()
            } catch (_: Throwable) {}
            // Re-posts itself every 200 ms while a selection mode exists, so items added to the
            // menu later are removed again.
            handler.postDelayed(this, 200)
        }
    }

    // ==================== 常量定义 ====================
    
    companion object {
        const val EXTRA_SHOW_DIAG_LOG = "reader_show_diag_log"
        private const val TAG = "ReaderActivity"
        /** SharedPreferences 文件名。 */
        private const val PREFS_NAME = "reader_prefs"
        /**
         * Key under which checkH5VersionParallel keeps the last seen H5 version in prefs.
         */
        private const val KEY_H5_VERSION = "h5_version"
    }
    
    /** 阅读页偏好（保存 H5 版本号）。 */
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
    }

    /**
     * Registered as a field initializer, because registerForActivityResult has to be called before
     * the activity reaches STARTED. A result other than RESULT_OK is ignored.
     */
    private val readAloudDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        // A missing result Intent or a missing extra both give 0L, and only positive ids lead to
        // navigation.
        val chapterId = result.data?.getLongExtra("read_aloud_result_chapter_id", 0L) ?: 0L
        if (chapterId > 0) navigateToOriginalChapter(chapterId)
    }

    /**
     * Returns the running service only when it is in read_aloud mode and belongs to this book. The
     * ids match when they are equal or when either side is blank. For example, intent "A" with
     * service "B" gives null, while a blank intent id accepts any read-aloud session.
     */
    private fun activeReadAloudService(): AudioPlaybackService? {
        val service = AudioPlaybackService.runningInstance ?: return null
        if (service.playbackMode != "read_aloud") return null
        val requestedExternalId = intent.getStringExtra("externalId").orEmpty()
        val serviceExternalId = service.savedPlaybackData.externalId.orEmpty()
        return if (requestedExternalId.isBlank() || serviceExternalId.isBlank() || requestedExternalId == serviceExternalId) {
            service
        } else {
            null
        }
    }

    // ==================== 生命周期方法 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式全屏，默认隐藏系统栏
        enableReaderEdgeToEdge()
        setReaderSystemBarsVisible(false)
        // Created before setupWebView and setupReaderToggleView, because both use the lateinit
        // webView.
        webView = SystemReaderWebView(this)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // Falls back to a built-in host when the caller passes no baseHost extra.
        val baseHost = intent.getStringExtra("baseHost") ?: "http://h5.example:50222/h5/"
        val uniquke = intent.getStringExtra("uniquke")
        val externalId = intent.getStringExtra("externalId")
        val nickName = intent.getStringExtra("nickName")
        val mediaType = intent.getStringExtra("mediaType")
        // Kept in a field because ensureReadAloudPlaying and openReadAloudDetail need the media
        // type long after onCreate.
        currentMediaType = mediaType ?: "pdf"
        // searchPos 为 JSON 字符串，在 loadPage 中解析
        val searchPosJson = intent.getStringExtra("searchPos")
        val directory = intent.getStringExtra("directory")

        // SDK 初始化
        ReaderSDK.init(this, "1", uniquke, nickName, "YOUR_APP_SECRET", mapOf("Content-Type" to "application/json", "User-Agent" to "ReaderSDK/1.0"))
        // Remote WebView debugging follows the app's debuggable flag, and any failure to toggle it
        // is ignored.
        try {
            WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        } catch (_: Exception) { }
        // Must run before checkH5VersionAndLoadPage, because loadPage returns silently while
        // currentBridge is still null.
        setupWebView()
        ReaderSDK.recordDailyOpen(this, externalId.orEmpty())
        // 正在朗读其他书时先停止该会话
        stopForeignReadAloudSession()
        // Calls setContentView, so the root layout exists only after this line.
        setupReaderToggleView()
        ReaderDiagLog.d(TAG, "onCreate baseHost=$baseHost externalId=$externalId mediaType=$currentMediaType")

        // Loads the page right away and lets the H5 version check reload it later if the version
        // changed.
        checkH5VersionAndLoadPage(
            uniquke.orEmpty(),
            nickName,
            externalId.orEmpty(),
            currentMediaType,
            searchPosJson,
            baseHost,
            directory
        )
    }

    /**
     * The system bars are shown while the activity is away. The read-aloud service callbacks are
     * swapped for no-op lambdas so the service stops writing this activity's state while it is
     * paused.
     */
    override fun onPause() {
        setReaderSystemBarsVisible(true)
        super.onPause()
        activeReadAloudService()?.let { service ->
            service.onTrackChanged = { _, _ -> }
            service.onIsPlayingChanged = { _ -> }
        }
        // Progress is flushed only when the local player is playing. Service playback is not
        // reported from here.
        if (player?.isPlaying == true) {
            playbackReportController?.flushProgress(true)
        }
    }

    /**
     * Restores the bar visibility that H5 last asked for, then re-syncs the index from the service
     * and reinstalls the callbacks removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        setReaderSystemBarsVisible(readerSystemBarsVisible)
        activeReadAloudService()?.let { service ->
            val index = service.currentIndex
            currentPlayIndex = index
            cachedCurrentIndex = index
            // Looks up the service's index in this activity's playlist, so the result is null when
            // the local playlist is empty or shorter.
            cachedCurrentItem = playlist.getOrNull(index)
            // Each service track change moves the local index, chapter id and cache together, so
            // later playChapterById comparisons see the service's position.
            service.onTrackChanged = { item, trackIndex ->
                currentPlayIndex = trackIndex
                currentChapterId = item.id.toString()
                cachedCurrentIndex = trackIndex
                cachedCurrentItem = item
            }
            // Posted to the toggle view so the state change runs on that view's UI thread.
            service.onIsPlayingChanged = { isPlaying ->
                readerToggleView?.post { readerToggleView?.setPlayingState(isPlaying) }
            }
            readerToggleView?.setPlayingState(service.isPlaying)
        }
    }

    /**
     * Only a real finish stops this book's session. A configuration-change destroy leaves the
     * service playing.
     */
    override fun onDestroy() {
        if (isFinishing) {
            // 关闭页面时停止本书的朗读会话
            stopOwnedReadAloudSession()
        }
        super.onDestroy()
        // Releasing the player also ends progress reporting and removes the listener (see
        // releasePlayer).
        stopPlayback()
        releasePlayer()
        // 清理悬浮球
        readerToggleView?.let {
            // 如果悬浮球在窗口中，先移除
            if (it.parent is android.view.ViewGroup) {
                (it.parent as android.view.ViewGroup).removeView(it)
            }
        }
        // Also stops delayed work from touching the toggle after destroy.
        readerToggleView = null
        // Clears every pending post on the shared handler, including the menu-clearing loop and
        // queued playNext calls.
        handler.removeCallbacksAndMessages(null)
    }

    // ==================== 初始化方法 ====================

    /**
     * 构建根布局：WebView + 悬浮播放控制视图（诊断入口按需添加）；悬浮球的可见性由 [updateReaderToggleViewVisibility] 控制。
     */
    private fun setupReaderToggleView() {
        val rootContainer = FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        rootContainer.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // The toggle is 42 dp square, 110 dp from the bottom and 20 dp from the end. At density 3
        // that is 126 px, 330 px and 60 px. It starts GONE until a loaded playlist makes it
        // visible.
        val toggleView = ReaderToggleView(this).apply {
            val density = resources.displayMetrics.density
            val toggleSizePx = (42 * density).toInt()
            val toggleMarginBottomPx = (110 * density).toInt()
            val toggleMarginEndPx = (20 * density).toInt()
            layoutParams = FrameLayout.LayoutParams(
                toggleSizePx, toggleSizePx,
                Gravity.BOTTOM or Gravity.END
            ).apply {
                bottomMargin = toggleMarginBottomPx
                marginEnd = toggleMarginEndPx
            }
            visibility = View.GONE
        }
        toggleView.applySystemBarMargins(applyBottom = true, applyEnd = true)
        readerToggleView = toggleView
        rootContainer.addView(toggleView)

        // The diagnostic button is added only when shouldShowDiagUi returns true.
        if (shouldShowDiagUi()) {
            // 查看阅读诊断日志的悬浮入口
            val diagButton = android.widget.TextView(this).apply {
                val density = resources.displayMetrics.density
                text = "日志"
                textSize = 11f
                setPadding((10 * density).toInt(), (10 * density).toInt(), (10 * density).toInt(), (10 * density).toInt())
                setBackgroundColor(0x99000000.toInt())
                setTextColor(0xFFFFFFFF.toInt())
                elevation = 8f
                setOnClickListener { showReaderDiagLogDialog() }
            }
            val diagLp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.END
                val density = resources.displayMetrics.density
                topMargin = (48 * density).toInt()
                marginEnd = (10 * density).toInt()
            }
            diagButton.layoutParams = diagLp
            diagButton.applySystemBarMargins(applyTop = true, applyEnd = true)
            rootContainer.addView(diagButton)
        }

        // 最后 setContentView 一次性挂上，避免多次 setContentView 造成 Window 替换。
        setContentView(rootContainer)

        // Three handlers are passed in the order setupToggleViewClickListeners takes them. They
        // toggle play/pause, pause everything and collapse, and make sure audio is playing before
        // the detail screen opens with autoPlay set.
        readerToggleView?.run {
            setupToggleViewClickListeners(
                this,
                { togglePlayPause() },
                {
                    stopPlaybackAndUpdateState()
                    this.collapse()
                },
                {
                    ensureReadAloudPlaying()
                    openReadAloudDetail(true)
                },
            )
            // 详情跳转：使用 ResourceDetail 数据
            setOnDetailClickListener {
                // Opens the detail screen without forcing autoPlay, so the playing state handed
                // over is whatever the player reports at that moment.
                openReadAloudDetail()
            }
            // 收起：暂停播放并记录 chapterIdWhenCollapsed；展开：按 currentChapterId 播放
            setOnCollapseListener {
                stopPlaybackAndUpdateState()
                chapterIdWhenCollapsed = currentChapterId
            }
            // Expanding replays the remembered chapter only once the playlist has loaded.
            // playChapterById returns early when the chapter, index and playUrl are all unchanged.
            setOnExpandListener {
                val targetId = currentChapterId?.takeIf { it.isNotBlank() }
                if (!targetId.isNullOrBlank() && playlist.isNotEmpty()) {
                    playChapterById(targetId)
                }
            }
        }
    }

    /** 诊断日志入口是否显示。 */
    private fun shouldShowDiagUi(): Boolean = false

    /**
     * 初始化 WebView：JS 桥、渲染方式、焦点与触摸处理。
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        // The bridge's navbar callback records the visibility so onResume can restore it after
        // onPause has forced the bars visible.
        val bridge = ReaderBridge(webView)
        bridge.onNavbarVisibilityChanged = { visible ->
            readerSystemBarsVisible = visible
            setReaderSystemBarsVisible(visible)
        }
        webView.visibility = View.VISIBLE
        webView.webChromeClient = ReaderChromeClient(this)
        // 同一个桥对象以 Android / AndroidReader 两个名字注入
        webView.addJavascriptInterface(bridge, "Android")
        webView.addJavascriptInterface(bridge, "AndroidReader")
        // 默认硬件加速；渲染进程异常时再由 applyReaderWebFatalFallback 降级为软件渲染
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        webView.requestWebViewFocus()
        // Returns false so the WebView still handles every touch itself. On ACTION_UP it calls
        // performClick for accessibility and takes focus back so page inputs keep receiving keys.
        webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
                v.requestFocus()
            }
            false
        }
        // 系统文本选择菜单在 onActionModeStarted 中被清空并关闭
        webView.isLongClickable = true
        // With no long-click listener, long-press selection keeps the WebView's default behaviour,
        // and the action mode it opens is handled in onActionModeStarted.
        webView.setOnLongClickListener(null)
        currentBridge = bridge
    }

    /**
     * 设置桥接监听，解析 searchPos，拼装阅读页 URL 并加载。
     */
    private fun loadPage(uniquke: String, nickName: String?, externalId: String, mediaType: String, searchPos: String?, baseHost: String, directory: String?) {
        val bridge = currentBridge ?: return
        // The default listener is wrapped at once by DelegatingReaderBridgeListener, so the bridge
        // ends up holding the wrapper around it.
        bridge.listener = ReaderBridgeDefaultListener(mediaType, this)
        bridge.listener?.let { provider ->
            bridge.listener = DelegatingReaderBridgeListener(provider, this)
        }

        // Keeps only non-blank strings, and keeps position/index whenever the key exists; a
        // non-numeric value becomes 0 through optInt. For example, {"keyword":"abc","position":3}
        // gives keyword=abc and position=3. An empty result or malformed JSON yields null, which
        // leaves searchPos out of the URL.
        val parsedSearchPos = try {
            if (!searchPos.isNullOrBlank()) {
                val obj = JSONObject(searchPos)
                val keyword = obj.optString("keyword")
                val urlSearch = obj.optString("url")
                val hasPosition = obj.has("position")
                val hasIndex = obj.has("index")
                mutableMapOf<String, Any>().apply {
                    if (keyword.isNotBlank()) put("keyword", keyword)
                    if (urlSearch.isNotBlank()) put("url", urlSearch)
                    if (hasPosition) put("position", obj.optInt("position", 0))
                    if (hasIndex) put("index", obj.optInt("index", 0))
                }.ifEmpty { null }
            } else null
        } catch (e: Exception) {
            null
        }

        // Only "epub", in any letter case, picks epubReader. Any other type, including unknown
        // ones, opens pdfReader.
        val pageName = when { mediaType.equals("epub", ignoreCase = true) -> "epubReader"; else -> "pdfReader" }
        val readerUrl = buildH5ReaderUrl(baseHost, pageName, externalId, parsedSearchPos, directory)
        lastLoadedReaderUrl = readerUrl
        // Reset on every load, so each newly loaded URL gets one render fallback.
        webFatalFallbackApplied = false
        ReaderDiagLog.d(TAG, "loadPage loadUrl=$readerUrl")
        // 渲染进程异常时降级为软件渲染并重载
        webView.webViewClient = ReaderWebViewClient(
            this,
            onLoadStarted = { },
            onLoadFinished = {
                if (!hasCalledGetResourceDirectoryAfterPageLoad) {
                    hasCalledGetResourceDirectoryAfterPageLoad = true
                    fetchResourceDirectory(externalId, mediaType)
                    fetchResourceDetailWithCallback(externalId)
                }
            },
            onFatal = { applyReaderWebFatalFallback() }
        )
        webView.loadUrl(readerUrl)
    }

    /**
     * 拼装阅读页 URL：`<路由地址>?externalId=...&isOnline=1[&searchPos=...][&directory=...]`。
     *
     * @param baseHost     H5 根地址；末尾斜杠会被去掉。
     * @param pageName     页面路由名（pdfReader / epubReader），拼在 #/ 之后。
     * @param externalId   资源 id。
     * @param searchParams 可选的定位条件；序列化成 JSON 后整体 urlencode 作为 searchPos。
     * @param directory    可选的目录参数。
     */
    private fun buildH5ReaderUrl(
        baseHost: String,
        pageName: String,
        externalId: String,
        searchParams: Map<String, Any>? = null,
        directory: String? = null
    ): String {
        // Three cases. A base that already contains "#/" gets "/pageName" appended. A base ending
        // in /h5 or /h5_dev gets "/#/pageName". Any other base gets "/h5/#/pageName": for example,
        // ".../app/" becomes ".../app/h5/#/pdfReader".
        val trimmed = baseHost.trimEnd('/')
        val hasHashAddress = trimmed.contains("#/")
        val isH5Root = trimmed.endsWith("/h5") || trimmed.endsWith("/h5_dev")
        val jumpAddress = if (hasHashAddress) {
            if (trimmed.endsWith("#/")) "$trimmed$pageName" else "$trimmed/$pageName"
        } else if (isH5Root) {
            "$trimmed/#/$pageName"
        } else {
            "$trimmed/h5/#/$pageName"
        }
        // externalId is URL-encoded as UTF-8, and isOnline is fixed at 1.
        val base2 = "$jumpAddress?externalId=${URLEncoder.encode(externalId, "UTF-8")}&isOnline=1"

        // searchPos：字符串字段先 urlencode，再把整个 JSON 对象 urlencode
        val searchPart = if (searchParams != null) {
            val keyword = (searchParams["keyword"] as? String)?.let { URLEncoder.encode(it, "UTF-8") }
            val bookmarkUrl = (searchParams["url"] as? String)?.let { URLEncoder.encode(it, "UTF-8") }
            val position = searchParams["position"] as? Int
            val index = searchParams["index"] as? Int
            val parts = mutableListOf<String>()
            if (keyword != null) parts.add("\"keyword\":\"${keyword}\"")
            if (position != null) parts.add("\"position\":$position")
            if (bookmarkUrl != null) parts.add("\"url\":\"${bookmarkUrl}\"")
            if (index != null) parts.add("\"index\":$index")
            val encoded = URLEncoder.encode("{${parts.joinToString(",")}}", "UTF-8")
            "&searchPos=$encoded"
        } else ""
        // A blank directory leaves the parameter out.
        val directoryPart = if (!directory.isNullOrBlank()) {
            "&directory=${URLEncoder.encode(directory, "UTF-8")}"
        } else ""
        return base2 + searchPart + directoryPart
    }

    /** 渲染进程异常时的兜底：改为软件渲染并重载当前 URL；每次加载只执行一次。 */
    private fun applyReaderWebFatalFallback() {
        // Runs at most once per loaded URL, and not while the activity is finishing. The switch to
        // software rendering happens even when there is no URL to reload.
        if (webFatalFallbackApplied || isFinishing || isDestroyed) return
        webFatalFallbackApplied = true
        ReaderDiagLog.w(TAG, "applyReaderWebFatalFallback SOFTWARE + reload url=${lastLoadedReaderUrl}")
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val url = lastLoadedReaderUrl ?: return
        // Cleared so the reloaded page fetches the directory and detail again.
        // isFetchingResourceDirectory still blocks a second directory fetch while the first one is
        // in flight.
        hasCalledGetResourceDirectoryAfterPageLoad = false
        try {
            webView.loadUrl(url)
        } catch (_: Throwable) { }
    }

    /**
     * 先加载页面，同时并行检查 H5 版本；版本变化时重载当前 URL。
     */
    private fun checkH5VersionAndLoadPage(uniquke: String, nickName: String?, externalId: String, mediaType: String, searchPos: String?, baseHost: String, directory: String?) {
        // The page starts loading before the version check result is known. The callback reloads
        // the last URL and resets both per-load flags so the fresh page behaves like a first load.
        loadPage(uniquke, nickName, externalId, mediaType, searchPos, baseHost, directory)

        checkH5VersionParallel(webView, prefs, KEY_H5_VERSION) {
            ReaderDiagLog.w(TAG, "H5 version changed -> reload url=${lastLoadedReaderUrl}")
            hasCalledGetResourceDirectoryAfterPageLoad = false
            webFatalFallbackApplied = false
            lastLoadedReaderUrl?.let { u ->
                if (!isFinishing && !isDestroyed) {
                    try { webView.loadUrl(u) } catch (_: Throwable) { }
                }
            }
        }
    }

    // ==================== 业务逻辑方法 ====================
    /**
     * 悬浮球播放/暂停按钮
     */
    @OptIn(UnstableApi::class)
    private fun togglePlayPause() {
        // Ignored while the toggle is collapsed, and a matching read-aloud service takes
        // precedence. Without a player, a loaded playlist starts from the current chapter.
        if (readerToggleView?.isExpanded() != true) return
        val service = activeReadAloudService()
        if (service != null) {
            service.togglePlayPause()
            return
        }
        val player = player ?: run {
            // 播放器未初始化，尝试开始播放
            if (playlist.isNotEmpty()) checkAndPlayCurrentChapter()
            return
        }
        if (player.isPlaying) {
            player.pause()
        } else {
            when {
                // A finished item restarts from position 0 of the same item instead of moving to
                // the next one.
                player.playbackState == Player.STATE_ENDED -> {
                    player.seekTo(0)
                    player.play()
                }
                // A paused player resumes only if it still holds the chapter in currentChapterId.
                // Otherwise checkAndPlayCurrentChapter loads that chapter's source.
                checkCurrentPlaybackMatchesChapter() -> {
                    player.play()
                }
                else -> {
                    checkAndPlayCurrentChapter()
                }
            }
        }
    }

    /**
     * 悬浮球展开后确保有内容在播放：优先朗读服务，其次阅读页播放器；没有播放列表时先拉取目录。
     */
    @OptIn(UnstableApi::class)
    private fun ensureReadAloudPlaying() {
        // Rules in order: the service is resumed if it is paused; a local player that is already
        // playing is left alone; a player with a playlist is restarted, switched or resumed; an
        // empty playlist triggers a directory fetch. The fetch only rebuilds the playlist and
        // aligns the index and does not start audio.
        if (readerToggleView?.isExpanded() != true) return
        val service = activeReadAloudService()
        if (service != null) {
            if (!service.isPlaying) service.play()
            return
        }
        val player = player
        if (player != null && player.isPlaying) return
        when {
            player != null && playlist.isNotEmpty() -> {
                when {
                    player.playbackState == Player.STATE_ENDED -> {
                        player.seekTo(0)
                        player.play()
                    }
                    !checkCurrentPlaybackMatchesChapter() -> checkAndPlayCurrentChapter()
                    else -> player.play()
                }
            }
            playlist.isEmpty() -> {
                val externalId = intent.getStringExtra("externalId").orEmpty()
                if (externalId.isNotBlank()) {
                    fetchResourceDirectory(externalId, currentMediaType)
                }
            }
            else -> checkAndPlayCurrentChapter()
        }
    }

    /**
     * Stops a read-aloud session only when both ids are non-blank and differ. This is the case
     * that activeReadAloudService rejects.
     */
    private fun stopForeignReadAloudSession() {
        val service = AudioPlaybackService.runningInstance ?: return
        if (service.playbackMode != "read_aloud") return
        val requestedExternalId = intent.getStringExtra("externalId").orEmpty()
        val serviceExternalId = service.savedPlaybackData.externalId.orEmpty()
        if (requestedExternalId.isNotBlank() && serviceExternalId.isNotBlank() && requestedExternalId != serviceExternalId) {
            AudioPlaybackService.stopPlayback(applicationContext)
        }
    }

    /**
     * Stops the service only when activeReadAloudService accepts it as this book's session, which
     * includes the cases where either id is blank.
     */
    private fun stopOwnedReadAloudSession() {
        if (activeReadAloudService() != null) {
            AudioPlaybackService.stopPlayback(applicationContext)
        }
    }

    /**
     * 判断当前播放项是否属于 currentChapterId 对应的章节（含其子目录）。
     * 章节 id 为空、播放列表为空或索引越界时返回 false。
     */
    private fun checkCurrentPlaybackMatchesChapter(): Boolean {
        // The chapter id is parsed as a number before anything else, so a non-numeric id returns
        // false even when it would equal the item's objectId.
        val chapterId = currentChapterId ?: return false
        if (chapterId.isBlank()) return false
        if (playlist.isEmpty() || currentPlayIndex < 0 || currentPlayIndex >= playlist.size) return false
        val playItem = playlist[currentPlayIndex]
        val parsedChapterId = chapterId.toLongOrNull() ?: return false
        // Also matches when the current item lies anywhere under the chapter's directory node, so
        // pressing play on a parent does not restart a child that is already loaded.
        return playItem.id == parsedChapterId || playItem.objectId == chapterId ||
                directoryMap[parsedChapterId]?.let { matchesDirectoryOrChildren(it, playItem) } == true
    }

    /** 目录项或其子树是否对应当前 playlist 项（用于父节点点击时判断是否已在播放该父节点下某子项）。 */
    private fun matchesDirectoryOrChildren(item: ResourceDirectoryItem, playItem: JZMediaData): Boolean {
        // Depth-first search. A node matches on numeric id, on id as the objectId string, or on
        // externalId, and the first match ends the search.
        val idMatch = playItem.id == item.id || playItem.objectId == item.id.toString() || playItem.externalId == item.externalId
        if (idMatch) return true
        item.childs.forEach { child ->
            if (matchesDirectoryOrChildren(child, playItem)) return true
        }
        return false
    }

    /**
     * 检查当前章节并播放
     * 如果 currentChapterId 存在，按其查找对应播放项
     * 如果找不到，使用当前播放索引
     * 如果点击的是父节点，优先播放带音频的子节点
     */
    @OptIn(UnstableApi::class)
    private fun checkAndPlayCurrentChapter() {
        // For example, with currentChapterId "10", where node 10 has children and its first child
        // with audio is 12 at playlist index 3, the result is index 3 and chapter "12". If node 10
        // has audio itself, the child search returns node 10, the child branch is skipped and the
        // lookup by id runs instead.
        if (playlist.isEmpty()) return
        
        var targetIndex = -1
        var targetChapterId = currentChapterId
        
        if (!currentChapterId.isNullOrBlank()) {
            val currentChapterIdLong = currentChapterId!!.toLongOrNull()
            if (currentChapterIdLong != null) {
                val directoryItem = directoryMap[currentChapterIdLong]
                
                // 如果点击的是父节点，优先播放带音频的子节点
                if (directoryItem != null && directoryItem.childs.isNotEmpty()) {
                    val audioChild = findFirstChildWithAudio(directoryItem)
                    if (audioChild != null && audioChild.id != currentChapterIdLong) {
                        // 找到带音频的子节点，使用子节点ID
                        val childIndex = playlist.indexOfFirst { it.id == audioChild.id || it.objectId == audioChild.id.toString() || it.externalId == audioChild.externalId }
                        if (childIndex >= 0) {
                            targetIndex = childIndex
                            targetChapterId = audioChild.id.toString()
                        }
                    }
                }
                
                // 如果还没找到，使用原始chapterId查找
                if (targetIndex < 0) {
                    val index = playlist.indexOfFirst { it.id == currentChapterIdLong || it.objectId == currentChapterId }
                    if (index >= 0) {
                        targetIndex = index
                        targetChapterId = currentChapterId
                    }
                }
            }
        }
        
        // Both branches set the index and the cache together, because the progress reporters read
        // cachedCurrentItem.
        if (targetIndex >= 0) {
            // currentChapterId 存在且找到对应的播放项
            currentPlayIndex = targetIndex
            currentChapterId = targetChapterId
            cachedCurrentItem = playlist[targetIndex]
            cachedCurrentIndex = targetIndex
            startPlayback()
        } else {
            // currentChapterId 不存在或找不到，使用当前播放索引
            val safeIndex = currentPlayIndex.coerceIn(0, playlist.size - 1)
            currentPlayIndex = safeIndex
            cachedCurrentItem = playlist[safeIndex]
            cachedCurrentIndex = safeIndex
            // startPlayback does nothing unless the toggle is expanded and the item has a playUrl.
            startPlayback()
        }
    }
    
    /**
     * 切换到指定 chapterId 对应的播放项。
     * 点击父节点：优先选用本父节点下第一个带音频的子节点。
     * 目标章节与索引都与当前一致且播放地址不变时直接返回；有朗读服务时交给服务播放。
     * @param chapterId 章节/播放项 id，与 playlist[].id 比较、与 directoryMap 的 key 一致。
     */
    @OptIn(UnstableApi::class)
    internal fun playChapterById(chapterId: String) {
        // Non-numeric ids and ids with no playlist entry return without changing any state.
        if (playlist.isEmpty()) return
        val chapterIdLong = chapterId.toLongOrNull() ?: return
        var targetId = chapterId
        var targetIndex = -1
        val directoryItem = directoryMap[chapterIdLong]
        if (directoryItem != null && directoryItem.childs.isNotEmpty()) {
            val audioChild = findFirstChildWithAudio(directoryItem)
            if (audioChild != null && audioChild.id != chapterIdLong) {
                val childIndex = playlist.indexOfFirst { it.id == audioChild.id || it.objectId == audioChild.id.toString() || it.externalId == audioChild.externalId }
                if (childIndex >= 0) {
                    targetIndex = childIndex
                    targetId = audioChild.id.toString()
                }
            }
        }
        if (targetIndex < 0) {
            targetIndex = playlist.indexOfFirst { it.id == chapterIdLong || it.objectId == chapterId }
            if (targetIndex < 0) return
        }
        
        val targetItem = playlist[targetIndex]
        val needUpdateId = currentChapterId != targetId
        val needUpdateIndex = currentPlayIndex != targetIndex
        val currentItem = playlist.getOrNull(currentPlayIndex)
        // A change in playUrl alone also forces a reload. For example, the same chapter "5" at the
        // same index 2 with an unchanged URL returns immediately.
        val needUpdate = needUpdateId || needUpdateIndex || (targetItem.playUrl != currentItem?.playUrl)
        if (!needUpdate) {
            return
        }
        
        currentPlayIndex = targetIndex
        currentChapterId = targetId
        cachedCurrentItem = targetItem
        cachedCurrentIndex = targetIndex
        // The index is computed against this activity's playlist and passed as is to the service.
        activeReadAloudService()?.let { service ->
            service.playAtIndex(targetIndex)
            return
        }
        startPlayback()
    }
    
    /**
     * 在 item 及其子树中递归查找第一个带音频源的节点。
     * @param item 当前遍历节点。
     * @return 首个有 multimediaFiles 的节点，无则 null。
     */
    private fun findFirstChildWithAudio(item: ResourceDirectoryItem): ResourceDirectoryItem? {
        // Pre-order search, so the item itself wins over its children and earlier children win
        // over later ones.
        if (item.multimediaFiles.isNotEmpty()) return item
        item.childs.forEach { child ->
            val result = findFirstChildWithAudio(child)
            if (result != null) return result
        }
        return null
    }
    
    /**
     * 自动播放下一项；越界后 pause 并让悬浮球回到非播放态。
     */
    @OptIn(UnstableApi::class)
    private fun playNext() {
        // Runs from the handler after the player ends an item.
        if (playlist.isEmpty()) return
        val nextIndex = currentPlayIndex + 1
        
        // On the last item the player pauses and the index stays on that item. For example, with 5
        // items, index 4 gives nextIndex 5, which is out of range, so playback stops.
        if (nextIndex >= playlist.size) {
            player?.pause()
            readerToggleView?.post {
                readerToggleView?.setPlayingState(false)
            }
            return
        }
        currentPlayIndex = nextIndex
        cachedCurrentItem = playlist[currentPlayIndex]
        cachedCurrentIndex = currentPlayIndex
        startPlayback()
    }

    // ==================== 工具方法 ====================
    
    /**
     * 按播放列表长度更新悬浮球的显示状态。
     */
    private fun updateReaderToggleViewVisibility() {
        // The rule that turns a playlist size into a visibility state belongs to
        // updateToggleViewVisibility.
        updateToggleViewVisibility(readerToggleView, playlist.size)
    }

    /** 播放索引变化或缓存为空时，刷新 cachedCurrentItem。 */
    private fun updateCachedItem() {
        // Refreshes the cache when the index has moved or the cache is empty. An out-of-range
        // index caches null, which makes the reporters return null.
        val index = currentPlayIndex
        if (cachedCurrentIndex != index || cachedCurrentItem == null) {
            cachedCurrentItem = playlist.getOrNull(index)
            cachedCurrentIndex = index
        }
    }

    /**
     * Ends the menu-clearing loop started in onActionModeStarted.
     */
    override fun onActionModeFinished(mode: ActionMode?) {
        super.onActionModeFinished(mode)
        selectionActionMode = null
        handler.removeCallbacks(clearMenuRunnable)
    }

    /**
     * Strips the standard selection actions, clears the menu and finishes the mode at once, so no
     * system selection toolbar stays usable.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        selectionActionMode = mode
        
        try {
            val menu = mode.menu
            menu?.removeItem(android.R.id.copy)
            menu?.removeItem(android.R.id.paste)
            menu?.removeItem(android.R.id.cut)
            menu?.removeItem(android.R.id.selectAll)
            menu?.clear()
        } catch (_: Throwable) {}
        try { mode.finish() } catch (_: Throwable) {}
        
        // Removing before posting keeps a single polling loop when several action modes start in a
        // row.
        handler.removeCallbacks(clearMenuRunnable)
        handler.post(clearMenuRunnable)
    }

    // ==================== Bridge相关方法 ====================
    
    /**
     * 通过桥接监听请求资源详情；成功后保存 [resourceDetail] 并更新悬浮球封面，不改播放列表。
     * @param resourceId 资源 id。
     */
    internal fun fetchResourceDetailWithCallback(resourceId: String) {
        // Does nothing until the bridge and its listener exist. Only Code 200 with Success true
        // and a Data object is used, and parse errors are swallowed.
        val bridge = currentBridge ?: return
        val listener = bridge.listener ?: return

        listener.getResourceDetail(resourceId) { response ->
            try {
                val code = response.optInt("Code", -1)
                val success = response.optBoolean("Success", false)
                if (code == 200 && success) {
                    val dataJson = response.optJSONObject("Data")
                    if (dataJson != null) {
                        val detail = parseResourceDetail(dataJson)
                        // Applied on the UI thread and skipped once the activity is finishing or
                        // destroyed, since the response can arrive after the page has closed.
                        runOnUiThread {
                            if (!isFinishing && !isDestroyed) {
                                resourceDetail = detail
                                loadCoverToToggleView(readerToggleView, detail.coverUrl)
                            }
                        }
                    }
                }
            } catch (_: Exception) {
                // 解析失败时忽略
            }
        }
    }
    
    /**
     * 直接调用 [fetchResourceDirectoryAsync] 并复用 [handleResourceDirectoryDataFromString]。
     * 遇 [isFetchingResourceDirectory] 或 externalId 空也不会重入。
     * @param externalId 用于识别资源的主键。
     */
    internal fun fetchResourceDirectory(externalId: String, mediaType: String) {
        // Only one fetch runs at a time, and blank ids are ignored. The flag is cleared in both
        // callbacks, so a later call can retry.
        if (isFetchingResourceDirectory) return
        if (externalId.isBlank()) return
        
        isFetchingResourceDirectory = true
        
        fetchResourceDirectoryAsync(
            externalId,
            mediaType,
            { json ->
                handleResourceDirectoryDataFromString(json)
                // Reached even when parsing fails, because handleResourceDirectoryDataFromString
                // catches its own exceptions.
                isFetchingResourceDirectory = false
            },
            { e ->
                isFetchingResourceDirectory = false
                ReaderDiagLog.w(TAG, "fetchResourceDirectory failed: ${e.message}", e)
            }
        )
    }
    
    /**
     * 用 JSON 重建 playlist、directoryMap，并触发 [updateReaderToggleViewVisibility] 与 [tryAutoPlayAfterDataReady]。
     *
     * 仅在 code 为 200、success 为 true 且 data 非空时处理。
     */
    private fun handleResourceDirectoryDataFromString(jsonString: String) {
        // Only Code 200, Success true and non-empty Data replace the lists. For example, Data []
        // leaves the previous playlist and map untouched.
        try {
            val response = parseResourceDirectoryResponse(jsonString)
            
            if (response != null) {
                val code = response.Code
                val success = response.Success
                
                if (code == 200 && success == true) {
                    val directoryList = response.Data
                    
                    if (!directoryList.isNullOrEmpty()) {
                        // Both collections are cleared before refilling so chapters from an
                        // earlier response do not linger.
                        playlist.clear()
                        directoryMap.clear()
                        
                        val directoryItems = directoryList
                        val newDirectoryMap = buildDirectoryMap(directoryItems)
                        directoryMap.putAll(newDirectoryMap)
                        
                        val newPlaylist = buildPlaylistFromDirectory(directoryItems)
                        playlist.addAll(newPlaylist)
                        
                        // 更新 ReaderToggleView 的显示状态
                        updateReaderToggleViewVisibility()
                        
                        // 尝试自动播放
                        tryAutoPlayAfterDataReady()
                    }
                }
            }
        } catch (e: Exception) {
            // After a failure the toggle visibility is recomputed from whatever the playlist holds
            // at this point.
            ReaderDiagLog.w(TAG, "handleResourceDirectoryData failed: ${e.message}", e)
            updateReaderToggleViewVisibility()
        }
    }

    /**
     * 播放列表就绪后，按 currentChapterId 对齐 [playlist] 的当前索引。
     *
     * 沿目录父链找到带音频的节点，再在 playlist 中定位；只更新 currentPlayIndex，不 setMediaSource、不 play。
     * 找不到时只保证索引在合法范围。
     */
    private fun tryAutoPlayAfterDataReady() {
        // Only moves currentPlayIndex. The cache is refreshed later by updateCachedItem or by the
        // play paths.
        if (playlist.isEmpty()) return
        
        // 如果 currentChapterId 存在，在目录中查找匹配的章节
        val chapterId = currentChapterId
        if (!chapterId.isNullOrBlank()) {
            val currentChapterIdLong = chapterId.toLongOrNull()
            if (currentChapterIdLong != null) {
                // 查找带音频的目录项（当前节点或某级父节点）
                val targetDirectoryItem = findDirectoryWithAudio(currentChapterIdLong)
                if (targetDirectoryItem != null) {
                    val multimediaFile = targetDirectoryItem.multimediaFiles.firstOrNull()
                    if (multimediaFile != null) {
                        // 在播放列表中查找对应的索引
                        val index = playlist.indexOfFirst { 
                            it.id == targetDirectoryItem.id || 
                            it.objectId == targetDirectoryItem.id.toString() ||
                            it.contentId == multimediaFile.contentId
                        }
                        if (index >= 0) {
                            currentPlayIndex = index
                            return  // 只更新索引，不播放
                        }
                    }
                }
            }
        }
        
        // 如果 currentChapterId 不存在或找不到，保持当前索引
        if (currentPlayIndex < 0 || currentPlayIndex >= playlist.size) {
            currentPlayIndex = 0
        }
    }
    /**
     * 从 directoryMap 沿父链向上找第一个带有 multimediaFiles 的节点。
     * @param startChapterId 起始目录项 id。
     * @return 有音频的节点（可能是当前或某级父），全无则 null。
     */
    private fun findDirectoryWithAudio(startChapterId: Long): ResourceDirectoryItem? {
        // Walks the parent links upward. For example, chapter 21 without audio whose parent 20 has
        // audio returns node 20. The visited set stops cycles, parentId <= 0 or a self-reference
        // ends the walk, and an id missing from directoryMap gives null.
        val visited = mutableSetOf<Long>()
        var currentId: Long? = startChapterId
        
        // 向上查找：当前节点 -> 父节点 -> 祖父节点...
        while (currentId != null && currentId!! > 0 && currentId !in visited) {
            visited.add(currentId)
            val item = directoryMap[currentId] ?: break
            
            if (item.multimediaFiles.isNotEmpty()) {
                return item
            }
            
            currentId = item.parentId.takeIf { it > 0 && it != currentId }
        }

        return null
    }
    
    @OptIn(UnstableApi::class)
    private fun createPlayerIfNeeded(): ExoPlayer {
        // One player is created lazily and reused until releasePlayer sets the field back to null.
        val existing = player
        if (existing != null) return existing

        val created = ExoPlayer.Builder(this).build()
        val audioAttrs = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
        // The second argument asks ExoPlayer to manage audio focus for this player.
        created.setAudioAttributes(audioAttrs, true)
        player = created
        // The listener and reporting are bound only when a player is created, so a reused player
        // keeps its original bindings.
        attachPlayerListener()
        bindPlaybackReporting()
        return created
    }

    @OptIn(UnstableApi::class)
    private fun bindPlaybackReporting() {
        // Three providers are handed to bindReaderPlaybackReporting, which decides when each one
        // is called. Each returns null with no current item or a non-positive duration;
        // C.TIME_UNSET is negative and so counts as unknown.
        val exo = player ?: return
        cachedCurrentItem = playlist.getOrNull(currentPlayIndex)
        cachedCurrentIndex = currentPlayIndex
        playbackReportController = bindReaderPlaybackReporting(
            exo,
            {
                // 播放进度：objectId 优先，其次 contentId，最后 id
                updateCachedItem()
                val item = cachedCurrentItem ?: return@bindReaderPlaybackReporting null
                val duration = exo.duration
                if (duration <= 0L) return@bindReaderPlaybackReporting null
                // Position 30000 ms of 120000 ms gives 0.25, clamped to the range 0 to 1.
                val progress = (exo.currentPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
                val objectId = when {
                    !item.objectId.isNullOrBlank() -> item.objectId
                    !item.contentId.isNullOrBlank() -> item.contentId
                    else -> item.id.toString()
                }
                objectId to progress
            },
            {
                // 保存进度参数：contentId 优先，其次 objectId，最后 id
                updateCachedItem()
                val item = cachedCurrentItem ?: return@bindReaderPlaybackReporting null
                val duration = exo.duration
                if (duration <= 0L) return@bindReaderPlaybackReporting null
                ReaderSaveProgressArgs(
                    "${(exo.currentPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f)}",
                    "audio",
                    item.contentId.ifBlank { (item.objectId.ifBlank { item.id.toString() }) },
                    ""
                )
            },
            {
                updateCachedItem()
                val item = cachedCurrentItem ?: return@bindReaderPlaybackReporting null
                val duration = exo.duration
                if (duration <= 0L) return@bindReaderPlaybackReporting null
                val playId = item.id.toString()
                // Rounds to the nearest second: 1499 ms gives 1 and 1500 ms gives 2.
                val currentSecond = (exo.currentPosition + 500L) / 1000L
                val objectId = item.contentId.ifBlank {
                    item.objectId.ifBlank { item.id.toString() }
                }
                val multiFileId = item.multiFileId.ifBlank { "" }
                ReaderSaveTableProgressArgs(
                    playId,
                    0L,
                    playId,
                    currentSecond,
                    objectId,
                    multiFileId
                )
            }
        )
    }
    
    /**
     * 暂停阅读页播放器。
     */
    @OptIn(UnstableApi::class)
    private fun stopPlayback() {
        // Pauses only, so the loaded source and position are kept for a later resume.
        player?.pause()
    }

    /**
     * 暂停朗读服务与阅读页播放器，并把悬浮球置为未播放。
     */
    @OptIn(UnstableApi::class)
    private fun stopPlaybackAndUpdateState() {
        // Pauses both playback paths, because either one may be active.
        activeReadAloudService()?.pause()
        player?.pause()
        readerToggleView?.post {
            readerToggleView?.setPlayingState(false)
        }
    }
    
    @OptIn(UnstableApi::class)
    private fun startPlayback() {
        // Nothing plays while the toggle is collapsed. A blank playUrl also stops here, after the
        // index has already been clamped.
        if (readerToggleView?.isExpanded() != true) return
        if (playlist.isEmpty()) return
        currentPlayIndex = currentPlayIndex.coerceIn(0, playlist.size - 1)
        val playItem = playlist[currentPlayIndex]
        val playUrl = playItem.playUrl
        if (playUrl.isNullOrBlank()) return
        val exo = createPlayerIfNeeded()
        val mediaSource = buildMediaSource(playUrl)
        // Each call replaces the source, so the item always starts from its beginning.
        exo.setMediaSource(mediaSource)
        exo.prepare()
        exo.play()
    }
    
    @OptIn(UnstableApi::class)
    private fun releasePlayer() {
        // 先结束上报，再释放播放器
        playbackReportController?.notifyStop()
        playbackReportController?.release()
        // Clearing both fields lets the next createPlayerIfNeeded build a fresh player and rebind
        // the listener and reporting.
        playbackReportController = null
        detachPlayerListener()
        player?.stop()
        player?.release()
        player = null
    }
    
    @OptIn(UnstableApi::class)
    private fun attachPlayerListener() {
        val exo = player ?: return
        // Detaching first means a player never carries two copies of this listener.
        detachPlayerListener()
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // 在悬浮球所在的 UI 线程更新播放状态
                readerToggleView?.post { readerToggleView?.setPlayingState(isPlaying) }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // STATE_READY 且真在 isPlaying 才算播放；其它情况一律按未播放
                readerToggleView?.post {
                    val isActuallyPlaying =
                        playbackState == Player.STATE_READY && exo.isPlaying
                    readerToggleView?.setPlayingState(isActuallyPlaying)
                }
                // Ending an item first closes reporting for it. playNext is posted rather than
                // called, so it runs after this listener callback has returned.
                if (playbackState == Player.STATE_ENDED) {
                    playbackReportController?.notifyStop()
                    handler.post { playNext() }
                }
            }
        }
        playerListener = listener
        exo.addListener(listener)
    }
    
    @OptIn(UnstableApi::class)
    private fun detachPlayerListener() {
        // Does nothing when no listener is stored.
        val listener = playerListener ?: return
        player?.removeListener(listener)
        playerListener = null
    }
    
    /**
     * 根据 URL 创建 MediaSource（m3u8 流或普通文件）
     */
    @OptIn(UnstableApi::class)
    private fun buildMediaSource(url: String): MediaSource {
        val httpDataSourceFactory = OkHttpDataSource.Factory(InsecureTls.newOkHttpClient())
            .setUserAgent("ReaderSDK/1.0")

        val dataSourceFactory = DefaultDataSource.Factory(this, httpDataSourceFactory)
        // HLS is chosen whenever ".m3u8" appears anywhere in the URL, including the query string.
        // For example, a URL ending in a.m3u8?t=1 goes to HLS, and one ending in a.mp3 is
        // progressive.
        return if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        }
    }

    /**
     * 诊断入口：弹出内存中的 [ReaderDiagLog] 全文，支持清空与复制。
     */
    private fun showReaderDiagLogDialog() {
        // The log text is read once when the dialog opens, while the copy action reads it again at
        // the moment of copying.
        val scroll = ScrollView(this)
        val body = TextView(this).apply {
            val text = ReaderDiagLog.getAllText()
            this.text = if (text.isNullOrBlank()) "(暂无诊断日志)" else text
            textSize = 10f
            typeface = Typeface.MONOSPACE
            setTextIsSelectable(true)
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        scroll.addView(body, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        AlertDialog.Builder(this)
            .setTitle("阅读诊断日志")
            .setView(scroll)
            .setNegativeButton("关闭", null)
            .setNeutralButton("清空") { _, _ ->
                ReaderDiagLog.clear()
                Toast.makeText(this, "已清空", Toast.LENGTH_SHORT).show()
            }
            .setPositiveButton("复制全部") { _, _ ->
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("reader_diag", ReaderDiagLog.getAllText()))
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
            }
            .show()
    }

    private fun navigateToOriginalChapter(chapterId: Long) {
        // Unknown chapter ids are ignored. The url field wins over orginalUrl when it is
        // non-blank.
        val item = directoryMap[chapterId] ?: return
        val url = item.url.takeUnless { it.isNullOrBlank() } ?: item.orginalUrl
        if (url.isNullOrBlank()) {
            Toast.makeText(this, "未找到对应原文位置", Toast.LENGTH_SHORT).show()
            return
        }
        // The chapter is recorded before the page is asked to jump, so later play actions target
        // the chapter shown.
        currentChapterId = chapterId.toString()
        callJs(webView, "selectDirectory", JSONObject().put("Url", url))
    }

    @OptIn(UnstableApi::class)
    private fun openReadAloudDetail(autoPlay: Boolean = false) {
        // The service's playlist, player and index are used when a matching session exists;
        // otherwise the local ones are. An unset or zero duration sends progress 0. For example,
        // 45 s of 180 s sends 0.25.
        val service = activeReadAloudService()
        val list = service?.playlist?.takeIf { it.isNotEmpty() } ?: playlist
        if (list.isEmpty()) return
        val readerPlayer = service?.player ?: player
        val currentIndex = service?.currentIndex ?: currentPlayIndex
        val duration = readerPlayer?.duration ?: 0L
        val currentPosition = readerPlayer?.currentPosition ?: 0L
        val progress = if (duration > 0L && duration != C.TIME_UNSET) {
            (currentPosition.toDouble() / duration.toDouble()).coerceIn(0.0, 1.0)
        } else 0.0
        // autoPlay forces wasPlaying to true even while playback is paused.
        val wasPlaying = autoPlay || readerPlayer?.isPlaying == true
        // Without a service, the local player is stopped and released before launching, so the
        // next play in this activity builds a new one.
        if (service == null) {
            releasePlayer()
        }
        val intent = Intent(this, ReadAloudActivity::class.java).apply {
            // The list is copied into an ArrayList of Parcelable JZMediaData items for the Intent.
            putParcelableArrayListExtra("read_aloud_playlist", ArrayList(list))
            putExtra("read_aloud_index", currentIndex)
            putExtra("read_aloud_progress_fraction", progress)
            putExtra("read_aloud_was_playing", wasPlaying)
            putExtra("externalId", this@ReaderActivity.intent.getStringExtra("externalId"))
            putExtra("uniquke", this@ReaderActivity.intent.getStringExtra("uniquke"))
            putExtra("nickName", this@ReaderActivity.intent.getStringExtra("nickName"))
            putExtra("read_aloud_media_type", currentMediaType)
            putExtra(
                "read_aloud_book_title",
                resourceDetail?.title?.takeIf { it.isNotBlank() } ?: "电子书播读"
            )
        }
        readAloudDetailLauncher.launch(intent)
    }
}
