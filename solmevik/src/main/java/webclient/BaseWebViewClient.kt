package webclient

import android.webkit.WebViewClient

/**
 * The system web view client that the page clients build on (KeyboardFixWebViewClient). It is
 * made with two flags; no file shows what they switch, so they change nothing here.
 */
open class BaseWebViewClient(
    @Suppress("UNUSED_PARAMETER") first: Boolean,
    @Suppress("UNUSED_PARAMETER") second: Boolean
) : WebViewClient()
