package com.taldeno.jz_reader_sdk.js

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.data.FullSearchList
import com.taldeno.jz_reader_sdk.data.ReaderMarkingList
import com.taldeno.jz_reader_sdk.data.ReaderResourceAuth
import com.taldeno.jz_reader_sdk.data.toJson
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import com.taldeno.jz_reader_sdk.network.Endpoints
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * [ReaderBridgeListener] 默认实现类
 * 处理 JS Bridge 调用的默认逻辑
 * 日志格式：
 * 1. REQ [method name] - 入参（method name为方法名）
 * 2. RES [method name] - 结果及结果码（method name为方法名）
 *
 * @param mediaType 资源类型（epub/pdf）
 * @param context 上下文（可选）；为 Activity 时 goBack 会 finish
 */
class ReaderBridgeDefaultListener(
    private var mediaType: String = "epub",
    private val context: Context? = null
) : ReaderBridgeListener {

    companion object {
        private const val TAG = "ReaderBridgeDefault"

        /** 正在下载的文件包 key */
        private val downloadingOfflineKeys = mutableSetOf<String>()

        // 阅读资源缓存（不落盘）：用于“列表传 ObjectId / 离线 zip 名”等场景下补齐 Title / CoverUrl
        // key 为规范化 code（去掉 -offline 后缀等），value 为最小必要富信息
        private val resourceMetaCache = mutableMapOf<String, ResourceMeta>()

        /**
         * Either field may be blank, but an entry is only stored when at least one field is
         * non-blank.
         */
        data class ResourceMeta(
            val title: String,
            val coverUrl: String
        )

        /**
         * Suffixes are removed once each, in this fixed order, so order matters.
         * "ABC-Epub-offline" becomes "ABC-Epub" and then "ABC". "ABC-offline-Epub" only loses
         * "-Epub" and stays "ABC-offline". Null or blank input gives "", which callers filter out.
         */
        private fun normResourceKey(raw: String?): String {
            val k = raw?.trim().orEmpty()
            if (k.isBlank()) return ""
            // 兼容离线包常见命名，把后缀归一为真实资源 code
            return k.removeSuffix("-offline")
                .removeSuffix("-Epub")
                .removeSuffix("-epub")
                .removeSuffix("-Pdf")
                .removeSuffix("-pdf")
                .trim()
        }

        /** The download's progress UI dismissed through [listener], as the failure reports call it. */
        internal fun dismissProgressUi(
            keepToastRunnableHolder: Array<Runnable?>,
            progressToastHolder: Array<Toast?>,
            listener: ReaderBridgeDefaultListener,
            progressDialogHolder: Array<Dialog?>,
            progressTextViewHolder: Array<TextView?>,
            mainHandler: Handler
        ) = listener.downloadResourceFileDismissProgressUi(
            keepToastRunnableHolder, progressToastHolder, progressDialogHolder, progressTextViewHolder, mainHandler
        )
    }

    // ==================== 辅助方法 ====================

    /**
     * 递归计算目录大小（字节）。
     */
    internal fun calcDirectorySizeBytes(dir: File): Long {
        // A missing path counts as 0 bytes. When listFiles returns null, for example because the
        // directory is unreadable, that directory counts as 0.
        if (!dir.exists()) return 0L
        if (dir.isFile) return dir.length()
        return dir.listFiles()?.sumOf { child -> calcDirectorySizeBytes(child) } ?: 0L
    }

    /**
     * 下载封面图到离线目录，返回本地文件绝对路径；失败或文件为空时返回空字符串。
     */
    private fun downloadCoverToLocal(coverUrl: String, coverDir: File): String {
        if (coverUrl.isBlank()) return ""
        return runCatching {
            if (!coverDir.exists()) coverDir.mkdirs()
            // Example: ".../cover.PNG?v=2" gives "png". A URL whose last dot sits in the host,
            // like ".../img?id=1" after a domain, yields "com/img", which is not in the list and
            // falls back to "jpg".
            val rawExt = coverUrl.substringAfterLast('.', "").substringBefore('?').lowercase()
            val ext = when (rawExt) {
                "jpg", "jpeg", "png", "webp" -> rawExt
                else -> "jpg"
            }
            // The fixed name means a later download with the same extension overwrites the earlier
            // cover.
            val target = File(coverDir, "offline_cover.$ext")

            val req = Request.Builder().url(coverUrl).build()
            // The client is built per call with its own 15 s connect and 30 s read timeouts.
            // execute() blocks, so this must be called off the main thread; here it runs on the IO
            // coroutine.
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            client.newCall(req).execute().use { resp ->
                if (resp.isSuccessful) {
                    resp.body?.byteStream()?.use { input ->
                        FileOutputStream(target).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
            // A zero-length file counts as failure and yields "".
            if (target.exists() && target.length() > 0) target.absolutePath else ""
        }.getOrElse { e ->
            "downloadCoverToLocal failed: ${e.message}"
            ""
        }
    }

    /**
     * Stops the repeating progress toast and closes the progress dialog of a download; the
     * holders are the single slots that the download's progress UI fills.
     */
    internal fun downloadResourceFileDismissProgressUi(
        keepToastRunnableHolder: Array<Runnable?>,
        progressToastHolder: Array<Toast?>,
        progressDialogHolder: Array<Dialog?>,
        progressTextViewHolder: Array<TextView?>,
        mainHandler: Handler
    ) {
        keepToastRunnableHolder[0]?.let { mainHandler.removeCallbacks(it) }
        progressToastHolder[0]?.cancel()
        runCatching {
            progressDialogHolder[0]?.dismiss()
        }
        progressDialogHolder[0] = null
        progressTextViewHolder[0] = null
    }

    /**
     * 判断 activity 当前是否仍可安全用于 UI 操作（finish / runOnUiThread / 显示 Dialog / Toast 等）。
     */
    internal fun isActivityAlive(activity: Activity?): Boolean {
        // Finishing or destroyed Activities are rejected, since UI work on them can fail.
        if (activity == null) return false
        if (activity.isFinishing) return false
        if (activity.isDestroyed) return false
        return true
    }

    /**
     * 是否显示下载文件包用的 Toast：context 不是 Activity 时返回 true；
     * 是 Activity 时仅在未 finish/destroyed 时返回 true。
     */
    internal fun shouldShowDownloadToast(): Boolean {
        val activity = context as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun now(): String {
        return try {
            // A new SimpleDateFormat is created per call because the class is not thread-safe and
            // this runs on several worker threads. On any failure, epoch milliseconds are returned
            // instead.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
        } catch (e: Exception) {
            System.currentTimeMillis().toString()
        }
    }

    private fun truncate(value: String, maxLen: Int = 2000): String {
        // Example: a 2500-character value keeps its first 2000 characters plus the 15-character
        // marker, giving 2015.
        return if (value.length > maxLen) value.take(maxLen) + "... (truncated)" else value
    }

    /** 把进度限制在 [0, 1] 并转为不带多余 0 的字符串。 */
    private fun formatProcessToString(process: Double): String {
        // Out-of-range values are clamped and trailing zeros dropped without scientific notation.
        // Examples: 1.5 gives "1", -0.2 gives "0", 0.25 gives "0.25". NaN and infinities make the
        // BigDecimal constructor throw, giving "0".
        return try {
            var value = BigDecimal(process)
            if (value < BigDecimal.ZERO) {
                value = BigDecimal.ZERO
            } else if (value > BigDecimal.ONE) {
                value = BigDecimal.ONE
            }
            value.stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
            "0"
        }
    }

    /** 结果数据的类型名与可读内容，用于 RES 日志。 */
    private fun formatData(data: Any?): Pair<String, String> {
        // Returns a pair of type name and readable text. Lists log only their counts, not their
        // items. A formatting error still returns the class name.
        if (data == null) return "null" to "null"
        return try {
            when (data) {
                is JSONObject -> "JSONObject" to data.toString(2)
                is ReaderResourceAuth -> {
                    val json = data.toJson()
                    val text = when (json) {
                        is JSONObject -> json.toString(2)
                        else -> json?.toString() ?: "null"
                    }
                    "ReaderResourceAuth" to text
                }
                is ReaderMarkingList -> "ReaderMarkingList" to
                    "recordCount=${data.recordCount}, itemCount=${data.itemList.size}"
                is FullSearchList -> "FullSearchList" to
                    "recordCount=${data.recordCount}, itemCount=${data.itemList.size}"
                else -> data.javaClass.simpleName to data.toString()
            }
        } catch (e: Exception) {
            data.javaClass.simpleName to "<data format error: ${e.message}>"
        }
    }

    /**
     * 递归把 [Long] 转为 String 再回传给 JS。
     */
    private fun stringifyNumbers(value: Any?): Any? {
        // This mutates JSONObject and JSONArray values in place and returns the same instance.
        // Only Long values become strings; Int and Double stay numeric. A JS number is a double,
        // so it cannot hold every 64-bit integer exactly. In data parsed by Android's org.json,
        // integers that fit an Int stay Int, so an id of 5 remains numeric while 3000000000
        // becomes "3000000000".
        return when (value) {
            null -> null
            is JSONObject -> {
                val keys = value.keys()
                // Numeric keys are only collected here and rewritten after the loop, so no number
                // is replaced while the key iterator is in use.
                val keysToStringify = mutableListOf<String>()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val v = value.opt(key)
                    if (v is Number) {
                        if (shouldStringifyNumber(v)) keysToStringify.add(key)
                    } else if (v is JSONObject || v is JSONArray) {
                        value.put(key, stringifyNumbers(v))
                    }
                }
                for (key in keysToStringify) {
                    val v = value.opt(key)
                    // The value is re-checked before replacing, so only keys that still hold a
                    // Long are converted.
                    if (v is Number && shouldStringifyNumber(v)) value.put(key, v.toString())
                }
                value
            }

            is JSONArray -> {
                for (i in 0 until value.length()) {
                    val v = value.opt(i)
                    if (v is Number) {
                        if (shouldStringifyNumber(v)) value.put(i, v.toString())
                    } else if (v is JSONObject || v is JSONArray) {
                        value.put(i, stringifyNumbers(v))
                    }
                }
                value
            }

            is Number -> if (shouldStringifyNumber(value)) value.toString() else value
            else -> value
        }
    }

    /**
     * This is the single rule for what gets stringified. Widening it to Int would also turn small
     * ids and counts into strings.
     */
    private fun shouldStringifyNumber(value: Number): Boolean {
        return value is Long
    }

    private fun logRequest(
        method: String,
        requestUrl: String? = null,
        httpMethod: String? = null,
        params: Map<String, Any?>? = null,
        extra: String? = null
    ) {
        // Format: "REQ [name] time=... method=... url=... extra=... params -> k=v, ...". Blank or
        // empty parts are left out, and null values print as "null".
        val sb = StringBuilder("REQ [").append(method).append("]")
        val ts = now()
        sb.append(" time=").append(ts)
        if (!httpMethod.isNullOrBlank()) sb.append(" method=").append(httpMethod)
        if (!requestUrl.isNullOrBlank()) sb.append(" url=").append(requestUrl)
        if (!extra.isNullOrBlank()) sb.append(" extra=").append(extra)
        if (!params.isNullOrEmpty()) {
            sb.append(" params -> ")
            sb.append(params.entries.joinToString(", ") { (key, value) -> "$key=$value" })
        }
    }

    private fun logResult(
        method: String,
        result: ReaderBridgeResult<*>,
        startTimeMs: Long? = null
    ) {
        val ts = now()
        val data = formatData(result.data)
        val dataType = data.first
        val dataStr = truncate(data.second)
        // Duration is reported only when the caller passes a start time.
        val durationMs = startTimeMs?.let { System.currentTimeMillis() - it }

        val sb = StringBuilder("RES [").append(method).append("]")
        sb.append(" time=").append(ts)
        sb.append(" success=").append(result.success)
        sb.append(" code=").append(result.code)
        sb.append(" desc=").append(result.description)
        if (durationMs != null) sb.append(" duration=").append(durationMs).append("ms")
        sb.append(" dataType=").append(dataType)
        if (dataStr.isNotBlank()) sb.append(" data=").append(dataStr)
    }

    /**
     * The first key present wins, even when its value is not numeric. In that case the default is
     * returned and later keys are not tried. Example: {"StartWordCount":"abc","startWordCount":5}
     * gives 0.
     */
    private fun optLongMulti(obj: JSONObject, keys: List<String>, defaultVal: Long): Long {
        for (k in keys) {
            if (obj.has(k)) return obj.optLong(k, defaultVal)
        }
        return defaultVal
    }

    /**
     * As with optLongMulti, the first key present wins. Under Android's org.json, a key holding
     * JSON null yields the text "null", not defaultVal.
     */
    private fun optStringMulti(obj: JSONObject, keys: List<String>, defaultVal: String): String {
        for (k in keys) {
            if (obj.has(k)) return obj.optString(k, defaultVal)
        }
        return defaultVal
    }

    /**
     * Case-insensitive, so "PDF" is stored as "pdf". Any value other than epub or pdf is ignored
     * and the previous type kept.
     */
    fun setMediaType(format: String) {
        val lower = format.lowercase()
        if (lower == "epub" || lower == "pdf") {
            mediaType = lower
        }
    }

    // ==================== 基础 ====================

    override fun getReaderExtraConfig(text: String, callback: (JSONObject) -> Unit) {
        // text is not read. The answer is built and returned on the caller's thread.
        logRequest(method = "getReaderExtraConfig", requestUrl = null, httpMethod = null, params = mapOf())
        
        try {
            // 从 ReaderSDK 中获取配置值
            val enableSearchSelectedText = ReaderSDK.isEnableSearchSelectedText
            val enableCreateAbstract = ReaderSDK.isEnableCreateAbstract
            
            
            // 构建返回数据
            val data = JSONObject().apply {
                put("enableSearchSelectedText", enableSearchSelectedText)
                put("enableCreateAbstract", enableCreateAbstract)
            }
            
            val result = JSONObject().apply {
                put("Success", true)
                put("Code", 200)
                put("Description", "获取配置成功")
                put("Data", data)
            }

            callback.invoke(result)
        } catch (e: Exception) {
            Log.e(TAG, "getReaderExtraConfig failed: ${e.message}", e)
            val errorResult = JSONObject().apply {
                put("Success", false)
                put("Code", 500)
                put("Description", "获取配置失败: ${e.message}")
                put("Data", JSONObject.NULL)
            }
            callback.invoke(errorResult)
        }
    }

    /**
     * Always answers success with null Data; text is not read.
     */
    override fun copyText(text: String, callback: (JSONObject) -> Unit) {
        val result = JSONObject().apply {
            put("Code", 200)
            put("Success", true)
            put("Description", "")
            put("Data", JSONObject.NULL)
        }
        callback.invoke(
            stringifyNumbers(result) as JSONObject
        )
    }

    override fun searchSelectedText(openUri: String) {}

    /**
     * Always answers success with null Data; params are not read.
     */
    override fun shareContent(params: JSONObject, callback: (JSONObject) -> Unit) {
        val result = JSONObject().apply {
            put("Code", 200)
            put("Success", true)
            put("Description", "")
            put("Data", JSONObject.NULL)
        }
        callback.invoke(
            stringifyNumbers(result) as JSONObject
        )
    }

    /**
     * This only acts when the context is an Activity that is not finishing or destroyed. finish is
     * posted through runOnUiThread because bridge calls may arrive off the main thread.
     */
    override fun goBack() {
        val activity = context as? Activity ?: return
        if (!isActivityAlive(activity)) {
            return
        }
        activity.runOnUiThread {
            try {
                activity.finish()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to finish activity: ${e.message}", e)
            }
        }
    }

    override fun createReadHistory(
        resourceId: String,
        process: Double,
        page: String,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "createReadHistory",
            requestUrl = Endpoints.saveProgress,
            httpMethod = "POST",
            params = mapOf("objectId" to resourceId, "process" to process, "format" to mediaType),
        )
        // The request runs on a new thread, and the callback is invoked on that thread, not the
        // main thread. mediaType is read when the thread runs, so a setMediaType in between
        // changes what is sent.
        Thread {
            // Progress is sent clamped to [0, 1] as a plain decimal string.
            val result = ReaderNetwork.saveBookProgressRaw(
                formatProcessToString(process),
                mediaType,
                resourceId,
                page,
            )
            val out = result.getOrElse { e ->
                Log.e(TAG, "SaveBookProgress failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun getReadHistory(objectId: String, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "getReadHistory",
            requestUrl = "${Endpoints.getBookProgress}?format=$mediaType&objectId=$objectId",
            httpMethod = "GET",
            params = mapOf("format" to mediaType, "objectId" to objectId),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.getBookProgressRaw(mediaType, objectId)
            val out = result.fold(
                onSuccess = { response ->
                    val success = if (response.has("Success")) response.optBoolean("Success") else true
                    val code = if (response.has("Code")) response.optInt("Code") else if (success) 200 else 500
                    logResult(
                        "getReadHistory",
                        ReaderBridgeResult(success, code, if (success) "获取阅读进度成功" else "获取阅读进度失败", null),
                        startTimeMs = startTime
                    )
                    response
                },
                onFailure = { e ->
                    Log.e(TAG, "GetBookProgress failed: ${e.message}", e)
                    logResult(
                        "getReadHistory",
                        ReaderBridgeResult(false, 500, "获取阅读进度失败:${e.message}", null),
                        startTimeMs = startTime
                    )
                    JSONObject().apply {
                        put("Code", 500)
                        put("Success", false)
                        put("Description", e.message ?: "")
                        put("Data", JSONObject.NULL)
                    }
                }
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }


    override fun createReadDuration(
        objectId: String,
        process: String,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "createReadDuration",
            requestUrl = Endpoints.readBook,
            httpMethod = "POST",
            params = mapOf("objectId" to objectId, "process" to process),
        )
        Thread {
            // process is forwarded exactly as received; it is not clamped the way
            // createReadHistory does.
            val result = ReaderNetwork.readBookRaw(objectId, process)
            val out = result.getOrElse { e ->
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    // ==================== 下载管理 ====================

    override fun downloadResourceFile(
        params: JSONObject,
        callback: (JSONObject) -> Unit
    ) {
        val context = this.context ?: run {
            callback.invoke(JSONObject().apply {
                put("Code", 500)
                put("Success", false)
                put("Description", "Context is null")
                put("Data", JSONObject.NULL)
            })
            return
        }
        // 兼容大小写：DownloadUrl / downloadUrl
        val downloadUrl = params.optString("DownloadUrl", "").trim().takeIf { it.isNotBlank() }
            ?: params.optString("downloadUrl", "").trim().takeIf { it.isNotBlank() }
            ?: ""
        // Example: ".../ABC-offline.zip?token=1" keeps the last path segment and drops the query,
        // giving "ABC-offline.zip".
        val fileName = if (downloadUrl.isNotBlank()) {
            downloadUrl.substringAfterLast('/').trim().substringBefore('?').trim()
        } else ""
        val objectId = if (fileName.isNotBlank()) {
            // The "-offline.zip" suffix is removed case-insensitively. "ABC-offline.zip" becomes
            // "ABC". "ABC.zip" has no such suffix and stays "ABC.zip".
            fileName.replace(Regex("-offline\\.zip$", RegexOption.IGNORE_CASE), "")
        } else ""
        // If "ExternalId" is present, its value is used even when blank, and "externalId" is not
        // consulted. DownloadUrl above instead falls through to the other casing when the first
        // one is blank.
        val externalIdParam = params.optString("ExternalId", params.optString("externalId", "")).trim()
        var titleParam = params.optString("Title", params.optString("title", "")).trim()
        var coverUrlParam = params.optString("CoverUrl", params.optString("coverUrl", "")).trim()

        // All reads and writes of resourceMetaCache synchronize on the map itself, because
        // getResourceDetail fills it from worker threads.
        synchronized(resourceMetaCache) {
            // Keys are tried in this order and the first cached entry wins. Cached values only
            // fill a Title or CoverUrl that arrived blank. Example: for "ABC-Epub.zip" the
            // objectId key stays "ABC-Epub.zip", but the third key strips ".zip" and then "-Epub",
            // giving "ABC".
            val keysInOrder = listOf(
                normResourceKey(externalIdParam),
                normResourceKey(objectId),
                // 有些资源只给了不带 -offline 的 zip 名
                normResourceKey(fileName.replace(Regex("\\.zip$", RegexOption.IGNORE_CASE), ""))
            ).filter { it.isNotBlank() }

            val meta = keysInOrder.firstNotNullOfOrNull { resourceMetaCache[it] }
            if (titleParam.isBlank()) titleParam = meta?.title.orEmpty()
            if (coverUrlParam.isBlank()) coverUrlParam = meta?.coverUrl.orEmpty()
        }
        // The URL is validated only after the cache lookup. A blank URL answers Code 400 on the
        // caller's thread.
        if (downloadUrl.isBlank()) {
            callback.invoke(JSONObject().apply {
                put("Code", 400)
                put("Success", false)
                put("Description", "DownloadUrl 必填")
                put("Data", JSONObject.NULL)
            })
            return
        }
        "downloadResourceFile: 开始 -> url=$downloadUrl, fileName=$fileName, objectId=$objectId"
        // 当前下载进度文本
        val progressText = arrayOf("下载进度：0%")
        val appContext = context.applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        val progressToast = arrayOfNulls<Toast>(1)
        val fallbackProgressDialog = arrayOfNulls<Dialog>(1)
        val fallbackProgressText = arrayOfNulls<TextView>(1)
        val fallbackUpdater = arrayOfNulls<Runnable>(1)

        // This touches Toast, Dialog and Handler state, so it is only called from runnables posted
        // to mainHandler. dismiss is wrapped in runCatching because the dialog's window may
        // already be gone.
        fun dismissProgressUi() = downloadResourceFileDismissProgressUi(
            fallbackUpdater, progressToast, fallbackProgressDialog, fallbackProgressText, mainHandler
        )

        // 同一文件包下载中不重复下载；已解压的书不再下载
        val downloadKey = objectId.ifBlank { downloadUrl }
        if (!synchronized(downloadingOfflineKeys) { downloadingOfflineKeys.add(downloadKey) }) {
            showDownloadingToast(appContext, callback)
            return
        }
        val bookDir = File(LocalReaderExtension.getOfflineSandboxRoot(appContext), objectId)
        if (objectId.isNotBlank() && bookDir.listFiles()?.isNotEmpty() == true) {
            synchronized(downloadingOfflineKeys) { downloadingOfflineKeys.remove(downloadKey) }
            showAlreadyDownloaded(appContext, callback, bookDir, this)
            return
        }
        mainHandler.post {
            showProgressUi(context, this, appContext, progressText, progressToast, fallbackUpdater, mainHandler, fallbackProgressText, fallbackProgressDialog)
        }

        // This scope is not tied to any lifecycle. The download and the final callback still run
        // after the Activity is finished.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val offlineRoot = LocalReaderExtension.getOfflineSandboxRoot(appContext)
                if (!offlineRoot.exists()) offlineRoot.mkdirs()
                // When objectId is blank, a millisecond timestamp names the directory, so repeated
                // calls do not share one.
                val dir = File(offlineRoot, objectId.ifBlank { "offline_${System.currentTimeMillis()}" })
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                var downloadErr: Exception? = null
                try {
                    ReaderNetwork.downloadFile(
                        downloadUrl = downloadUrl,
                        targetFile = file,
                        progressCallback = { bytesRead, contentLength ->
                            if (contentLength > 0) {
                                "downloadResourceFile: 进度 bytesRead=$bytesRead, contentLength=$contentLength"
                                // Percent is computed in Long before narrowing. Example: 5,242,880
                                // of 10,485,760 bytes gives 50. When the length is unknown (0 or
                                // negative), no update is made.
                                val percent = ((bytesRead * 100) / contentLength).toInt()
                                progressText[0] = "下载进度：${percent}%"

                                // 更新进度对话框（或 Toast）的文本
                                mainHandler.post { updateProgressUi(fallbackProgressText, progressText, progressToast) }
                            }
                        }
                    )
                } catch (e: Exception) {
                    downloadErr = e
                    "downloadResourceFile: 异常 -> ${e.message}"
                }

                // On download failure, Data carries "code" = objectId so JS can tell which
                // resource failed. Nothing is extracted in that case.
                if (downloadErr != null) {
                    mainHandler.post {
                        dismissProgressUi()
                        // Callbacks after the download starts are delivered on the main thread.
                        // The early Context and URL failures answer on the caller's thread
                        // instead.
                        callback.invoke(
                            JSONObject().apply {
                                put("Code", 500)
                                put("Success", false)
                                put("Description", "下载失败")
                                put("Data", JSONObject().apply {
                                    put("code", objectId)
                                })
                            }
                        )
                    }
                    return@launch
                }

                // The archive is extracted into the same directory it was downloaded into. Any
                // exception here is caught by the outer catch, not by the download-failure branch.
                unzipToDirectory(file, dir)
                // The archive is deleted before calcDirectorySizeBytes runs, so the reported size
                // covers only the extracted content and not the zip itself.
                file.delete()

                // Without a supplied or cached title, the objectId derived from the zip name is
                // used as the title.
                val parsedTitle = when {
                    titleParam.isNotBlank() -> titleParam
                    else -> objectId
                }
                val parsedSize = calcDirectorySizeBytes(dir)
                val dirPath = dir.absolutePath
                "downloadResourceFile: 下载并解析完成 -> dirPath=$dirPath"

                // The cover is saved inside the resource directory. The CoverUrl returned to JS is
                // that local absolute path, or "" when there is no URL or the download fails.
                val finalCoverUrl = if (coverUrlParam.isNotBlank()) {
                    downloadCoverToLocal(coverUrlParam, dir)
                } else ""
                // Kept beside the book, where the downloads' list reads its title and cover.
                LocalReaderExtension.writeOfflineMetadata(LocalReaderExtension.resolveOfflineBookRoot(dirPath) ?: dir,
                    parsedTitle, coverUrlParam, downloadUrl, finalCoverUrl)
                "downloadResourceFile: 最终 Title=$parsedTitle, CoverUrl=${if (finalCoverUrl.isNotBlank()) "已下载" else if (coverUrlParam.isNotBlank()) "下载失败" else "无"}"

                mainHandler.post {
                    dismissProgressUi()
                    callback.invoke(
                        JSONObject().apply {
                            put("Code", 200)
                            put("Success", true)
                            put("Description", "")
                            put("Data", JSONObject().apply {
                                put("title", parsedTitle)
                                put("subTitle", "")
                                put("size", parsedSize)
                                put("dirPath", dirPath)
                                put("CoverUrl", finalCoverUrl)
                            })
                        }
                    )
                }
            } catch (e: Exception) {
                mainHandler.post {
                    dismissProgressUi()
                    callback.invoke(
                        JSONObject().apply {
                            put("Code", 200)
                            put("Success", true)
                            put("Description", "")
                            put("Data", JSONObject().apply {
                                put("title", "")
                                put("subTitle", "")
                                put("size", 0L)
                                put("dirPath", "")
                            })
                        }
                    )
                }
            }
        }.invokeOnCompletion { synchronized(downloadingOfflineKeys) { downloadingOfflineKeys.remove(downloadKey) } }
    }

    override fun checkFileDownloaded(
        externalId: String,
        callback: (JSONObject) -> Unit
    ) {
        val ctx = context
        if (ctx == null) {
            callback.invoke(JSONObject().apply {
                put("Success", false)
                put("Code", 500)
                put("Description", "Context is null")
                put("Data", JSONObject().apply { put("IsDownloaded", false) })
            })
            return
        }
        // Results are delivered on this worker thread, except for the null-Context answer, which
        // comes on the caller's thread.
        Thread {
            try {
                val root = LocalReaderExtension.getOfflineSandboxRoot(ctx)
                // A missing root answers "not downloaded" with Success true. This runs before the
                // blank-id check, so a blank ExternalId also gets Success true when there is no
                // root.
                if (!root.exists() || !root.isDirectory) {
                    callback.invoke(JSONObject().apply {
                        put("Success", true)
                        put("Code", 200)
                        put("Description", "成功")
                        put("Data", JSONObject().apply { put("IsDownloaded", false) })
                    })
                    return@Thread
                }
                val code = externalId.trim()
                if (code.isBlank()) {
                    callback.invoke(JSONObject().apply {
                        put("Success", false)
                        put("Code", 400)
                        put("Description", "ExternalId 不能为空")
                        put("Data", JSONObject().apply { put("IsDownloaded", false) })
                    })
                    return@Thread
                }
                // 离线目录可能为 code、code-offline、resource_code、code-Epub 或 code-Pdf
                val candidateDirs = listOf(
                    File(root, code),
                    File(root, "$code-offline"),
                    File(root, "resource_$code"),
                    File(root, "$code-Epub"),
                    File(root, "$code-Pdf")
                )

                val isDownloaded = candidateDirs.any { dir -> dirHasValidContent(dir) }
                "checkFileDownloaded: externalId=$code, isDownloaded=$isDownloaded"
                callback.invoke(JSONObject().apply {
                    put("Success", true)
                    put("Code", 200)
                    put("Description", "成功")
                    put("Data", JSONObject().apply { put("IsDownloaded", isDownloaded) })
                })
            } catch (e: Exception) {
                Log.e(TAG, "checkFileDownloaded failed: externalId=$externalId, ${e.message}", e)
                callback.invoke(JSONObject().apply {
                    put("Success", false)
                    put("Code", 500)
                    put("Description", e.message ?: "检查失败")
                    put("Data", JSONObject().apply { put("IsDownloaded", false) })
                })
            }
        }.start()
    }

    /**
     * A directory is valid if detail.json or tableList.json is at its top level, or if it has
     * exactly one subdirectory that holds detail.json. Plain files beside that subdirectory do not
     * count, but a second subdirectory makes it invalid.
     */
    private fun dirHasValidContent(dir: File): Boolean {
        if (!dir.isDirectory) return false
        if (File(dir, "detail.json").exists() || File(dir, "tableList.json").exists()) return true
        // zip 根下多一层 code 子目录时也算有效
        val oneSub = dir.listFiles()?.filter { it.isDirectory }
        if (oneSub?.size == 1 && File(oneSub!!.first(), "detail.json").exists()) return true
        return false
    }

    /** 将 zip 解压到目标目录。先用默认编码；Android 11+ 上遇到 MALFORMED 时依次用 GBK、CP437 重试 */
    private fun unzipToDirectory(zipFile: File, root: File) {
        val canonicalRoot = root.canonicalPath
        // null stands for ZipInputStream's default UTF-8 decoding and is always tried first. GBK
        // and CP437 are added only on API 30+, so older devices make a single attempt.
        val charsets = mutableListOf<Charset?>(null).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                add(Charset.forName("GBK"))
                add(Charset.forName("CP437"))
            }
        }
        var lastMalformed: Exception? = null
        for (charset in charsets) {
            if (charset != null) {
                root.listFiles()?.forEach { it.deleteRecursively() }
                "unzipToDirectory: 使用 ${charset.name()} 重试解压"
            }
            try {
                unzipWithCharset(zipFile, root, canonicalRoot, charset)
                return
            } catch (e: Exception) {
                // Only an IllegalArgumentException whose message contains "MALFORMED" counts as an
                // entry-name decoding failure and moves on to the next charset. Every other
                // exception is rethrown at once.
                val isMalformed = (e is IllegalArgumentException) &&
                    (e.message?.contains("MALFORMED") == true)
                if (isMalformed) {
                    lastMalformed = e
                    "unzipToDirectory: zip=${zipFile.absolutePath}, 编码 ${charset?.name() ?: "default"} 解码失败 MALFORMED: ${e.message}"
                    continue
                }
                Log.e(TAG, "unzipToDirectory: zip=${zipFile.absolutePath}, 异常=${e.message}", e)
                throw e
            }
        }
        // This is reached only when every charset failed with MALFORMED. Since the list is never
        // empty, lastMalformed is set by then.
        throw lastMalformed ?: RuntimeException("unzip failed: MALFORMED with all charsets")
    }

    private fun unzipWithCharset(zipFile: File, root: File, canonicalRoot: String, charset: Charset?) {
        // The explicit charset is used only when one is given and the API level is 30 or higher.
        // Otherwise the default constructor is used.
        val zip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && charset != null) {
            ZipInputStream(zipFile.inputStream().buffered(), charset)
        } else {
            ZipInputStream(zipFile.inputStream().buffered())
        }
        zip.use { stream ->
            var entry = stream.nextEntry
            while (entry != null) {
                val name = entry.name
                try {
                    // Any entry name containing ".." or starting with "/" is skipped, even a
                    // harmless one like "a..b.txt". The canonical-path check below catches the
                    // cases this text test misses.
                    if (name.contains("..") || name.startsWith("/")) {
                        stream.closeEntry()
                        entry = stream.nextEntry
                        continue
                    }
                    val outFile = File(root, name)
                    val canonicalOut = outFile.canonicalPath
                    // The prefix test appends File.separator so a sibling such as "/data/bookX" is
                    // not taken as inside "/data/book". Entries whose canonical path lands outside
                    // root are skipped without writing anything.
                    if (!canonicalOut.startsWith(canonicalRoot + File.separator) && canonicalOut != canonicalRoot) {
                        stream.closeEntry()
                        entry = stream.nextEntry
                        continue
                    }
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        FileOutputStream(outFile).use { out -> stream.copyTo(out) }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "unzipToDirectory: zip=${zipFile.absolutePath}, 出错条目=$name, 异常=${e.message}", e)
                    throw e
                }
                stream.closeEntry()
                // A failure while reading the next entry header is logged with the name of the
                // previous entry, since that is the last name known.
                entry = try {
                    stream.nextEntry
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "unzipToDirectory: zip=${zipFile.absolutePath}, 读取下一条目时失败(上一条目=$name), 异常=${e.message}",
                        e
                    )
                    throw e
                }
            }
        }
    }

    // ==================== 资源管理 ====================

    override fun getResourceAuth(externalId: String, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "getResourceAuth",
            requestUrl = Endpoints.authorizeContent,
            httpMethod = "POST",
            params = mapOf("externalId" to externalId),
        )
        Thread {
            val result = ReaderNetwork.authorizeContentRaw(externalId)
            val out = result.getOrElse { e ->
                Log.e(TAG, "AuthorizeContent failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun getResourceDetail(
        externalId: String,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "getResourceDetail",
            requestUrl = "${Endpoints.contentDetail}?externalId=$externalId",
            httpMethod = "GET",
            params = mapOf("externalId" to externalId)
        )
        Thread {
            // The failure envelope here has no Description field.
            val result = ReaderNetwork.getContentDetail(mapOf("externalId" to externalId))
            val out = result.getOrElse { e ->
                Log.e(TAG, "getResourceDetail failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Data", JSONObject.NULL)
                }
            }

            // 缓存 Title/CoverUrl：用于下载文件包时补齐
            runCatching {
                // Title and CoverUrl are read from Data when it is an object, otherwise from the
                // top level. A blank Data field falls back to the top-level one.
                val data = out.optJSONObject("Data") ?: out
                val title = data.optString("Title", out.optString("Title", "")).trim()
                val coverUrl = data.optString("CoverUrl", out.optString("CoverUrl", "")).trim()
                // Nothing is cached when both Title and CoverUrl are blank.
                if (title.isNotBlank() || coverUrl.isNotBlank()) {
                    synchronized(resourceMetaCache) {
                        val meta = ResourceMeta(title = title, coverUrl = coverUrl)
                        // 同时用 externalId / Data.ExternalId / Data.ObjectId 作为 key
                        val keys = listOf(
                            externalId,
                            data.optString("ExternalId", ""),
                            data.optString("ObjectId", ""),
                            out.optString("ExternalId", ""),
                            out.optString("ObjectId", ""),
                        ).mapNotNull { normResourceKey(it).takeIf { k -> k.isNotBlank() } }
                        for (k in keys) resourceMetaCache[k] = meta
                    }
                }
            }
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun getResourceDirectory(
        externalId: String,
        isRecursive: Boolean,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "getResourceDirectory",
            requestUrl = "${Endpoints.tableList}?externalId=$externalId",
            httpMethod = "GET",
            params = mapOf("externalId" to externalId, "isRecursive" to isRecursive),
        )
        Thread {
            // When the SDK has no headers configured, a fixed JSON Content-Type and User-Agent are
            // sent instead.
            val headers = ReaderSDK.headers.ifEmpty {
                mapOf("Content-Type" to "application/json", "User-Agent" to "ReaderSDK/1.0")
            }
            val result = ReaderNetwork.getTableListRaw(externalId, headers = headers)
            val out = result.getOrElse { e ->
                Log.e(TAG, "GetTableList failed: ${e.message}", e)
                e.printStackTrace()
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    /**
     * Unlike the other network calls, this one does not start a thread. It blocks the caller until
     * the request returns, and the callback fires on that same thread. Ps defaults to 20 and Cp to
     * 1.
     */
    override fun fulltextSearch(params: JSONObject, callback: (JSONObject) -> Unit) {
        val ps = params.optInt("Ps", 20)
        val cp = params.optInt("Cp", 1)
        val skuExternalId = params.optString("SkuExternalId")
        val keyWord = params.optString("KeyWord")
        System.currentTimeMillis()
        logRequest(
            "FullTextSearch",
            Endpoints.fullTextSearch,
            "GET",
            mapOf("ps" to ps, "cp" to cp, "skuexternalid" to skuExternalId, "keyword" to keyWord),
            null
        )
        val result = ReaderNetwork.getFullTextSearch(ps, cp, skuExternalId, keyWord)
        val out = result.getOrElse { e ->
            Log.e(TAG, "CreateChapterHistory failed: ${e.message}", e)
            JSONObject().apply {
                put("Code", 500)
                put("Success", false)
                put("Description", e.message ?: "")
                put("Data", JSONObject.NULL)
            }
        }
        "CreateChapterHistory response: $out"
        callback.invoke(stringifyNumbers(out) as JSONObject)
    }





    // ==================== 笔记和划线 ====================

    override fun getNoteList(
        objectId: String,
        page: Int,
        pageSize: Int,
        noteType: Int,
        isPublic: Int?,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "getNoteList",
            requestUrl = Endpoints.notebookList,
            httpMethod = "GET",
            params = mapOf(
                "onlyLine" to noteType,
                "objectId" to objectId,
                "cp" to page,
                "ps" to pageSize,
                "isPublic" to isPublic
            ),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.getNotebookList(
                noteType,
                objectId,
                page,
                pageSize,
                isPublic
            )
            val out = result.fold(
                onSuccess = { response ->
                    val success = if (response.has("Success")) response.optBoolean("Success") else true
                    val code = if (response.has("Code")) response.optInt("Code") else if (success) 200 else 500
                    logResult(
                        "getNoteList",
                        ReaderBridgeResult(success, code, if (success) "获取笔记列表成功" else "获取笔记列表失败", null),
                        startTimeMs = startTime
                    )
                    response
                },
                onFailure = { e ->
                    Log.e(TAG, "Notebook/List failed: ${e.message}", e)
                    logResult(
                        "getNoteList",
                        ReaderBridgeResult(false, 500, "获取笔记列表失败:${e.message}", null),
                        startTimeMs = startTime
                    )
                    JSONObject().apply {
                        put("Code", 500)
                        put("Success", false)
                        put("Data", JSONObject.NULL)
                    }
                }
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun getMarkingList(
        objectId: String,
        page: Int,
        pageSize: Int,
        onlyLine: Int,
        isPublic: Int?,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "getMarkingList",
            requestUrl = Endpoints.notebookList,
            httpMethod = "GET",
            params = mapOf(
                "onlyLine" to onlyLine,
                "objectId" to objectId,
                "cp" to page,
                "ps" to pageSize,
                "isPublic" to isPublic
            ),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.getNotebookList(
                onlyLine,
                objectId,
                page,
                pageSize,
                isPublic
            )
            val out = result.fold(
                onSuccess = { response ->
                    val success = if (response.has("Success")) response.optBoolean("Success") else true
                    val code = if (response.has("Code")) response.optInt("Code") else if (success) 200 else 500
                    val bridgeResult =
                        ReaderBridgeResult(success, code, if (success) "获取划线列表成功" else "获取划线列表失败", null)
                    if (response.has("Data")) {
                        val dataObj = response.opt("Data")
                        if (dataObj is JSONObject) {
                            val datas = dataObj.optJSONArray("Datas")
                            if (datas != null) {
                                for (i in 0 until datas.length()) {
                                    val item = datas.optJSONObject(i) ?: continue
                                    // These three fields are turned into strings whatever their
                                    // numeric type, Int included. stringifyNumbers alone would
                                    // leave Int ids numeric.
                                    if (item.opt("Id") is Number) item.put("Id", item.opt("Id").toString())
                                    if (item.opt("ObjectId") is Number) item.put("ObjectId", item.opt("ObjectId").toString())
                                    if (item.opt("UserId") is Number) item.put("UserId", item.opt("UserId").toString())
                                }
                            }
                        }
                    }
                    logResult(
                        "getMarkingList",
                        bridgeResult,
                        startTimeMs = startTime
                    )
                    response
                },
                onFailure = { e ->
                    Log.e(TAG, "Notebook/List failed: ${e.message}", e)
                    logResult(
                        "getMarkingList",
                        ReaderBridgeResult(false, 500, "获取划线列表失败:${e.message}", null),
                        startTimeMs = startTime
                    )
                    JSONObject().apply {
                        put("Code", 500)
                        put("Success", false)
                        put("Data", JSONObject.NULL)
                    }
                }
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun updateNote(
        params: JSONObject,
        callback: (JSONObject) -> Unit
    ) {
        // Id and Contents are sent as "id" and "contents", while "IsPublic" keeps its capital. All
        // three go as strings, "" when absent.
        val data = JSONObject().apply {
            put("id", optStringMulti(params, listOf("Id", "id"), ""))
            put("contents", optStringMulti(params, listOf("Contents", "contents"), ""))
            put("IsPublic", optStringMulti(params, listOf("IsPublic", "isPublic"), ""))
        }
        logRequest(
            method = "updateNote",
            requestUrl = Endpoints.notebookUpdate,
            httpMethod = "POST",
            params = data.keys().asSequence().associateWith { key -> data.opt(key) },
        )
        Thread {
            val result = ReaderNetwork.updateNotebookRaw(data)
            val out = result.getOrElse { e ->
                Log.e(TAG, "Notebook/Update failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun deleteNote(ids: String, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "deleteNote",
            requestUrl = Endpoints.notebookDelete,
            httpMethod = "POST",
            params = mapOf("id" to ids),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.deleteNotebook(ids)
            val out = result.fold(
                onSuccess = { response ->
                    val success = if (response.has("Success")) response.optBoolean("Success") else true
                    val code = if (response.has("Code")) response.optInt("Code") else if (success) 200 else 500
                    logResult(
                        "deleteNote",
                        ReaderBridgeResult(success, code, if (success) "删除笔记成功" else "删除笔记失败", null),
                        startTimeMs = startTime
                    )
                    if (response.has("Data")) {
                        val dataObj = response.opt("Data")
                        // A numeric Data, such as a deleted count or id, is sent to JS as a string
                        // whatever its width.
                        if (dataObj is Number) response.put("Data", dataObj.toString())
                    }
                    response
                },
                onFailure = { e ->
                    Log.e(TAG, "Notebook/Delete failed: ${e.message}", e)
                    logResult(
                        "deleteNote",
                        ReaderBridgeResult(false, 500, "删除笔记失败:${e.message}", null),
                        startTimeMs = startTime
                    )
                    JSONObject().apply {
                        put("Code", 500)
                        put("Success", false)
                        put("Data", JSONObject.NULL)
                    }
                }
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    /*删除划线，等同于删除笔记*/
    override fun deleteMarking(ids: String, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "deleteMarking",
            requestUrl = Endpoints.notebookDelete,
            httpMethod = "POST",
            params = mapOf("id" to ids),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.deleteNotebook(ids)
            val out = result.fold(
                onSuccess = { response ->
                    val success = if (response.has("Success")) response.optBoolean("Success") else true
                    val code = if (response.has("Code")) response.optInt("Code") else if (success) 200 else 500
                    logResult(
                        "deleteMarking",
                        ReaderBridgeResult(success, code, if (success) "删除划线成功" else "删除划线失败", null),
                        startTimeMs = startTime
                    )
                    if (response.has("Data")) {
                        val dataObj = response.opt("Data")
                        // Same as deleteNote: a numeric Data becomes a string.
                        if (dataObj is Number) response.put("Data", dataObj.toString())
                    }
                    response
                },
                onFailure = { e ->
                    Log.e(TAG, "Notebook/Delete failed: ${e.message}", e)
                    logResult(
                        "deleteMarking",
                        ReaderBridgeResult(false, 500, "删除划线失败:${e.message}", null),
                        startTimeMs = startTime
                    )
                    JSONObject().apply {
                        put("Code", 500)
                        put("Success", false)
                        put("Data", JSONObject.NULL)
                    }
                }
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun createNote(params: JSONObject, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "createNote",
            requestUrl = Endpoints.notebookCreate,
            httpMethod = "POST",
            params = mapOf(
                "Start" to params.optString("Start"),
                "End" to params.optString("End"),
                "Contents" to params.optString("Contents"),
                "objectId" to params.optString("objectId"),
                "onlyLine" to params.optString("onlyLine"),
                "lineType" to params.optString("lineType"),
                "LineColor" to params.optString("LineColor"),
                "isPublic" to params.optString("isPublic"),
                "objectContent" to params.optString("objectContent"),
                "tableId" to params.optString("TableId"),
                "chapterTitle" to params.optString("ChapterTitle")
            ),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            // params are forwarded as received. createMarking instead rebuilds them with fixed key
            // casing and defaults.
            val result = ReaderNetwork.createNotebook(params)
            val out = result.getOrElse { e ->
                Log.e(TAG, "Notebook.create (note) failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Data", JSONObject.NULL)
                }
            }
            if (out.has("Data")) {
                val dataObj = out.opt("Data")
                if (dataObj is Number) out.put("Data", dataObj.toString())
            }
            // Unlike the list handlers, a missing Success counts as failure and a missing Code as
            // 500 here. Both are used only for the log.
            val success = out.optBoolean("Success", false)
            val code = if (out.has("Code")) out.optInt("Code") else 500
            logResult(
                "createNote",
                ReaderBridgeResult(success, code, if (success) "创建笔记成功" else "创建笔记失败", out.opt("Data")),
                startTimeMs = startTime
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun createMarking(params: JSONObject, callback: (JSONObject) -> Unit) {
        // Every field is sent as a string. Defaults are onlyLine "1", lineType "1" and isPublic
        // "0". Start, End, Contents and LineColor keep their capitalized keys, while the rest are
        // sent in camelCase.
        val data = JSONObject().apply {
            put("Start", optStringMulti(params, listOf("Start"), ""))
            put("End", optStringMulti(params, listOf("End"), ""))
            put("Contents", optStringMulti(params, listOf("Contents"), ""))
            put("objectId", optStringMulti(params, listOf("objectId", "ObjectId"), ""))
            put("onlyLine", optStringMulti(params, listOf("onlyLine", "OnlyLine"), "1"))
            put("lineType", optStringMulti(params, listOf("lineType", "LineType"), "1"))
            put("LineColor", optStringMulti(params, listOf("LineColor", "lineColor"), ""))
            put("isPublic", optStringMulti(params, listOf("isPublic", "IsPublic"), "0"))
            put("objectContent", optStringMulti(params, listOf("objectContent", "ObjectContent"), ""))
            put("tableId", optStringMulti(params, listOf("tableId", "TableId"), ""))
            put("chapterTitle", optStringMulti(params, listOf("chapterTitle", "ChapterTitle"), ""))
        }
        logRequest(
            method = "createMarking",
            requestUrl = Endpoints.notebookCreate,
            httpMethod = "POST",
            params = mapOf(
                "Start" to data.optString("Start"),
                "End" to data.optString("End"),
                "Contents" to data.optString("Contents"),
                "objectId" to data.optString("objectId"),
                "onlyLine" to data.optString("onlyLine"),
                "lineType" to data.optString("lineType"),
                "LineColor" to data.optString("LineColor"),
                "isPublic" to data.optString("isPublic"),
                "objectContent" to data.optString("objectContent"),
                "tableId" to data.optString("tableId"),
                "chapterTitle" to data.optString("chapterTitle")
            ),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.createNotebook(data)
            val out = result.getOrElse { e ->
                Log.e(TAG, "Notebook.create failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Data", JSONObject.NULL)
                }
            }
            if (out.has("Data")) {
                val dataObj = out.opt("Data")
                if (dataObj is Number) out.put("Data", dataObj.toString())
            }
            val success = out.optBoolean("Success", false)
            val code = if (out.has("Code")) out.optInt("Code") else 500
            logResult(
                "createMarking",
                ReaderBridgeResult(success, code, if (success) "创建划线/笔记成功" else "创建划线/笔记失败", out.opt("Data")),
                startTimeMs = startTime
            )
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }


    // ==================== 书签 ====================

    override fun getBookmarkList(
        objectId: String,
        page: Int,
        pageSize: Int,
        format: String?,
        callback: (JSONObject) -> Unit
    ) {
        logRequest(
            method = "getBookmarkList",
            requestUrl = Endpoints.bookmarkList,
            httpMethod = "GET",
            params = mapOf("ps" to pageSize, "cp" to page, "objectId" to objectId, "format" to format),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.getBookmarkList(pageSize, page, objectId, format.orEmpty())
            val out = result.getOrElse { e ->
                Log.e(TAG, "BookmarkList failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            if (out.has("Data")) {
                val dataObj = out.opt("Data")
                if (dataObj is JSONObject) {
                    val datas = dataObj.optJSONArray("Datas")
                    if (datas != null) {
                        for (i in 0 until datas.length()) {
                            val item = datas.optJSONObject(i) ?: continue
                            // As with the marking list, Id, ObjectId and UserId in each Datas item
                            // always reach JS as strings, even when small.
                            if (item.opt("Id") is Number) item.put("Id", item.opt("Id").toString())
                            if (item.opt("ObjectId") is Number) item.put("ObjectId", item.opt("ObjectId").toString())
                            if (item.opt("UserId") is Number) item.put("UserId", item.opt("UserId").toString())
                        }
                    }
                }
            }
            "getBookmarkList done in ${System.currentTimeMillis() - startTime}ms"
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun createBookmark(params: JSONObject, callback: (JSONObject) -> Unit) {
        // format 优先用 params 内的 format/Format，否则用 mediaType
        val formatValue = optStringMulti(params, listOf("format", "Format"), mediaType).ifBlank { mediaType }
        val data = JSONObject().apply {
            put("objectId", optStringMulti(params, listOf("objectId", "ObjectId"), ""))
            put("position", optStringMulti(params, listOf("position", "Position"), ""))
            put("title", optStringMulti(params, listOf("title", "Title"), ""))
            put("progress", optStringMulti(params, listOf("progress", "Progress"), ""))
            put("abstracts", optStringMulti(params, listOf("abstracts", "Abstracts"), ""))
            val coverUrl = optStringMulti(params, listOf("coverUrl", "CoverUrl"), "")
            // coverUrl is included only when non-blank. Every other field is always present,
            // possibly as "".
            if (coverUrl.isNotBlank()) put("coverUrl", coverUrl)
            put("objectType", optStringMulti(params, listOf("objectType", "ObjectType"), ""))
            put("format", formatValue)
        }
        logRequest(
            method = "createBookmark",
            requestUrl = Endpoints.addBookMark,
            httpMethod = "POST",
            params = data.keys().asSequence().associateWith { key -> data.opt(key) },
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.addBookMark(data)
            val out = result.getOrElse { e ->
                Log.e(TAG, "AddBookMark failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            if (out.has("Data")) {
                val dataObj = out.opt("Data")
                if (dataObj is Number) out.put("Data", dataObj.toString())
            }
            "AddBookMark response: $out"
            "createBookmark done in ${System.currentTimeMillis() - startTime}ms"
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    override fun deleteBookmark(ids: String, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "deleteBookmark",
            requestUrl = Endpoints.deleteBookMark,
            httpMethod = "POST",
            params = mapOf("id" to ids),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.deleteBookMark(ids)
            val out = result.getOrElse { e ->
                Log.e(TAG, "DeleteBookMark failed: ids=$ids, ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            if (out.has("Data")) {
                val dataObj = out.opt("Data")
                if (dataObj is Number) out.put("Data", dataObj.toString())
            }
            "DeleteBookMark response: $out"
            "deleteBookmark done in ${System.currentTimeMillis() - startTime}ms"
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    // ==================== 其它事件 ====================

    override fun createChapterHistory(
        params: JSONObject,
        callback: (JSONObject) -> Unit
    ) {
        val startTableId = optStringMulti(params, listOf("StartTableId", "startTableId"), "")
        // Word counts are read as Long, defaulting to 0 when absent or not numeric.
        val startWordCount = optLongMulti(params, listOf("StartWordCount", "startWordCount"), 0L)
        val tableId = optStringMulti(params, listOf("TableId", "tableId"), "")
        val wordCount = optLongMulti(params, listOf("WordCount", "wordCount"), 0L)
        val objectId = optStringMulti(params, listOf("ObjectId", "objectId"), "")

        logRequest(
            method = "createChapterHistory",
            requestUrl = Endpoints.createChapterHistory,
            httpMethod = "POST",
            params = mapOf(
                "StartTableId" to startTableId,
                "StartWordCount" to startWordCount,
                "TableId" to tableId,
                "WordCount" to wordCount,
                "ObjectId" to objectId
            ),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.createChapterHistory(startTableId, startWordCount, tableId, wordCount, objectId)
            val out = result.getOrElse { e ->
                Log.e(TAG, "CreateChapterHistory failed: ${e.message}", e)
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject.NULL)
                }
            }
            "CreateChapterHistory response: $out"
            "createChapterHistory done in ${System.currentTimeMillis() - startTime}ms"
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }

    /**
     * 创建摘要：交给宿主 App 设置的回调处理，未设置或回调失败时返回空字符串
     */
    override fun createAbstract(text: String): String {
        logRequest(
            method = "createAbstract",
            requestUrl = null,
            httpMethod = null,
            params = mapOf("text" to text),
        )
        // This runs synchronously on the caller's thread. It returns "" when no callback is set or
        // when the callback throws.
        val callback = ReaderSDK.createAbstractCallback ?: return ""
        return try {
            val result = callback(text)
           "createAbstract: App callback returned result, length=${result.length}"
            result
        } catch (e: Exception) {
            Log.e(TAG, "createAbstract: App callback failed: ${e.message}", e)
            ""
        }
    }

    override fun setCurrentPlayChapter(chapterId: String) {

    }

    /**
     * Intentionally does nothing in this default listener.
     */
    override fun setPlayerVisible(visible: Boolean) {

    }

    override fun getReadStatisticInfo(objectId: String, callback: (JSONObject) -> Unit) {
        logRequest(
            method = "getReadStatisticInfo",
            requestUrl = Endpoints.getReadStatisticInfo,
            httpMethod = "GET",
            params = mapOf("ObjectId" to objectId),
        )
        Thread {
            val startTime = System.currentTimeMillis()
            val result = ReaderNetwork.getReadStatisticInfo(objectId)
            val out = result.getOrElse { e ->
                Log.e(TAG, "GetReadStatisticInfo failed: objectId=$objectId, ${e.message}", e)
                // The failure answer still carries Data with Times 0 and Progress 0.0, so JS
                // always finds both fields.
                JSONObject().apply {
                    put("Code", 500)
                    put("Success", false)
                    put("Description", e.message ?: "")
                    put("Data", JSONObject().apply {
                        put("Times", 0)
                        put("Progress", 0.0)
                    })
                }
            }
            val dataObj = out.opt("Data")
            if (dataObj is JSONObject) {
                val item = dataObj
                val timesRaw = item.opt("Times")
                val progressRaw = item.opt("Progress")
                // String values are parsed. Text that does not parse falls back to 0 or 0.0.
                if (timesRaw is String) item.put("Times", runCatching { timesRaw.toLong() }.getOrDefault(0L))
                if (progressRaw is String) item.put("Progress", runCatching { progressRaw.toDouble() }.getOrDefault(0.0))
            }
            "getReadStatisticInfo done in ${System.currentTimeMillis() - startTime}ms"
            callback.invoke(stringifyNumbers(out) as JSONObject)
        }.start()
    }


}
