/*
 * Sets up a WebView on the application context with performance settings from WebSettingsHelper,
 * focus enabled and a hardware layer. It exposes wrappers for pausing, resuming and tearing down,
 * and tears itself down as soon as it leaves the window.
 */
package com.taldeno.jz_reader_sdk.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import com.taldeno.jz_reader_sdk.view.webview.WebSettingsHelper

/**
 * 系统阅读器 WebView 容器
 */
class SystemReaderWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context.applicationContext, attrs, defStyleAttr) {

    init {
        setupOptimizedSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupOptimizedSettings() {
        val settings = this.settings
        WebSettingsHelper.applyPerformanceSettings(settings)
        isFocusable = true
        isFocusableInTouchMode = true
        // A hardware layer keeps the whole WebView rendered into an offscreen GPU buffer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    fun destroyWebView() {
        stopLoading()
        // Loading a blank page before destroy clears the shown document.
        loadUrl("about:blank")
        clearHistory()
        removeAllViews()
        destroy()
    }

    fun pauseWebView() {
        onPause()
        // pauseTimers affects JavaScript timers for every WebView in the process, not only this
        // one.
        pauseTimers()
    }

    fun resumeWebView() {
        onResume()
        resumeTimers()
    }

    fun requestWebViewFocus() {
        requestFocus()
    }

    override fun getOriginalUrl(): String? = super.getOriginalUrl()
    override fun getContentHeight(): Int = super.getContentHeight()
    /**
     * Returns the view's own width in pixels rather than a width measured from the page content.
     */
    override fun getContentWidth(): Int = this.width

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The view is destroyed on every detach, so it cannot be reattached and reused afterward.
        destroyWebView()
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        super.evaluateJavascript(script, resultCallback)
    }

    fun getActualWebView(): WebView = this

    override fun clearCache(includeDiskFiles: Boolean) {
        super.clearCache(includeDiskFiles)
    }

    override fun clearHistory() {
        super.clearHistory()
    }
}
