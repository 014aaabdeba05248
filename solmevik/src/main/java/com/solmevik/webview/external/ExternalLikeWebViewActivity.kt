package com.solmevik.webview.external

import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.webview.WebviewActivity

/**
 * The page of a resource kept on another site (resource types 202 and 203): ResourceNavigator
 * hands its address as params_url, which the web page loads.
 */
@Route(path = "/web/ExternalLikeWebViewActivity")
class ExternalLikeWebViewActivity : WebviewActivity()
