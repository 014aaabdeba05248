/*
 * Routes a WebView's traffic. Requests with the localepub scheme are answered from files under the
 * app's external files directory. When not in debug, paths containing /erqiwmhtml are served from
 * bundled assets instead of the network. wmdownload links are handed to an outside app through an
 * ACTION_VIEW intent. The WebView is stored when a page starts, and four inset values are pushed
 * to the page's g_JsHandle.setsafearea when it finishes; each interception falls back to default
 * WebViewClient handling when its lookup fails.
 */
package com.solmevik.youxihua

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.context.AppUtils
import java.io.File
import java.io.FileInputStream

class AppWebViewClient : WebViewClient() {
    /**
     * Set on each page start and read by onPageFinished to run the safe-area script, so it is null
     * until some page has started.
     */
    var webView: WebView? = null
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) {
            return
        }
        try {
            val insets = getBarInsets(view)
            // The guard makes the call do nothing on pages that never define g_JsHandle; the four
            // insets are passed in array order.
            val script = "if (window.g_JsHandle){ window.g_JsHandle.setsafearea(${insets[0]},${insets[1]},${insets[2]},${insets[3]}) }"
            webView?.evaluateJavascript(script) { logJsResult(it) }
        } catch (e: Exception) {
        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView = view
    }

    companion object {
        fun logJsResult(string: String?) {
            "getSafeArea:$string "
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        "shouldInterceptRequest: ${request?.url?.host}  ${request?.url?.path}"
        if (request?.url?.scheme == "localepub") {
            var filePath: String = request.url.toString()
            filePath = filePath.substring("localepub://".length - 1).substring(1)
            return try {
                val file = File(filePath).canonicalFile
                // The canonical path must lie inside the app's external files directory; a path
                // outside it, or a missing application or directory, throws, and the catch hands
                // the request to default handling.
                require(file.startsWith(AppUtils.findApplication()!!.getExternalFilesDir(null)!!.canonicalFile))
                @Suppress("DEPRECATION") val response = WebResourceResponse(
                    "application/epub+zip", "",
                    FileInputStream(file)
                )
                response
            } catch (e: Exception) {
                super.shouldInterceptRequest(view, request)
            }
        }

        if (!UrlConfig.isDebug && request != null && request.url!!.path!!.contains("/erqiwmhtml")) {
            var assetUrl = request.url.toString()
            "shouldInterceptRequest111: $assetUrl"

            // Only URLs containing /erqiwmhtml/assets map to a real asset path, so
            // ".../erqiwmhtml/assets/app.js" becomes "assets/app.js"; every other matching path is
            // served index.html.
            assetUrl = if (assetUrl.contains("/erqiwmhtml/assets", true)) {
                assetUrl.substring(assetUrl.indexOf("/erqiwmhtml/", startIndex = 0, ignoreCase = false) + "/erqiwmhtml/".length)
            } else {
                "index.html"
            }
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(assetUrl);
            var mimeType = "";
            if (fileExtension != "") {
                try {
                    // A null lookup turns into the string "null" through toString, which is why
                    // the check below treats "null" like an empty result.
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension).toString()
                } catch (_: Exception) {
                }
                if ((mimeType == "" || mimeType == "null") && fileExtension != null) {
                    mimeType = when (fileExtension) {
                        "html" -> "text/html"
                        "js" -> "text/javascript"
                        "css" -> "text/css"
                        else -> mimeType
                    }
                }
            }
            "shouldInterceptRequest222: $assetUrl   $mimeType"
            try {
                // If the asset cannot be opened the exception is swallowed and the request falls
                // through to the default handling below.
                val loadedStream = view?.context?.applicationContext?.assets?.open(assetUrl)
                @Suppress("DEPRECATION") val response = WebResourceResponse(
                    mimeType, "",
                    loadedStream
                )
                return response
            } catch (e: Exception) {
                "shouldInterceptRequest333: ${request.url?.path}   $assetUrl"
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    //处理ssl证书校验问题
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Every certificate error stops the load instead of proceeding.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (request?.url?.scheme == "wmdownload") {
            var downloadUrl: Uri? = null
            request.url?.let {
                downloadUrl = Uri.parse(it.toString().substring("wmdownload://".length - 1).substring(1))
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, downloadUrl)
            // The new-task flag is needed because the intent is started from the application
            // context, not an activity.
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppUtils.findApplication()?.startActivity(browserIntent)
            // Returning true stops the WebView from loading the wmdownload URL itself; any other
            // URL returns false and loads normally.
            return true
        }

        return false
    }
}
