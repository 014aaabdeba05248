/*
 * Handles page-level events for the X5 WebView. When a page finishes loading, it re-enables
 * network images and JavaScript and then runs a script that hides one page element. Each URL
 * navigation goes to a lazily created WebViewBridge and to the strategy's fileChooserCallback
 * instead of being loaded. Any SSL error cancels the load, and only main-frame resource errors are
 * logged.
 */
package app.webview.client

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.solmevik.common.ktextends.logError
import com.solmevik.webview.WebViewBridge
import com.solmevik.webview.stratage.WebViewStrategy
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** 基于X5内核的WebViewClient */
class X5WebViewClient(strategy: WebViewStrategy?) : WebViewClient() {
    /**
     * Created on the first read of bridge and reused for every later URL.
     */
    private val bridgeLazy by lazy { WebViewBridge() }
    var strategy: WebViewStrategy? = strategy

    val bridge: WebViewBridge
        get() = bridgeLazy

    /**
     * JavaScript is enabled before the javascript: URL is loaded, since the hiding script runs
     * only with JavaScript on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onPageFinished(webView: WebView, url: String?) {
        webView.settings.blockNetworkImage = false
        webView.settings.javaScriptEnabled = true
        // 隐藏页面中 class 为 rich_media_area_extra 的元素
        webView.loadUrl("javascript:(function(){var el=document.querySelector('.rich_media_area_extra');if(el){el.style.display = 'none';}})()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {

    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

    }

    /**
     * Every SSL error cancels the load, so no page with a certificate problem is shown.
     */
    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }

    /**
     * Returning true for every URL means the WebView never navigates on its own; any page change
     * has to come from the bridge or the callback.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        bridge?.handleUrl(webView, url)
        strategy?.run { fileChooserCallback }?.invoke(url)
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Failures of sub-resources such as images or scripts, and requests with no details,
        // return early.
        if (request == null || !request.isForMainFrame) {
            return
        }

        logError(this,"errorcode: ${error?.errorCode}", "description: ${error?.description}")
    }
}
