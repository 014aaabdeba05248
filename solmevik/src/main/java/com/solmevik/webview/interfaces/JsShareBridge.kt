/*
 * Receives text selected in a web page through callback, the only method here exposed to
 * JavaScript, and routes it by its title label to the clipboard, a share service, a study-room
 * popup or a card-creation route. Both services are looked up through ARouter on each call, and
 * nothing happens if a service or the payload is null. jsonData is shared mutable state: the share
 * and note branches create it when null and overwrite its content and resource_type keys.
 */
package com.solmevik.webview.interfaces

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.route.routeservice.ShareSelectTextService
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.webview.R
import org.json.JSONObject
import java.net.URLEncoder

class JsShareBridge(
    var context: Context,
    var jsonData: JSONObject?,
    val onCompleted: (() -> Unit)? = null
) {

    /**
     * Uses the jsonData held at call time, and the popup's completion lambda is empty, so
     * onCompleted is never triggered from here.
     */
    fun showAddToStudyRoom() {
        val service = ARouter.getInstance().navigation(StudyRoomService::class.java)
        if (jsonData != null && service != null) {
            service.showAddToStudyRoomPop(context, jsonData!!) {}
        }
    }

    fun share(dataJson: JSONObject?) {
        val shareService = ARouter.getInstance().navigation(ShareSelectTextService::class.java)
        if (dataJson != null && shareService != null) {
            shareService.shareSelectText(context, dataJson) {
                onCompleted?.invoke()
            }
        }
    }

    @JavascriptInterface
    fun callback(value: String, title: String) {
        // An empty value only shows a toast, and nothing is copied, routed or logged.
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(context, context.getString(R.string.text_str_content_null), Toast.LENGTH_SHORT)
                .show()
        } else {
            when (title) {
                "复制" -> {
                    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.text = if (TextUtils.isEmpty(value)) "" else value
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                }
                "分享" -> {
                    if (jsonData == null) jsonData = JSONObject()
                    jsonData?.put("content", value)
                    jsonData?.put("resource_type", 26)
                    this.share(jsonData)
                }
                "笔记" -> {
                    if (jsonData == null) jsonData = JSONObject()
                    jsonData?.put("content", value)
                    jsonData?.put("resource_type", 26)

                    // In this branch onCompleted runs before the popup is requested, whereas the
                    // share branch runs it from the share service's completion lambda.
                    onCompleted?.invoke()

                    this.showAddToStudyRoom()
                }
                "创建书摘" -> {
                    // The fallback title applies when jsonData is null or has no title. Both parts are
                    // URL-encoded, so & or = in the text cannot split the query.
                    val postTitle: String = URLEncoder.encode(jsonData?.optString("title", "未知标题") ?: "未知标题", "UTF-8")
                    // Form encoding turns spaces into +, so "a b&c" becomes "a+b%26c".
                    val postContent = URLEncoder.encode(value, "UTF-8")
                    val path = "/ziyuan/createCard?title=$postTitle&content=$postContent"
                    ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", path).navigation()
                }
            }
            // Logs every non-empty value, including titles that match no branch.
            logError(this, "$value$title")
        }

    }
}
