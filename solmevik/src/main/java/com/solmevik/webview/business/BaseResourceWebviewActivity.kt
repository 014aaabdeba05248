package com.solmevik.webview.business

import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.webview.WebviewActivity

/**
 * The web page of a study resource, as ResourceNavigator opens it: the resource's id, address and
 * type come as extras. Pages of particular types (knowledge, micro course, ...) extend it and load
 * their own address.
 */
@Route(path = "/web/baseResourceWebviewActivity")
open class BaseResourceWebviewActivity : WebviewActivity() {
    val resourceID2 by extraOf("params_resource_id", "")
    val loadUrl2 by extraOf("params_resource_url", "")
    val resourceType4 by extraOf("params_resource_type", -1)

    /** The resource's address, else the plain page address (params_url). */
    override fun loadInitialUrl() {
        val url = loadUrl2.ifEmpty { loadUrl }
        if (url.isNotEmpty()) wrapper.loadUrl(url)
    }
}
