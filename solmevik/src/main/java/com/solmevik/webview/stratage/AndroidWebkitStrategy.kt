package com.solmevik.webview.stratage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.solmevik.commonbusiness.module.web.WebJsInterface
import org.json.JSONObject
import webview.client.FullscreenChromeClient
import webview.client.SimpleKeyboardFixWebViewClient

/** The page shown in the system WebView, with the app's link handling and full-screen video. */
class AndroidWebkitStrategy(private val hostContext: Context) : WebViewStrategy {
    private val webView = SystemNestedWebView(hostContext)
    private val chromeClient = FullscreenChromeClient(this)

    override var progressListener: ((Int) -> Unit)? = null
    override val fileChooserCallback: ((String) -> Unit)? = null
    override val view: View
        get() = webView

    /** True while a page's video is shown full screen. */
    var isFullScreen = false
        private set

    init {
        @SuppressLint("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = SimpleKeyboardFixWebViewClient(this)
        webView.webChromeClient = chromeClient
        // The client's picture script calls window.mobile.openImage.
        webView.addJavascriptInterface(WebJsInterface(hostContext), "mobile")
    }

    fun context(): Context = hostContext

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
        getActivity(hostContext)?.window?.let {
            if (fullScreen) it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** Leaves full screen; false when the page was not full screen. */
    fun exitFullScreen(): Boolean {
        if (!isFullScreen) return false
        chromeClient.onHideCustomView()
        return true
    }

    fun loadHtml(html: String) = webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun release() {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    /** No pull-to-refresh wraps this view, so there is nothing to switch. */
    override fun setRefreshEnabled(enabled: Boolean) {}

    override fun loadUrl(url: String) = webView.loadUrl(url)

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(jsBridge: Any, name: String) =
        webView.addJavascriptInterface(jsBridge, name)

    override fun dispatchTouchEvent(event: MotionEvent) {
        webView.dispatchTouchEvent(event)
    }

    override fun postMessage(jsonObj: JSONObject) = evaluateJs("window.postMessage($jsonObj, '*')")

    override fun evaluateJs(script: String) = webView.evaluateJavascript(script, null)

    /** Runs the page's own handler (a script such as "appRefresh()"). */
    override fun onLoadError(url: String, version: Void?) = evaluateJs(url)

    override fun reload() = webView.reload()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        chromeClient.handleActivityResult(requestCode, resultCode, data)
}
