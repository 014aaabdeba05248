package helper

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.tencent.smtt.sdk.WebView

/** The battle pages' settings, link handling and HTML page for the X5 web view. */
object WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, context: Context) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            defaultTextEncodingName = "utf-8"
        }
    }

    /** Web links stay in the view (false); any other scheme goes to the app that handles it (true). */
    fun handleUrl(webView: WebView, url: String?): Boolean {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false
        try {
            webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }

    fun buildHtml(html: String?): String = HtmlUtils.formatHtml(html)
}
