/*
 * Keeps pools of preloaded WebViews per PageType so a page can be shown without waiting for its
 * first load. preloadWebViews must run first: it stores the application context and fills both
 * pools with count views each. obtainWebView hands out the oldest view of a type, replaces it with
 * a fresh one, and points its MutableContextWrapper at the caller's context.
 */
package com.solmevik.youxihua

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.solmevik.commonbusiness.module.web.WebJsInterface

object WebViewPool {
    private val pagePools = HashMap<PageType, MutableList<WebView>>()
    lateinit var applicationcontext: Context

    lateinit var mCameraTempUri: Uri
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(context: Context, type: PageType): WebView {
        return CustomWebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false
            // File URLs may load, but pages from file URLs cannot read other files or origins.
            settings.allowFileAccess = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = AppWebViewClient()
            webChromeClient = CustomWebChromeClient(this)
            addJavascriptInterface(JsObject(this), "androidhandle")
            addJavascriptInterface(WebJsInterface(null), "mobile")
            if (type == PageType.Youxihua) {
                loadUrl(UrlConfig.helper.buildUrl(
                        "/youxihua/cache"))
            } else {
                loadUrl(UrlConfig.helper.buildUrl(
                        "/"))
            }
        }
    }

    fun obtainWebView(context: Context, type: PageType): WebView {
        // Refill the pool with a fresh instance before handing out the oldest one
        val list = pagePools[type]
        list?.add(createWebView(MutableContextWrapper(applicationcontext), type))
        // Adding before removing keeps the pool size steady; with count 0 the fresh view is
        // returned at once, and without preloading the list is null and !! throws.
        val webView = list!!.removeAt(0)
        (webView.context as MutableContextWrapper).baseContext = context

        webView.clearHistory()
        // resumeTimers acts on every WebView in the process, not only this one.
        webView.resumeTimers()
        return webView
    }

    fun preloadWebViews(context: Context, count: Int) {
        applicationcontext = context
        val list1 = mutableListOf<WebView>()
        val list2 = mutableListOf<WebView>()
        for (i in 0 until count) {
            list1.add(createWebView(MutableContextWrapper(applicationcontext), PageType.Youxihua))
            list2.add(createWebView(MutableContextWrapper(applicationcontext), PageType.Normal))
        }
        pagePools[PageType.Youxihua] = list1
        pagePools[PageType.Normal] = list2
    }
}
