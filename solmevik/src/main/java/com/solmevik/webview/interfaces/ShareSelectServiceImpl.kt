package com.solmevik.webview.interfaces

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.route.routeservice.ShareSelectTextService
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import org.json.JSONObject

/**
 * Shares text that a page selected (title and content of the JSON the page script gives) through
 * the app's share service; resource_type names the resource, not the share target. The callback
 * gets false when there is no screen to share from or no share service is registered.
 */
@Route(path = "/web/ShareSelectTextService")
class ShareSelectServiceImpl : ShareSelectTextService {
    override fun init(context: Context?) {}

    override fun shareSelectText(context: Context, selectTextJson: JSONObject, callback: (Boolean) -> Unit) {
        val share = ARouter.getInstance().navigation(ShareSrevice::class.java)
        if (context !is Activity || share == null) {
            callback(false)
            return
        }
        val params = ShareParams().apply {
            title = selectTextJson.optString("title")
            message = selectTextJson.optString("content")
        }
        share.share(context, params) { callback(true) }
    }
}
