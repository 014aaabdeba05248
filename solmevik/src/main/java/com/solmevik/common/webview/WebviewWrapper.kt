package com.solmevik.common.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A web view made in code for a page that shows HTML text: it reports the loading progress (0 to
 * 100) to the page, and is taken off its parent and destroyed when the page is done with it.
 */
class WebviewWrapper(context: Context) {
    val webView = WebView(context)
    private var onProgress: ((Int) -> Unit)? = null

    init {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                onProgress?.invoke(newProgress)
            }
        }
    }

    fun setOnLoadProgressChange(listener: (Int) -> Unit) {
        onProgress = listener
    }

    /** Shows the HTML text (no base address). */
    fun loadBaseUrl(html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun recoveryWebview() {
        onProgress = null
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
