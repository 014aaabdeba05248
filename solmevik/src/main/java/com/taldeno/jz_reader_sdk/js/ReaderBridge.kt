/*
 * Lets the H5 reader page in a WebView call native code and get answers back asynchronously. Each
 * @JavascriptInterface method parses the page's JSON request string and passes the fields to the
 * ReaderBridgeListener along with a callback. That callback hands the listener's response to
 * callJs, which builds a script calling the matching result handler on window.JSBridge. The shared
 * state is the listener, the navbar callback and the target view chosen in init. The listener must
 * be assigned before the page starts calling: without it most methods do nothing, and only a few
 * send a fallback reply.
 */
package com.taldeno.jz_reader_sdk.js

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.data.toJson
import com.taldeno.jz_reader_sdk.ui.SearchResultWebViewActivity
import com.taldeno.jz_reader_sdk.ui.base.getReaderPagePaddingCssPx
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import com.taldeno.jz_reader_sdk.view.SystemReaderWebView
/**
 * 阅读器 JS 桥接类
 * @param webViewParam 可以是 WebView 或 SystemReaderWebView
 */
class ReaderBridge(webViewParam: Any) {
    
    /**
     * 桥接监听器接口
     */
    var listener: ReaderBridgeListener? = null
    
    /**
     * Written by createReadHistory from the request's "Process" field. It stays 0 until that
     * method runs, and becomes 0 when the field is missing or not numeric.
     */
    var readerProcess: Float = 0f
    
    /**
     * 底部导航栏显示/隐藏回调
     * @param visible true=显示，false=隐藏
     */
    var onNavbarVisibilityChanged: ((Boolean) -> Unit)? = null

    /**
     * webView 为实际使用的 WebView；传入 SystemReaderWebView 时另存于 systemReaderWebView
     */
    var webView: WebView
    /**
     * Non-null only when the constructor received a SystemReaderWebView. callJsInternal,
     * searchSelectedText and goBack prefer it over webView, while the padding and navbar methods
     * post to webView.
     */
    private val systemReaderWebView: com.taldeno.jz_reader_sdk.view.SystemReaderWebView?
    
    /**
     * 构造函数，接受 WebView 或 SystemReaderWebView
     */
    init {
        // Any other argument type throws IllegalArgumentException here, so construction fails at
        // once. For a SystemReaderWebView, the inner view from getActualWebView becomes webView.
        webView = when (webViewParam) {
            is WebView -> webViewParam
            is com.taldeno.jz_reader_sdk.view.SystemReaderWebView -> webViewParam.getActualWebView()
            else -> throw IllegalArgumentException("ReaderBridge requires a WebView or SystemReaderWebView instance")
        }
        // The safe cast yields null for a plain WebView, which makes the ?: fallbacks below select
        // webView.
        systemReaderWebView = webViewParam as? com.taldeno.jz_reader_sdk.view.SystemReaderWebView
    }

    /**
     * 调用JS方法
     * @param varNameEncoded JS 回调方法名
     * @param jsonData JSON数据（传递给JS的参数）
     */
    private fun callJsInternal(varNameEncoded: String, jsonData: Any? = null) {
        // callJs dispatches on the runtime type, so passing the wrapper routes the script through
        // the wrapper's own evaluateJavascript.
        val targetWebView = systemReaderWebView ?: webView
        callJs(targetWebView, varNameEncoded, jsonData)
    }

    /**
     * 将 JSON 中各层 "Id" 的值转为字符串
     */
    private fun ensureIdAsString(resp: Any?): Any? {
        // Walks a JSON tree in place, rewrites every "Id" value to its string form and returns the
        // same object. Example: {"Id":12,"Items":[{"Id":3}]} becomes
        // {"Id":"12","Items":[{"Id":"3"}]}. Values that are neither JSONObject nor JSONArray pass
        // through unchanged.
        return try {
            when (resp) {
                is JSONObject -> {
                    // 确保 Id 始终是字符串
                    if (resp.has("Id")) {
                        val o = resp.opt("Id")
                        when (o) {
                            // Null and JSONObject.NULL are left alone, so a JSON null is not
                            // turned into the text "null".
                            null,
                            JSONObject.NULL -> { /* do nothing */
                            }

                            else -> {
                                val s = o.toString()
                                resp.put("Id", s)
                            }
                        }
                    }
                    // 递归处理子对象和数组
                    val keys = resp.keys()
                    // The key iterator is taken after the Id rewrite. The loop only recurses into
                    // children and never adds or removes keys.
                    while (keys.hasNext()) {
                        val k = keys.next()
                        val v = resp.opt(k)
                        when (v) {
                            is JSONObject -> ensureIdAsString(v)
                            is JSONArray -> ensureIdAsString(v)
                            else -> {}
                        }
                    }
                    resp
                }

                is JSONArray -> {
                    for (i in 0 until resp.length()) {
                        val v = resp.opt(i)
                        when (v) {
                            is JSONObject -> ensureIdAsString(v)
                            is JSONArray -> ensureIdAsString(v)
                            else -> {}
                        }
                    }
                    resp
                }

                else -> resp
            }
        } catch (e: Exception) {
            // Any exception returns the input as it stands, which may already be partly converted.
            resp
        }
    }

    // ================= 网络请求相关方法(异步) =================
    // 所有方法统一使用 listener 接口进行回调

    /**
     * 获取资料权限
     * @param req webView传递的请求JSON {ExternalId: "string"}
     */
    @JavascriptInterface
    fun getResourceAuth(req: String) {
        // Unlike most bridge methods, everything here is inside try. A malformed request or a
        // listener exception is only logged, and no result reaches the page.
        try {
            android.util.Log.d(
                "LocalReader",
                "ReaderBridge.getResourceAuth called: json=$req"
            )
            
            // Throws JSONException for text that is not a JSON object; the catch below handles it.
            val jsonObj = JSONObject(req)
            val varJs = "onGetResourceAuthResult"
            // optString gives an empty string when ExternalId is absent, and that empty id is
            // still passed to the listener.
            val externalId = jsonObj.optString("ExternalId")
            android.util.Log.d(
                "LocalReader",
                "ReaderBridge.getResourceAuth: externalId=$externalId, listener=${if (listener != null) "set" else "null"}"
            )
            
            val localListener = listener
            if (localListener == null) {
                android.util.Log.e("LocalReader", "ReaderBridge.getResourceAuth: listener is null!")
                // With no listener, onGetResourceAuthResult is never called, so a page waiting on
                // it gets no reply.
                return
            }
            
            // The listener may invoke the callback on any thread; callJs posts the script onto the
            // view, so the calling thread does not matter here.
            localListener.getResourceAuth(externalId) { response ->
                android.util.Log.d(
                    "LocalReader",
                    "ReaderBridge.getResourceAuth: response Code=${response.optInt("Code")}, Success=${response.optBoolean("Success")}"
                )
                callJsInternal(varJs, response)
            }
        } catch (e: Exception) {
            android.util.Log.e("LocalReader", "ReaderBridge.getResourceAuth failed: ${e.message}", e)
        }
    }

    /**
     * 获取资料目录（ObjectId/ExternalId + IsRecursive）
     */
    @JavascriptInterface
    fun getResourceDirectory(req: String) {
        // There is no try here: a malformed request throws out of the bridge method and no
        // callback is sent. The same holds for most methods below.
        val jsonObj = JSONObject(req)
        val varJs = "onGetResourceDirectoryResult"
        // ExternalId wins, and ObjectId is read only when ExternalId is missing or blank. Example:
        // {"ObjectId":"7"} sends "7", while {"ExternalId":"a","ObjectId":"7"} sends "a".
        val id = jsonObj.optString("ExternalId").ifBlank {
            jsonObj.optString("ObjectId")
        }
        // IsRecursive defaults to false when absent. With no listener, nothing is sent back.
        listener?.getResourceDirectory(id, jsonObj.optBoolean("IsRecursive")) { response ->
            try {
                if (response.has("Data")) {
                    response.put("Data", response.opt("Data"))
                }
            } catch (_: Exception) {
            }
            callJsInternal(varJs, response)
        }
    }

    /**
     * 获取资料详情（externalId）
     */
    @JavascriptInterface
    fun getResourceDetail(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onGetResourceDetailResult"
        val externalId = jsonObj.optString("ExternalId")
        listener?.getResourceDetail(externalId) { response ->
            callJsInternal(varJs, response)
        }
    }

    /**
     * 全文搜索阅读资源内容
     */
    @JavascriptInterface
    fun fulltextSearch(req: String) {
        // The listener's response is converted with toJson before sending, and callJs then
        // serializes it according to the type toJson returns.
        val varJs = "onFulltextSearchResult"
        listener?.let { localListener ->
            localListener.fulltextSearch(JSONObject(req)) { response ->
                val json = response.toJson()
                callJsInternal(varJs, json)
            }
        }
    }

    /**
     * 获取阅读历史
     */
    @JavascriptInterface
    fun getReadHistory(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onGetReadHistoryResult"
        // Accepts ObjectId, then the lower-case objectId; if both are missing the id is empty.
        val objectId = jsonObj.optString("ObjectId").ifBlank {
            jsonObj.optString("objectId")
        }
        listener?.getReadHistory(objectId) { response ->
            callJsInternal(varJs, response)
        }
    }

    /**
     * 获取阅读时间统计信息（ObjectId）
     */
    @JavascriptInterface
    fun getReadStatisticInfo(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onGetReadStatisticInfoResult"
        val objectId = jsonObj.optString("ObjectId")
        listener?.getReadStatisticInfo(objectId) { response ->
            callJsInternal(varJs, response)
        }
    }

    /**
     * 创建阅读历史（ResourceId/ObjectId+Process+Page）
     */
    @JavascriptInterface
    fun createReadHistory(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onCreateReadHistoryResult"
        
        // 解析 process 值并保存到本地属性，供其他方法使用
        try {
            // optDouble falls back to 0.0 when Process is absent or cannot be read as a number. A
            // numeric string such as "0.35" is coerced, giving 0.35f.
            readerProcess = jsonObj.optDouble("Process", 0.0).toFloat()
        } catch (e: Throwable) {
        }
        
        // 优先使用 ResourceId，如果没有则使用 ObjectId
        val resourceId = jsonObj.optString("ResourceId").ifBlank { null }
        // A blank or missing ResourceId turns into null, so ObjectId is used instead; if both are
        // missing the id is an empty string.
        val objectIdFinal = resourceId ?: jsonObj.optString("ObjectId")
        
        // Process is read again as a Double, so the listener gets full precision rather than the
        // Float kept in readerProcess. Page defaults to an empty string.
        listener?.createReadHistory(objectIdFinal, jsonObj.optDouble("Process", 0.0), jsonObj.optString("Page", "") ) { response ->
            callJsInternal(varJs, response)
        }
    }

    /**
     * 创建阅读时间统计信息（ObjectId+Process）
     */
    @JavascriptInterface
    fun createReadDuration(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onCreateReadDurationResult"
        // 支持大写和小写参数名
        val objectId = jsonObj.optString("ObjectId").ifBlank {
            jsonObj.optString("objectId")
        }

        // Process is taken first, then process; if both are absent the period is an empty string,
        // which is still forwarded.
        val period: String = jsonObj.optString("Process").takeIf { it.isNotBlank() }
            ?: jsonObj.optString("process")

        val localListener = listener
        if (localListener != null) {
            localListener.createReadDuration(objectId, period) { response ->
                callJsInternal(varJs, response)
            }
        } else {
            // Unlike most methods, a missing listener still answers the page. It sends a failure
            // object (Code 500, Success false, Data null), so the page's handler still runs.
            val failResponse = JSONObject().apply {
                put("Code", 500)
                put("Success", false)
                put("Description", "listener未设置")
                put("Data", JSONObject.NULL)
            }
            callJsInternal(varJs, failResponse)
        }
    }

    /**
     * 获取阅读配置
     * @param req 请求字符串
     */
    @JavascriptInterface
    fun getReaderExtraConfig(req: String?) {
        android.util.Log.d(
            "LocalReader",
            "getReaderExtraConfig [native] called, listener=${listener != null}"
        )
        // A null argument from JS becomes an empty string, so the listener receives a non-null
        // String.
        val reqStr = req ?: ""
        val varJs = "onGetReaderExtraConfigResult"
        
        val localListener = listener
        // With no listener, the page receives a success result built from the ReaderSDK feature
        // flags, so the toggles still reach it.
        if (localListener == null) {
            // 如果listener未设置，返回默认配置
            val defaultResponse = buildReaderExtraConfigResult(
                true, 200, "使用默认配置",
                ReaderSDK.isEnableSearchSelectedText,
                ReaderSDK.isEnableCreateAbstract
            )
            callJsInternal(varJs, defaultResponse)
            return
        }
        
        // Only AbstractMethodError is caught; the JVM raises it when the listener's class has no
        // implementation of getReaderExtraConfig. Other exceptions propagate out of the bridge
        // call.
        try {
            localListener.getReaderExtraConfig(reqStr) { response ->
                callJsInternal(varJs, response)
            }
        } catch (e: AbstractMethodError) {
            // 如果方法不存在（旧版本listener），返回默认配置
            val defaultResponse = buildReaderExtraConfigResult(
                true, 200, "使用默认配置",
                ReaderSDK.isEnableSearchSelectedText,
                ReaderSDK.isEnableCreateAbstract
            )
            // Same default reply as in the missing-listener case.
            callJsInternal(varJs, defaultResponse)
        }
    }

    /**
     * 构建JSON结果数据
     * @param success 是否成功
     * @param code 错误码
     * @param description 描述
     * @param enableSearchSelectedText 是否启用搜索选中内容
     * @param enableCreateAbstract 是否启用生成摘要
     */
    private fun buildReaderExtraConfigResult(
        success: Boolean,
        code: Int,
        description: String,
        enableSearchSelectedText: Boolean,
        enableCreateAbstract: Boolean
    ): JSONObject {
        // Result shape, for example:
        // {"Success":true,"Code":200,"Description":"...","Data":{"enableSearchSelectedText":true,"enableCreateAbstract":false}}.
        val jsonResult = JSONObject().apply {
            put("Success", success)
            put("Code", code)
            put("Description", description)
            val dataObj = JSONObject().apply {
                put("enableSearchSelectedText", enableSearchSelectedText)
                put("enableCreateAbstract", enableCreateAbstract)
            }
            put("Data", dataObj)
        }
        return jsonResult
    }
    
    /**
     * 检查文件是否已下载
     * @param req webView传递的请求JSON{ExternalId: "string"}
     */
    @JavascriptInterface
    fun checkFileDownloaded(req: String) {
        android.util.Log.d("ReaderBridge", "checkFileDownloaded: $req")
        val jsonObj = JSONObject(req)
        // 支持两种参数名：ExternalId, externalId
        val fileId =
            jsonObj.optString("ExternalId", jsonObj.optString("externalId", "")).trim()
        
        // A blank id answers Code 400 with IsDownloaded false and never reaches the listener.
        if (fileId.isBlank()) {
            val errorResult = JSONObject().apply {
                put("Success", false)
                put("Code", 400)
                put("Description", "ExternalId 不能为空")
                val dataObj = JSONObject().apply {
                    put("IsDownloaded", false)
                }
                put("Data", dataObj)
            }
            callJsInternal("onCheckFileDownloadedResult", errorResult)
            return
        }
        
        val localListener = listener
        // A missing listener answers Code 500 in the same shape. All three paths reply through
        // onCheckFileDownloadedResult.
        if (localListener == null) {
            val errorResult = JSONObject().apply {
                put("Success", false)
                put("Code", 500)
                put("Description", "listener 未设置")
                val dataObj = JSONObject().apply {
                    put("IsDownloaded", false)
                }
                put("Data", dataObj)
            }
            callJsInternal("onCheckFileDownloadedResult", errorResult)
            return
        }
        
        // 调用 listener 的 checkFileDownloaded 方法
        localListener.checkFileDownloaded(fileId) { result ->
            callJsInternal("onCheckFileDownloadedResult", result)
        }
    }
    
    /**
     * 下载资源文件
     * @param req webView传递的请求JSON
     */
    @JavascriptInterface
    fun downloadResourceFile(req: String) {
        android.util.Log.d("ReaderBridge", "downloadResourceFile: $req")
        // The whole request object goes to the listener. Parsing happens before the listener
        // check, so malformed input throws even when no listener is set.
        val jsonObj = JSONObject(req)
        val varJs = "onDownloadResourceFileResult"
        
        val localListener = listener
        if (localListener == null) {
            // With no listener there is no reply at all, unlike checkFileDownloaded.
            return
        }
        
        // 调用 listener 的 downloadResourceFile 方法
        localListener.downloadResourceFile(jsonObj) { result ->
            callJsInternal(varJs, result)
        }
    }

    // =============== 书籍阅读必备 ===============
    /**
     * 获取书签列表（objectId+cp+ps+format）
     */
    @JavascriptInterface
    fun getBookmarkList(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onGetBookmarkListResult"
        // 支持 Format/format，默认值为 "pdf"
        val fmt = jsonObj.optString("Format").ifBlank { jsonObj.optString("format") }
            .ifBlank { "pdf" }
        // Cp and Ps fall back to 0 when absent or non-numeric.
        listener?.let { localListener ->
            localListener.getBookmarkList(
                jsonObj.optString("ObjectId"),
                jsonObj.optInt("Cp"),
                jsonObj.optInt("Ps"),
                fmt
            ) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 生成书签
     */
    @JavascriptInterface
    fun createBookmark(req: String) {
        val varJs = "onCreateBookmarkResult"
        listener?.let { localListener ->
            localListener.createBookmark(JSONObject(req)) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 删除书签（id）
     */
    @JavascriptInterface
    fun deleteBookmark(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onDeleteBookmarkResult"
        // 支持新参数名 id，也兼容旧版 Id
        val bookmarkId: Any? = when {
            jsonObj.has("id") -> jsonObj.opt("id")
            jsonObj.has("Id") -> jsonObj.opt("Id")
            else -> null
        }
        // Only strings and numbers are accepted; a boolean, object or JSON null becomes an empty
        // id that is still sent to the listener. Example: {"Id":42} gives "42", while {"id":42.0}
        // gives "42.0" because the parsed value is a Double.
        val idStr = when (bookmarkId) {
            is String -> bookmarkId
            is Number -> bookmarkId.toString()
            else -> ""
        }
        listener?.let { localListener ->
            localListener.deleteBookmark(idStr) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 复制内容（text）
     */
    @JavascriptInterface
    fun copyText(req: String) {
        val varJs = "onCopyTextResult"
        listener?.let { localListener ->
            localListener.copyText(JSONObject(req).optString("Text")) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 搜索选中内容
     * @param req 要搜索的文本内容（JSON字符串多参数或字符串兼容）
     * 使用WebView跳转到结果页面搜索
     */
    @JavascriptInterface
    fun searchSelectedText(req: String) {
        try {
            // 解析参数：可能是JSON对象 {"url":"..."} 或JSON字符串 "..."
            val jsonObj = if (req.trim().startsWith("{")) {
                JSONObject(req)
            } else {
                null
            }
            
            // 获取 URL：如果是JSON对象，从url字段读取；如果是字符串，直接作为URL
            val url = if (jsonObj != null) {
                // A missing url field yields "", which ends the method silently below.
                jsonObj.optString("url", "")
            } else {
                req  // 直接使用字符串作为URL
            }
            
            // A blank URL opens nothing. This method never sends a result to the page on any path.
            if (url.isNotBlank()) {
                // Takes its context from the wrapper view when there is one, otherwise from the
                // inner WebView.
                val targetView: View = systemReaderWebView ?: webView
                val context = targetView.context
                val runnable = Runnable {
                    try {
                        // 打开全屏WebView Activity显示URL内容
                        val intent = Intent(context, SearchResultWebViewActivity::class.java).apply {
                            putExtra("url", url)
                            // Starting an Activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
                            if (context !is Activity) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        context.startActivity(intent)
                        Log.d("ReaderBridge", "searchSelectedText: opened WebView with URL=$url")
                    } catch (t: Exception) {
                        Log.e("ReaderBridge", "searchSelectedText: failed to open WebView: ${t.message}", t)
                    }
                }
                
                // Bridge methods run on a WebView background thread, so the launch moves to the UI
                // thread. It goes through the Activity when the context is one, otherwise it is
                // posted to the view.
                val activityContext = context as? Activity
                if (activityContext != null) {
                    activityContext.runOnUiThread { runnable.run() }
                } else {
                    targetView.post { runnable.run() }
                }
            }
        } catch (t: Exception) {
            // Catches JSONException from a malformed object, and anything thrown before the
            // runnable is queued.
            Log.e("ReaderBridge", "searchSelectedText: failed to parse: ${t.message}", t)
        }
    }

    /**
     * 创建笔记
     */
    @JavascriptInterface
    fun createNote(req: String) {
        // The whole request object is handed on; a malformed request throws before the listener
        // check.
        val jsonObj = JSONObject(req)
        val varJs = "onCreateNoteResult"
        listener?.let { localListener ->
            localListener.createNote(jsonObj) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 批量拉取笔记列表（ObjectId+Cp+Ps+OnlyLine+IsPublic）
     */
    @JavascriptInterface
    fun getNoteList(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onGetNoteListResult"
        // IsPublic is passed as null when the key is absent, so the listener can tell "not given"
        // from 0; a present non-numeric value becomes 0.
        listener?.let { localListener ->
            localListener.getNoteList(
                jsonObj.optString("ObjectId"),
                jsonObj.optInt("Cp"),
                jsonObj.optInt("Ps"),
                jsonObj.optInt("OnlyLine", 0),
                if (jsonObj.has("IsPublic")) jsonObj.optInt("IsPublic") else null
            ) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 更新笔记
     */
    @JavascriptInterface
    fun updateNote(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onUpdateNoteResult"
        listener?.let { localListener ->
            localListener.updateNote(jsonObj) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 删除笔记（id）
     */
    @JavascriptInterface
    fun deleteNote(req: String) {
        // Only the capitalised Id key is read here, unlike deleteBookmark and deleteMarking. A
        // numeric Id arrives as its string form through optString, and a missing key sends "".
        val varJs = "onDeleteNoteResult"
        listener?.let { localListener ->
            localListener.deleteNote(JSONObject(req).optString("Id")) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 生成标记
     */
    @JavascriptInterface
    fun createMarking(req: String) {
        val varJs = "onCreateMarkingResult"
        listener?.let { localListener ->
            localListener.createMarking(JSONObject(req)) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 批量拉取标记列表（ObjectId+Cp+Ps+OnlyLine+IsPublic）
     */
    @JavascriptInterface
    fun getMarkingList(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onGetMarkingListResult"
        // OnlyLine defaults to 1 here, and IsPublic is null when absent, as in getNoteList.
        listener?.let { localListener ->
            localListener.getMarkingList(
                jsonObj.optString("ObjectId"),
                jsonObj.optInt("Cp"),
                jsonObj.optInt("Ps"),
                jsonObj.optInt("OnlyLine", 1),
                if (jsonObj.has("IsPublic")) jsonObj.optInt("IsPublic") else null
            ) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 删除标记（id）
     */
    @JavascriptInterface
    fun deleteMarking(req: String) {
        val jsonObj = JSONObject(req)
        val varJs = "onDeleteMarkingResult"
        // 支持新参数名 id，也兼容旧版 Id
        val markingId: Any? = when {
            // Same key order and conversion as deleteBookmark: id before Id, numbers turned into
            // strings, other types become "".
            jsonObj.has("id") -> jsonObj.opt("id")
            jsonObj.has("Id") -> jsonObj.opt("Id")
            else -> null
        }
        val idStr = when (markingId) {
            is String -> markingId
            is Number -> markingId.toString()
            else -> ""
        }
        listener?.let { localListener ->
            localListener.deleteMarking(idStr) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 分享内容
     */
    @JavascriptInterface
    fun shareContent(req: String) {
        val varJs = "onShareContentResult"
        listener?.let { localListener ->
            localListener.shareContent(JSONObject(req)) { response ->
                callJsInternal(varJs, response)
            }
        }
    }

    /**
     * 获取阅读内边距px值
     * @param reserve 预留参数，用于方法重载（JavaScript bridge限制）
     */
    @JavascriptInterface
    fun getReaderPagePaddingVal(reserve: String?) {
        // The argument is ignored; this overload only lets the page call the method with a
        // parameter.
        getReaderPagePaddingVal()
    }
    
    /**
     * 获取阅读内边距 CSS 像素值并回传 H5
     * 回传格式：{"top": 顶部 css 逻辑像素, "bottom": 底部 css 逻辑像素}
     */
    @JavascriptInterface
    fun getReaderPagePaddingVal() {
        // Posted to the WebView so the padding is read on the UI thread. Every outcome replies to
        // onGetReaderPagePaddingValResult.
        webView.post {
            try {
                val paddingCss = webView.getReaderPagePaddingCssPx()
                // Null means the system bar information is not ready yet. The page gets Code 503
                // with top and bottom set to 0 and can ask again.
                if (paddingCss == null) {
                    val result = ReaderBridgeResult(
                        success = false,
                        code = 503,
                        description = "系统栏信息尚未就绪，请稍后重试",
                        data = mapOf("top" to 0, "bottom" to 0)
                    ).toJson()
                    android.util.Log.d("ReaderBridge", "getReaderPagePaddingVal: 回传 H5 result=$result")
                    callJsInternal("onGetReaderPagePaddingValResult", result)
                    return@post
                }
                val result = ReaderBridgeResult(
                    success = true,
                    code = 200,
                    description = "获取成功",
                    data = mapOf(
                        "top" to paddingCss.top,
                        "bottom" to paddingCss.bottom
                    )
                ).toJson()
                android.util.Log.d(
                    "ReaderBridge",
                    "getReaderPagePaddingVal: 回传 H5 top=${paddingCss.top}px, bottom=${paddingCss.bottom}px, result=$result"
                )
                callJsInternal("onGetReaderPagePaddingValResult", result)
            } catch (e: Exception) {
                android.util.Log.e("ReaderBridge", "getReaderPagePaddingVal failed", e)
                // Any exception while measuring yields Code 500 with zero padding, so the page
                // still gets an answer.
                val result = ReaderBridgeResult(
                    success = false,
                    code = 500,
                    description = "获取系统栏信息失败",
                    data = mapOf("top" to 0, "bottom" to 0)
                ).toJson()
                android.util.Log.d("ReaderBridge", "getReaderPagePaddingVal: 回传 H5 result=$result")
                callJsInternal("onGetReaderPagePaddingValResult", result)
            }
        }
    }

    /**
     * 更新底部导航栏显示/隐藏（通过JavaScript bridge调用）
     * @param visible true=显示，false=隐藏
     */
    @JavascriptInterface
    fun updateNavbarVisible(visible: Boolean) {
        android.util.Log.d("ReaderBridge", "updateNavbarVisible: visible=$visible")
        // 在主线程中更新底部导航栏可见性
        webView.post {
            // Invoked from a post to the WebView, so it runs on the UI thread and may touch views.
            // If the callback is unset, nothing happens.
            onNavbarVisibilityChanged?.invoke(visible)
        }
    }
    
    /**
     * 更新底部导航栏显示/隐藏（String 参数，"true" 不区分大小写视为显示）
     */
    @JavascriptInterface
    fun updateNavbarVisible(param: String?) {
        // Trimmed and lower-cased with Locale.ROOT. " TRUE " counts as visible; null, "1" or "yes"
        // count as hidden.
        val paramStr = param?.trim()?.lowercase(Locale.ROOT)
        val visible = paramStr == "true"
        updateNavbarVisible(visible)
    }
    
    /**
     * 返回（JS 端传参版本）
     */
    @JavascriptInterface
    fun goBack(param: String?) {
        // The parameter is ignored.
        goBack()
    }
    
    /**
     * The listener is notified first on the bridge thread, then native back navigation follows.
     * All exceptions are swallowed, so the page never sees an error.
     */
    @JavascriptInterface
    fun goBack() {
        try {
            listener?.goBack()
            
            // 获取实际的 WebView
            val targetWebView = systemReaderWebView ?: webView
            
            // 尝试获取 Activity 并执行返回
            val context = targetWebView.context
            // With an Activity context, onBackPressed runs on the UI thread and any exception from
            // it is ignored.
            val activity = context as? android.app.Activity
            
            if (activity != null) {
                activity.runOnUiThread {
                    try {
                        // 直接调用 Activity 的 onBackPressed
                        activity.onBackPressed()
                    } catch (e: Exception) {
                        // 忽略错误
                    }
                }
            } else {
                // 如果无法获取 Activity，尝试直接调用 WebView 的 goBack
                if (targetWebView is com.taldeno.jz_reader_sdk.view.SystemReaderWebView) {
                    // Without an Activity, in-page history is tried: WebView history first, then
                    // history.back() in the page when the WebView has none.
                    targetWebView.post {
                        if (targetWebView.canGoBack()) {
                            targetWebView.goBack()
                        } else {
                            targetWebView.evaluateJavascript("history.back()", null)
                        }
                    }
                } else {
                    // Same fallback for a plain WebView, with the script call guarded by its own
                    // try.
                    targetWebView.post {
                        if (targetWebView.canGoBack()) {
                            targetWebView.goBack()
                        } else {
                            try {
                                targetWebView.evaluateJavascript("history.back()", null)
                            } catch (e: Exception) {
                                // 忽略错误
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // 忽略错误，不抛出异常
        }
    }

    /**
     * 生成摘要
     * @param text 传给 listener 的文本
     */
    @JavascriptInterface
    fun createAbstract(text: String) {
        // Synchronous, unlike the other methods: the listener returns the abstract directly on the
        // bridge thread. A missing listener or a null result sends an empty string.
        android.util.Log.d("ReaderBridge", "createAbstract: $text")
        val localListener = listener
        var result = ""
        if (localListener != null) {
            result = localListener.createAbstract(text) ?: ""
        }

        // callJs quotes strings, so text such as say "hi" reaches JS as the literal "say \"hi\"".
        callJsInternal("onCreateAbstractResult", result)
    }

    /**
     * 设置当前播放的章节ID
     * @param chapterId 章节ID
     */
    @JavascriptInterface
    fun setCurrentPlayChapter(chapterId: String) {
        android.util.Log.d("ReaderBridge", "setCurrentPlayChapter: $chapterId")
        // A plain pass-through; nothing is sent back to the page.
        listener?.setCurrentPlayChapter(chapterId)
    }
    
    /**
     * 创建章节有效阅读历史记录
     * @param req 请求JSON
     */
    @JavascriptInterface
    fun createChapterHistory(req: String) {
        // Malformed JSON throws here, before the listener check.
        val jsonObj = JSONObject(req)
        val varJs = "onCreateChapterHistoryResult"
        
        // 调用 listener 的 createChapterHistory 方法
        listener?.let { localListener ->
            localListener.createChapterHistory(jsonObj) { response ->
                callJsInternal(varJs, response)
            }
        }
    }
    
    /**
     * 设置播放器状态（有声阅读/视频播放）
     * 当前台显示或隐藏播放器时，前端通知App更新播放器UI
     * @param visible true=显示播放器，false=隐藏播放器
     */
    @JavascriptInterface
    fun setPlayerVisible(visible: Boolean) {
        // Unlike updateNavbarVisible, the listener is called directly on the bridge thread, so it
        // has to switch threads itself before touching views.
        android.util.Log.d("ReaderBridge", "setPlayerVisible: $visible")
        // 通知listener播放器显示状态变化
        listener?.setPlayerVisible(visible)
    }
    
    /**
     * 页面准备完成（由H5调用）
     */
    @JavascriptInterface
    fun onWebViewReady() {
        // 回调 JS 的 onReady 方法，不传递任何数据
        callJsInternal("onReady")
    }
}

/**
 * 调用 WebView 中的 JS 方法
 * @param webView WebView 或 SystemReaderWebView 实例
 * @param method JS 方法名
 * @param data 要传递的数据（可以是 JSONObject、JSONArray、String、数字、布尔值或 null）
 */
fun callJs(webView: Any, method: String, data: Any? = null) {
    // 将数据序列化为 JS 参数
    val payload = when (data) {
        // Each branch produces JS source text for a single argument. For example, a JSONObject
        // {"a":"x"} becomes JSON.parse("{\"a\":\"x\"}"). Arrays, numbers and booleans are inserted
        // as literal source.
        null -> "null"
        is JSONObject -> {
            // JSONObject.quote() 返回带引号的字符串，需要再用 JSON.parse() 解析
            val jsonStr = data.toString()
            "JSON.parse(${JSONObject.quote(jsonStr)})"
        }
        is JSONArray -> data.toString()
        is String -> {
            // 字符串需要转义引号等特殊字符
            JSONObject.quote(data)
        }
        is Number, is Boolean -> data.toString()
        else -> {
            // 尝试使用 JSONObject 包装
            val wrapped = JSONObject.wrap(data)
            // Other types go through JSONObject.wrap, so a Map or Collection becomes an object or
            // array literal. When wrap cannot convert a type it returns null, which is sent as
            // null.
            wrapped?.toString() ?: "null"
        }
    }

    // JS 返回执行状态：ok / no_handler / no_jsbridge
    val js = """
        (function(){
            var bridge = (window.JSBridge || (window.top && window.top.JSBridge));
            if (bridge && typeof bridge.$method === 'function') {
                bridge.$method($payload);
                return 'ok';
            }
            return bridge ? 'no_handler' : 'no_jsbridge';
        })()
    """.trimIndent()

    // Dispatches on the runtime type; an argument of neither type is ignored without logging. The
    // script's status string is discarded by the empty callback, so a missing handler is never
    // reported to native code.
    when (webView) {
        is WebView -> {
            // evaluateJavascript must run on the UI thread, and callers reach here from bridge or
            // listener threads, hence the post.
            webView.post {
                try {
                    webView.evaluateJavascript(js) { }
                } catch (e: Exception) {
                    android.util.Log.e("LocalReader", "callJs: evaluateJavascript failed for $method: ${e.message}", e)
                }
            }
        }
        is SystemReaderWebView -> {
            // 通过 post 在主线程执行 evaluateJavascript
            webView.post {
                // Same as the branch above but for the wrapper view; on failure it also prints the
                // stack trace.
                try {
                    webView.evaluateJavascript(js) { }
                } catch (e: Exception) {
                    android.util.Log.e("LocalReader", "callJs: evaluateJavascript failed for $method: ${e.message}", e)
                    e.printStackTrace()
                }
            }
        }
    }
}
