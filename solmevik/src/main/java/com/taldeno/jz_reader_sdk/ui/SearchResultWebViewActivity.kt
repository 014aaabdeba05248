/*
 * Shows a search-result web page whose URL comes from the launching intent, inside a layout built
 * in code: a toolbar with a back icon and a one-line title, a horizontal progress bar, and a
 * SystemReaderWebView below them. The title is first derived from the intent URL, then derived
 * again from each finished page's URL through parseSearchTextFromUrl, so it follows in-page
 * navigation. The web client keeps link navigation inside the view and cancels loads on
 * certificate errors, while the chrome client drives the progress bar. System back steps through
 * web history before closing, and the WebView is destroyed with the activity.
 */
package com.taldeno.jz_reader_sdk.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarMargins
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarPadding
import com.taldeno.jz_reader_sdk.ui.base.enableReaderEdgeToEdge
import com.taldeno.jz_reader_sdk.view.SystemReaderWebView


import androidx.appcompat.content.res.AppCompatResources

/**
 * 搜索结果Web页面Activity
 * 用于展示百度搜索结果页面
 */
class SearchResultWebViewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any callback, back press or onDestroy can read it, including on
     * the path where a blank URL finishes the activity.
     */
    private lateinit var webView: SystemReaderWebView
    private var progressBar: ProgressBar? = null
    private var titleTextView: TextView? = null
    /**
     * Search text parsed from the intent URL at creation; it stays empty when no text was found.
     */
    private var initialSearchText: String = ""

    /** 从百度等搜索 URL 中解析搜索文字，失败返回空字符串 */
    private fun parseSearchTextFromUrl(url: String): String {
        if (url.isBlank()) return ""
        try {
            val uri = Uri.parse(url)
            // 常见参数：word=XX / wd=XX / q=XX / keyword=XX / search=XX / text=XX
            val keys = listOf("word","wd", "q", "keyword", "search", "text")
            // Keys are tried in list order and the first non-blank value wins, e.g. a URL carrying
            // both wd=a and q=b yields "a".
            for (key in keys) {
                val value = uri.getQueryParameter(key)
                if (!value.isNullOrBlank()) {
                    // getQueryParameter already returns the decoded value, so it is used as
                    // is.
                    return value
                }
            }
            // 百科：path 中 /item/XX
            val path = uri.path ?: ""
            // Used only when no query key matched: takes the path segment after /item/, e.g. path
            // /item/abc/123 yields "abc".
            val itemMatch = Regex("/item/([^/]+)").find(path)
            if (itemMatch != null) {
                val item = itemMatch.groupValues[1]
                if (item.isNotBlank()) return item
            }
        } catch (e: Exception) {
            // A parsing exception is logged and swallowed, so the caller gets an empty string
            // instead of a crash.
            Log.e("SearchResultWebView", "解析 URL 搜索文字失败: ${e.message}", e)
        }
        return ""
    }

    /**
     * Uses the same title rule as onCreate: the parsed word plus the fixed suffix, or the generic
     * title when nothing was parsed.
     */
    private fun updateTitleFromPage(url: String) {
        val word = parseSearchTextFromUrl(url)
        val title = if (word.isNotBlank()) "${word}_百度百科" else "搜索结果页"
        titleTextView?.text = title
    }

    /**
     * Walks back through the WebView's history first, so the activity closes only when no earlier
     * page remains.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableReaderEdgeToEdge()

        // 创建整体布局
        val rootLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)
            // The root takes the bottom and side system-bar insets as padding, while the top inset
            // goes onto the toolbar as a margin.
            applySystemBarPadding(applyBottom = true, applyStart = true, applyEnd = true)
        }

        // 创建工具栏（先用临时 title，加载完成后在 onPageFinished 里按 URL 更新）
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
        val dp16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        )
        val toolbarHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            64f,
            resources.displayMetrics
        ).toInt()
        val backMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()
        val toolbar = FrameLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toolbarHeight
            )
            // The top inset is applied as a margin here so the toolbar sits below the status bar.
            applySystemBarMargins(applyTop = true)
        }
        // A missing extra becomes an empty string, which makes the activity finish at the end of
        // onCreate.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        initialSearchText = parseSearchTextFromUrl(url)
        val initialTitle = if (initialSearchText.isNotBlank()) "${initialSearchText}_百度百科" else "搜索结果页"
        // The title fills the whole toolbar and is centered, with the back icon drawn over its
        // start edge, so long titles are cut with an ellipsis.
        val titleView = TextView(this).apply {
            text = initialTitle
            setTextColor(Color.BLACK)
            textSize = 20f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        titleTextView = titleView
        toolbar.addView(titleView)
        val backView = ImageView(this).apply {
            setImageDrawable(
                AppCompatResources.getDrawable(this@SearchResultWebViewActivity, R.drawable.ic_back)
            )
            layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                leftMargin = backMargin
            }
            // The back icon closes the activity directly, without stepping through web history as
            // system back does.
            setOnClickListener { finish() }
        }
        toolbar.addView(backView)
        rootLayout.addView(toolbar)

        // 创建进度条
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            max = 100
            // Stays hidden until the first progress callback below 100.
            visibility = android.view.View.GONE
        }
        rootLayout.addView(progressBar)

        webView = SystemReaderWebView(this)
        val webViewParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootLayout.addView(webView, webViewParams)

        setContentView(rootLayout)

        webView.webViewClient = object : WebViewClient() {
            // Runs for every finished page, including pages reached by tapping links, so the title
            // follows the current URL.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 按当前页面 URL 设置标题，如 少年_百度百科
                updateTitleFromPage(url.orEmpty())
            }

            // Returning false lets the WebView load each requested URL itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // 在当前页面继续跳转，不启动外部浏览器
                return false
            }

            // Cancelling means a page with a certificate error is never shown, and the user is not
            // offered a way to proceed.
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // 证书校验失败时取消加载
                handler.cancel()
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar?.apply {
                    progress = newProgress
                    // Visible only while loading, that is below 100, and hidden when the load
                    // completes.
                    visibility = if (newProgress < 100) android.view.View.VISIBLE else android.view.View.GONE
                }
            }
        }

        // 加载 URL，为空则关闭页面
        if (url.isNotBlank()) {
            webView.loadUrl(url)
        } else {
            // A blank URL closes the activity immediately; webView is already assigned, so
            // onDestroy can still call destroy on it.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView once the activity is going away.
        webView.destroy()
    }

    companion object {
        /**
         * Intent extra key under which the launcher must pass the page URL.
         */
        private const val EXTRA_URL = "url"
    }
}
