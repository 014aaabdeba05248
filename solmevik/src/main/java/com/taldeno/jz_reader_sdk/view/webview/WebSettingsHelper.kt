/*
 * Turns on JavaScript, DOM storage, file access, default caching and media playback without a tap
 * for a reader WebView.
 */
package com.taldeno.jz_reader_sdk.view.webview

import android.webkit.WebSettings

/** 阅读 WebView 的通用设置 */
object WebSettingsHelper {
    fun applyPerformanceSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mediaPlaybackRequiresUserGesture = false
    }
}
