package com.solmevik.webview

import android.content.Context
import android.view.View
import com.solmevik.webview.stratage.AndroidWebkitStrategy
import com.solmevik.webview.stratage.WebViewStrategy
import com.solmevik.webview.stratage.X5WebkitStrategy

/**
 * One page's web view: the X5 core's when it has loaded (useX5), else the system WebView. The pages
 * load addresses or HTML through it and give it the first chance at a back press.
 */
class WebViewWrapper @JvmOverloads constructor(context: Context, useX5: Boolean = false) {

    fun interface BackHandler {
        /** True when the press was used (a full-screen video was closed). */
        fun handleBack(): Boolean
    }

    private val controller: WebViewStrategy =
        if (useX5) X5WebkitStrategy(context) else AndroidWebkitStrategy(context)

    private val backHandler = BackHandler {
        when (controller) {
            is AndroidWebkitStrategy -> controller.exitFullScreen()
            is X5WebkitStrategy -> controller.exitFullScreen()
            else -> false
        }
    }

    fun getController(): WebViewStrategy = controller

    fun getWebView(): View = controller.view

    fun getBackHandler(): BackHandler = backHandler

    fun setOnProgressChanged(listener: (Int) -> Unit) {
        controller.progressListener = listener
    }

    fun loadUrl(url: String) = controller.loadUrl(url)

    fun loadHtml(html: String) {
        when (controller) {
            is AndroidWebkitStrategy -> controller.loadHtml(html)
            is X5WebkitStrategy -> controller.loadHtml(html)
        }
    }

    fun destroy() = controller.release()
}
