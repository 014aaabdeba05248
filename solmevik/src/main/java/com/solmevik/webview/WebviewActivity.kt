/*
 * Shows either a web page from the "params_url" extra or, in offline mode, an HTML file stored for
 * a study session, inside a WebViewWrapper whose X5 choice comes from
 * WebviewApplication.x5InitFinish. onCreate clears the shared WebHistoryStore, sets up the view
 * and progress bar, then loads content; in offline mode a 30-second timer adds study progress
 * through saveOfflineRecord. The title bar's left button and the back key both go through
 * handleBackPress, which asks the wrapper, then the web history, before leaving. onDestroy cancels
 * the timer, clears the history store and destroys the wrapper.
 */
package com.solmevik.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.learn.data.Track2
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.logErrorWithTag
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.utils.ActivitySetupUtils
import com.solmevik.download.db.EQDatabase2
import com.tencent.smtt.sdk.WebView
import webhistory.WebHistoryStore
import webview.binding.WebviewActivityBinding
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.TimerTask

@Route(path = "/web/webviewActivity")
open class WebviewActivity : BaseActivity() {
    val loadUrl by extraOf("params_url", "")
    val title by extraOf("params_title", "")
    val resourceType by extraOf("params_resource_type", -1)
    val resourceID by extraOf("params_resource_id", "")
    val article_type by extraOf("article_type", 1)
    /**
     * An empty value selects online mode in onCreate; any other value selects offline mode.
     */
    val lixianxuexi by extraOf("lixianxuexi", "")
    val restitle by extraOf("restitle", "")
    private var timer: java.util.Timer? = null
    /**
     * The X5 flag is read once, at first access, so a later change to
     * WebviewApplication.x5InitFinish does not affect this activity's wrapper.
     */
    val wrapper by lazy {
        WebViewWrapper(this, isX5Initialized())
    }

    lateinit var inflater: WebviewActivityBinding

    // 离线学习进度：当天无记录时新建，否则进度加30
    fun saveOfflineRecord() {
        val currentTime = System.currentTimeMillis()
        // Day key in yyyy-MM-dd form; together with resourceType and resourceID it finds at most
        // the one row used for today.
        val yMD = DateFormat.format("yyyy-MM-dd", currentTime)
        val dao = EQDatabase2.getInstance()?.libraryDao()
        val value = dao?.findTrack(yMD.toString(), resourceType, resourceID, "")
        if (value == null) {
            val track = Track2()
            track.artist = restitle
            track.index = resourceType
            track.checksum = resourceID
            // The day's row is looked up by its resourceId column, which Track2.name fills.
            track.name = resourceID
            // A new day's record starts at 30, and each later tick adds 30, so three ticks give
            // 30, 60, then 90.
            track.startOffset = 30
            track.endOffset = 100
            track.title = yMD.toString()
            track.album =
                DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString()
            dao?.insertTrack(track)

            showToast(this,"离线学习成功")
            return
        } else {
            value.startOffset = value.startOffset + 30
            dao?.updateTrack(value)
            "更新离线学习${value.startOffset}"
            return
        }
    }

    open fun setupWebView() {
        val webView = wrapper.getWebView()
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Index 0 makes the web view the first child of frameRoot, so siblings added in the layout
        // are drawn above it.
        inflater.frameRoot.addView(webView, 0)

        wrapper.setOnProgressChanged { newProgress ->
            inflater.progressBar.progress = newProgress
            // The bar hides at 99 as well as 100, and onLoadFinished can run once for each such
            // report, for example twice for 99 then 100.
            if (newProgress >= 99) {
                inflater.progressBar.visibility = View.GONE
                onLoadFinished()
            } else if (inflater.progressBar.visibility == View.GONE) {
                inflater.progressBar.visibility = View.VISIBLE
            }
        }
    }

    fun onLoadFinished() {
    }

    @SuppressLint("CheckResult")
    open fun loadInitialUrl() {
        if (loadUrl.isNotEmpty()) {
            wrapper.loadUrl(loadUrl)
        }
    }

    open fun handleBackPress() {
        val activeView = wrapper.getWebView()
        // When the wrapper's back handler consumes the press, the web history is left untouched.
        if (wrapper.getBackHandler().handleBack()) {
            return
        } else {
            // Both branches share the same logic for the X5 and platform web views; any other view
            // type falls through to onBackPressed.
            when (activeView) {
                is WebView -> {
                    // Pages whose URL contains "ai2/dh-agent-client" close the screen instead of
                    // going back in history.
                    if (activeView.url.orEmpty().contains("ai2/dh-agent-client")) {
                        onBackPressed()
                        return
                    }
                    if (activeView.canGoBack()) {
                        // When matching history entries were removed, one extra goBack runs, so
                        // the view moves two steps back in total.
                        if (clearMatchingHistory()) {
                            activeView.goBack()
                        }
                        activeView.goBack()
                        return
                    }
                }
                is android.webkit.WebView -> {
                    if (activeView.url.orEmpty().contains("ai2/dh-agent-client")) {
                        onBackPressed()
                        return
                    }
                    if (activeView.canGoBack()) {
                        if (clearMatchingHistory()) {
                            activeView.goBack()
                        }
                        activeView.goBack()
                        return
                    }
                }
            }
        }
        onBackPressed()
    }

    // 删除包含匹配关键字的历史地址，有删除时返回true
    fun clearMatchingHistory(): Boolean {
        var shouldExitApp = false
        // An empty history returns false without scanning any keyword.
        if (WebHistoryStore.getHistoryUrls().size > 0) {
            // Scanning stops after the first keyword that removed anything; with keywords "a" and
            // "b", when some URL contains "a", URLs containing only "b" stay.
            for (urlArray in WebHistoryStore.getMatchKeywords()) {
                val iterator = WebHistoryStore.getHistoryUrls().iterator()

                while (iterator.hasNext()) {
                    val historyUrl = iterator.next()
                    if (historyUrl.contains(urlArray)) {
                        iterator.remove()
                        shouldExitApp = true
                    }
                }
                if (shouldExitApp) {
                    break
                }
            }
        }
        return shouldExitApp
    }

    open fun isX5Initialized(): Boolean {
        return WebviewApplication.x5InitFinish
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WebHistoryStore is shared state, so it is cleared here and in onDestroy so this screen
        // starts with an empty history.
        WebHistoryStore.clear()
        inflater = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        ActivitySetupUtils.init(this)
        logError(this, "是否使用的X5" + isX5Initialized())
        setupWebView()
        inflater.titleLayout.setOnLeftClickListener { handleBackPress() }
        inflater.titleLayout.setMiddle_text(title)
        if (lixianxuexi == "") {
            loadInitialUrl()
        } else {
            // toLong throws if resourceID is not numeric; when no session is found, nothing is
            // loaded and no timer starts.
            EQDatabase2.getInstance()?.libraryDao()?.findSession(
                resourceID.toLong(),
                resourceType,
            )?.let { session ->
                val str = StringBuilder()
                // On IOException, a toast is shown and nothing is loaded or timed.
                try {
                    // The session's album field is used as a file path; every line gets a trailing
                    // newline, including the last.
                    BufferedReader(FileReader(File(session.album))).use { br ->
                        var line: String? = null
                        while (br.readLine().also { line = it } != null) {
                            str.append(line)
                            str.append("\n")
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    showToast(this, "离线内容读取失败")
                    return@let
                }
                wrapper.loadHtml(str.toString())
                // The first tick comes after 30 s and then every 30 s; the timer thread hands each
                // tick to the main thread before touching the database and toast.
                timer = java.util.Timer().apply {
                    schedule(object : TimerTask() {
                        val task = this
                        override fun run() {
                            runOnMainThread {
                                saveOfflineRecord()
                            }
                        }
                    }, 30000, 30000)
                }
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first so that no progress tick runs against a destroyed screen.
        timer?.cancel()
        try {
            WebHistoryStore.clear()
            wrapper.destroy()
        } catch (e: Exception) {
            logErrorWithTag(this, "X5WebViewActivity", e.toString())
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            // The back key is always consumed here, so the system default back handling never runs
            // for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
