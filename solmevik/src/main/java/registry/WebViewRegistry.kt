package registry

import android.webkit.WebView
import java.lang.ref.WeakReference

/** The web views that pages have shown, held weakly so a destroyed page's view can go. */
object WebViewRegistry {
    private val webViews = mutableListOf<WeakReference<WebView>>()

    fun register(webView: WebView) {
        webViews.removeAll { it.get() == null }
        webViews.add(WeakReference(webView))
    }
}
