/*
 * Backs WebViewWrapper when the X5 core is in use. It builds an X5kitWebView with JavaScript and
 * DOM storage on and gives it X5WebViewClient and X5ChromeClient. Each WebViewStrategy call is
 * passed on to that view or to the chrome client. Full-screen video state lives in the chrome
 * client's customView, which exitFullScreen reads and clears.
 */
package com.solmevik.webview.stratage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.webview.client.X5ChromeClient
import app.webview.client.X5WebViewClient
import com.solmevik.webview.x5kit.X5kitWebView
import org.json.JSONObject

/** The page shown in the X5 core's WebView, once that core has loaded. */
class X5WebkitStrategy(val hostContext: Context) : WebViewStrategy {
    private val webView = X5kitWebView(hostContext)
    private val chromeClient = X5ChromeClient(this)

    override var progressListener: ((Int) -> Unit)? = null
    override val fileChooserCallback: ((String) -> Unit)? = null
    override val view: View
        get() = webView

    init {
        @SuppressLint("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = X5WebViewClient(this)
        webView.webChromeClient = chromeClient
    }

    /** Leaves a page's full-screen video; false when none is shown. */
    fun exitFullScreen(): Boolean {
        // A non-null customView means a video is shown full screen; the back handler checks this
        // before the page handles the press.
        if (chromeClient.customView == null) return false
        chromeClient.onHideCustomView()
        // Cleared after hiding, so the next call returns false and the back press goes on to the
        // page.
        chromeClient.customView = null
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

    /**
     * The object's JSON text is put into the script as a literal, so the page's message listeners
     * get it as an object; '*' sets no origin check.
     */
    override fun postMessage(jsonObj: JSONObject) = evaluateJs("window.postMessage($jsonObj, '*')")

    /**
     * Script results are dropped, since no callback is given.
     */
    override fun evaluateJs(script: String) = webView.evaluateJavascript(script, null)

    /** Runs the page's own handler (a script such as "appRefresh()"). */
    override fun onLoadError(url: String, version: Void?) = evaluateJs(url)

    override fun reload() = webView.reload()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        chromeClient.onActivityResult(requestCode, resultCode, data)
}
