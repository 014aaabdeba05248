package com.solmevik.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import webhistory.WebHistoryStore

/**
 * What a system WebView does with a link it is asked to follow: web addresses open in the same
 * view and go into the page history; other schemes (tel:, mailto:, app links) go to the app that
 * handles them, if any.
 */
class UrlLoadingHandler {
    fun handleUrl(webView: android.webkit.WebView, url: String) {
        if (isWebUrl(url)) {
            WebHistoryStore.add(url)
            webView.loadUrl(url)
        } else {
            openOutside(webView.context, url)
        }
    }

    companion object {
        fun isWebUrl(url: String): Boolean =
            url.startsWith("http://", true) || url.startsWith("https://", true)

        fun openOutside(context: Context, url: String): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) == null) return false
            context.startActivity(intent)
            return true
        }
    }
}
