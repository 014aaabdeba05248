/*
 * Follows an X5 WebView link: http(s) addresses enter the page history and load in place; other
 * links go to an app that handles them.
 */
package com.solmevik.webview

import com.tencent.smtt.sdk.WebView
import webhistory.WebHistoryStore

/** UrlLoadingHandler's work for the X5 WebView. */
class WebViewBridge {
    fun handleUrl(webView: WebView, url: String) {
        if (UrlLoadingHandler.isWebUrl(url)) {
            WebHistoryStore.add(url)
            webView.loadUrl(url)
        } else {
            UrlLoadingHandler.openOutside(webView.context, url)
        }
    }
}
