package com.solmevik.commonbusiness.module.web

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import com.solmevik.commonbusiness.manager.ImagePreviewBuilder

/**
 * The page script's "mobile" object: ImageClickHelper's script calls openImage when a picture of
 * the page is tapped, with its index, every picture's address and the page's origin.
 */
class WebJsInterface(private val context: Context?) {

    @JavascriptInterface
    fun openImage(index: Int, urls: Array<String>, origin: String) {
        ImagePreviewBuilder.setImageList(ArrayList(urls.map { absoluteUrl(it, origin) }))
            .setPosition(index)
            .show()
    }

    companion object {
        /** An address of the page made whole: "/a.png" or "a.png" on the origin, "//host/a.png" on its scheme. */
        fun absoluteUrl(url: String, origin: String): String {
            if (url.isEmpty() || Uri.parse(url).scheme != null) return url
            val base = origin.trimEnd('/')
            return when {
                url.startsWith("//") -> (Uri.parse(origin).scheme ?: "https") + ":" + url
                url.startsWith("/") -> base + url
                else -> "$base/$url"
            }
        }
    }
}
