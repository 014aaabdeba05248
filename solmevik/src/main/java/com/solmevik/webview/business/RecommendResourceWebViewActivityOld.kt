/*
 * Shows a resource as a web page stacked over a list of recommended articles, with an audio player
 * bar for one resource type. onCreate empties the root frame, builds a QMUI nested scroll layout
 * (web view on top, article RecyclerView below), lays a thin load progress bar over it and starts
 * fetching the article text for download. For resourceType 14 it fetches an mp3 URL, and a
 * non-empty URL turns on the audio UI and shifts the scroll layout down 49dp. Playback state lives
 * in Compose mutable states that the MediaPlayer callbacks and the slider both read and write.
 * finish writes the web view's scroll offset under key to the local web database.
 */
package com.solmevik.webview.business

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.runOnMainThreadDelayed
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.model.db.WebDB
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.route.routeservice.StatisticsService
import com.solmevik.commonbusiness.utils.ImageClickHelper
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.model.search.ArticleDownResponse
import kotlin.jvm.internal.Ref.ObjectRef
import app.resources5.ResourceIds2
import com.solmevik.webview.R
import com.solmevik.webview.db.WebDatabase
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import article.ArticleAdapter
import com.alibaba.android.arouter.launcher.ARouter

class RecommendResourceWebViewActivityOld : BaseResourceWebviewActivity() {
    private val picture: String by extraOf("intent_image_url", "")

    /**
     * Created in setupNestedLayout; onDestroy clears its pending callbacks and messages.
     */
    private var handler: Handler? = null

    /**
     * 顶部内容布局
     */
    var nestedScrollLayout: QMUIContinuousNestedScrollLayout? = null
    internal var nestedWebView: View? = null

    /**
     * 底部文章推荐布局
     */
    private var bottomRecyclerView: QMUIContinuousNestedBottomRecyclerView? = null
    private var adapter: ArticleAdapter? = null

    /**
     * 播放进度
     */
    var progress = mutableStateOf(0f)
    /**
     * Compose state read by the player UI; changing any of these values recomposes whatever reads
     * it.
     */
    val isPlaying = mutableStateOf(false)
    private val isBuffering = mutableStateOf(false)
    val durationText = mutableStateOf("00:00")
    /**
     * Track length in milliseconds, 0 until the player is prepared, so any seek before then goes
     * to position 0.
     */
    var durationMs: Int = 0
    /**
     * Slider width in pixels, set from layout; drag deltas are divided by it to turn pixels into a
     * fraction of the track.
     */
    var sliderWidth = mutableStateOf(0f)

    var mediaPlayer: MediaPlayer? = null

    /**
     * webview是否已加载完成
     */
    var loaded = false

    /**
     * Stays empty unless the mp3 lookup in onCreate succeeds; empty means no audio bar is shown.
     */
    var audioUrl = ""

    /**
     * Turns milliseconds into mm:ss with truncating integer division, e.g. 125500 ms -> 125 s ->
     * "02:05". Minutes are not wrapped into hours, so 10800000 ms gives "180:00".
     */
    private fun formatTime(playTime: Int): String {
        val totalSeconds = playTime / 1000
        val minutes = totalSeconds / 60
        val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
        val seconds = totalSeconds % 60
        val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
        return "$minutesStr:$secondsStr"
    }

    override fun isAutoLoadDisabled(): Boolean {
        return false
    }

    /** The article's share detail from the server; the title bar's share icon shares it (ShareAction). */
    var shareDetail: ShareDetailModel? = null

    /**
     * Each call registers another observer; every emission stores the detail and shows the menu
     * icon with a share click handler.
     */
    override fun requestShareDetail(resourceId: String) {
        shareViewModel.getShareDetail(resourceType.toString(), resourceId)
        shareViewModel.getShareDetailLiveData().observe(this) {
            shareDetail = it
            binding.titleLayout.setRightFirstIconRes(ResourceIds2.common_ic_title_right_menu)
            binding.titleLayout.setOnRightIconClickListener { ShareAction(this)() }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any progress callback the base class set; setupNestedLayout installs the real one
        // shortly after.
        wrapper.setOnProgressChanged {}
        // The root is emptied first so the scroll layout, then the progress bar, then any audio
        // bar are stacked in the order they are added.
        binding.frameRoot.removeAllViews()
        setupNestedLayout()
        addProgressBar()
        setupDownload()

        // resourceID must parse as an Int; toInt throws NumberFormatException otherwise, before
        // the coroutine starts.
        val mp3Ids = arrayListOf(resourceID.toInt())
        val exceptionHandler = LoggingExceptionHandler()
        // 启动协程并添加异常处理器
        lifecycleScope.launch(exceptionHandler) {
            try {
                //获取音频url - 金句
                if (resourceType == 14) {
                    val res = async { fetchMp3(mp3Ids) }
                    // An empty result list or a null first entry throws here; the catch below
                    // swallows it and audioUrl stays empty.
                    audioUrl = res.await().data[0]!!.mp3Url
                }
            } catch (e: Exception) {
                // 获取失败时不显示音频播放栏
            }
            // Runs after the lookup whether it succeeded or not, so the audio UI depends only on
            // whether audioUrl was filled.
            runOnMainThread {
                if (audioUrl != "") {
                    ElevationUpdater(this@RecommendResourceWebViewActivityOld, this@RecommendResourceWebViewActivityOld)()
                    // 有音频时为顶部播放栏留出空间
                    nestedScrollLayout?.setPadding(0, 49.dpToPx(), 0, 0)
                }
            }
        }
    }

    /** Asks for the article's text; once it is here, the title bar's download button saves it (ArticleDownloadSetup). */
    private fun setupDownload() {
        lifecycleScope.launch(SilentExceptionHandler()) {
            // ObjectRef boxes let the response and this activity be passed by reference into
            // ArticleDownloadSetup, together with this coroutine's scope.
            val back = ObjectRef<ArticleDownResponse>()
            // If the request fails, SilentExceptionHandler receives the exception and the download
            // setup below never runs.
            back.element = HttpService.mp3ERQiApi.getArticleDetail(resourceID).await()
            val contextRef = ObjectRef<RecommendResourceWebViewActivityOld>()
            contextRef.element = this@RecommendResourceWebViewActivityOld
            runOnMainThread(ArticleDownloadSetup(this@RecommendResourceWebViewActivityOld, back, contextRef, this))
        }
    }

    internal fun observeMp3() {
        // Each emission replaces the bottom list's data; while adapter is still null, emissions
        // are dropped.
        viewModel.getArticles(resourceID).observe(this) { responseList ->
            adapter?.setNewData(responseList)
        }
    }

    /**
     * Needs audioUrl to be set first; setDataSource is given it as is.
     */
    internal fun prepareAudio() {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mediaPlayer?.setDataSource(
            audioUrl
        )
        // Preparation finishes asynchronously; duration is only read inside the prepared callback,
        // where it is valid.
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener { mp ->
            durationText.value = formatTime(mp.duration)
            durationMs = mp.duration
            // This polls every 500 ms until finish() sets finished. It is bound to
            // lifecycleScope, so it also stops when the activity is destroyed.
            lifecycleScope.launch { playbackProgressLoop(this@RecommendResourceWebViewActivityOld, mp) }
        }
    }

    @Composable
    fun CustomSlider() {
        // Converts drag pixels into a progress fraction, e.g. a 40 px drag on a 400 px slider adds
        // 0.1. The value is clamped to 0..1, then the player seeks to progress * durationMs, e.g.
        // 0.25 * 200000 = 50000 ms.
        val draggableState = rememberDraggableState { delta ->
            progress.value += delta / sliderWidth.value
            if (progress.value > 1f) {
                progress.value = 1f
            }
            if (progress.value < 0f) {
                progress.value = 0f
            }
            mediaPlayer?.seekTo((progress.value * durationMs).toInt())
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .onGloballyPositioned {
                    // Updated on every layout pass, so the pixel-to-fraction ratio follows size
                    // changes.
                    sliderWidth.value = it.size.width.toFloat()
                },
        ) {
            // 进度条轨道
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(Color(0xFFE4E4E4))
                    .offset { IntOffset(200, 0) }
                    .align(Alignment.CenterStart)
            )
            // 可拖动的滑块
            Row(
                modifier = Modifier
                    .offset { IntOffset((sliderWidth.value * progress.value).toInt(), 0) }
                    .draggable(draggableState, Orientation.Horizontal)
                    .clip(RoundedCornerShape(5.dp))
                    .width(10.dp)
                    .height(10.dp)
                    .background(Color(0xFF0F8066))
                    .align(Alignment.CenterStart)
            ) {
            }
        }
    }

    var finished = false
    /**
     * Releases the player and saves nestedWebView's vertical scroll offset (0 if there is no view)
     * keyed by the page key. If the database or DAO is null, nothing is saved.
     */
    override fun finish() {
        super.finish()
        // Set so anything polling the flag can tell that the activity is finishing.
        finished = true
        mediaPlayer?.release()
        val db = WebDatabase.getInstance()
        val webDao = db?.getWebDao()
        val webData = WebDB()
        webData.key = key
        webData.position = nestedWebView?.scrollY ?: 0
        webDao?.insert(webData)
    }

    /**
     * Releases the player again and nulls it, so later mediaPlayer?. calls become no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        finished = true
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Appends a Compose view with a raised Surface hosting AudioPlayContent; because it is added
     * last, it follows the scroll layout and progress bar in the root frame.
     */
    internal fun addAudioPlay() {
        binding.frameRoot.addView(
            ComposeView(this).apply {
                setContent {
                    Row {
                        Surface(elevation = 10.dp) {
                            AudioPlayContent(this@RecommendResourceWebViewActivityOld).drawContent()
                        }
                    }
                }
            }
        )
    }

    private fun addProgressBar() {
        // Inflated without a parent, so explicit layout params are given: full width, 3dp tall.
        progressBar =
            LayoutInflater.from(this).inflate(R.layout.progress_web, null, false) as ProgressBar
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            3.dpToPx()
        )
        binding.frameRoot.addView(progressBar, layoutParams)
    }

    var progressBar: ProgressBar? = null
    /**
     * Replaces the view reference that finish reads the scroll offset from.
     */
    fun setMNestedWebView(mNestedWebView: View?) {
        nestedWebView = mNestedWebView
    }

    /**
     * Must run before the web view's progress updates, since the listener installed here drives
     * the progress bar and the one-time load handling.
     */
    fun setupNestedLayout() {
        handler = Handler(Looper.getMainLooper())
        nestedScrollLayout = QMUIContinuousNestedScrollLayout(this)

        nestedWebView = wrapper.getWebView()
        val scrollLayoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        scrollLayoutParams.behavior = QMUIContinuousNestedTopAreaBehavior(this)
        nestedScrollLayout?.setTopAreaView(nestedWebView, scrollLayoutParams)
        bottomRecyclerView = QMUIContinuousNestedBottomRecyclerView(this)
        // Item clicks open the tapped article and report a click event tagged
        // ARTICLE#<resourceID>#SIM. The StatisticsService lookup uses !!, so a missing service
        // throws.
        adapter = ArticleAdapter(null).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = this@RecommendResourceWebViewActivityOld.adapter?.data?.get(position)
                item?.let {
                    ResourceNavigator.navigate(it)
                    ARouter.getInstance().navigation(StatisticsService::class.java)!!
                        .onClickEvent("ARTICLE#$resourceID#SIM", it._resourceId, it._resourceType.toString(), it.title)
                }
            }
        }
        bottomRecyclerView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bottomRecyclerView?.adapter = adapter
        val bottomLayoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        bottomLayoutParams.behavior = QMUIContinuousNestedBottomAreaBehavior()
        nestedScrollLayout?.setBottomAreaView(bottomRecyclerView, bottomLayoutParams)

        // Loading starts before the scroll layout is attached to the root frame.
        wrapper.loadUrl(key)

        binding.frameRoot.addView(nestedScrollLayout)

        wrapper.setOnProgressChanged { newProgress ->

            if (newProgress == 100 && !loaded) {
                ImageClickHelper.setBlocked(false)
                loaded = true
                runOnMainThreadDelayed(500, ScrollRestoreAction(this@RecommendResourceWebViewActivityOld))
            }

            progressBar?.progress = newProgress
            // At 99 or more the bar hides and onLoadFinished runs on every such update, so a page
            // reporting 99 then 100 calls it twice. A later update below 99 shows the bar again.
            if (newProgress >= 99) {
                progressBar?.visibility = View.GONE
                onLoadFinished()
            } else {
                if (progressBar?.visibility == View.GONE) {
                    progressBar?.visibility = View.VISIBLE
                }
            }
        }
    }
}
