package com.solmevik.commonbusiness.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.webkit.WebView

/**
 * HTML text of the server (descriptions, notices, update logs, answers) as pages for a WebView:
 * pictures fit the width, text wraps, at the given font size.
 */
object HtmlUtils {

    fun getCssStyle(fontSize: Int = 16): String =
        "img{max-width:100% !important;height:auto !important;} " +
            "body{word-wrap:break-word;margin:0;padding:0;font-size:${fontSize}px;line-height:1.6;}"

    fun formatHtml(html: String?, fontSize: Int = 16): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\">" +
            "<style type=\"text/css\">${getCssStyle(fontSize)}</style></head><body>${html ?: ""}</body></html>"

    /** The same page, under the names the other screens call it by. */
    fun wrap(html: String?): String = formatHtml(html)
    fun wrapHtml(html: String?): String = formatHtml(html)
    fun toHtmlPage(html: String?): String = formatHtml(html)
    fun getNoticeHtml(html: String?): String = formatHtml(html)
    fun getPolicyHtml(html: String?): String = formatHtml(html)

    fun toSpanned(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /** Settings for showing such a page: scripts on, the page fitted to the view's width. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, context: Context) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            defaultTextEncodingName = "utf-8"
        }
        webView.isVerticalScrollBarEnabled = false
    }

    fun initSettings(webView: WebView, context: Context) = setupWebView(webView, context)
}
