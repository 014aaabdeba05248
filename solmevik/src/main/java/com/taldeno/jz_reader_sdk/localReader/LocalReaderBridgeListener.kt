/*
 * Implements the reader's JavaScript bridge for offline reading, answering each call through a
 * callback with a JSON envelope of Success, Code, Description and Data. Light calls such as copy,
 * share, config, download refusal and the download check answer at once on the caller's thread.
 * Storage and search calls launch on Dispatchers.IO, and createReadHistory, fulltextSearch and the
 * extension functions at the end of this file switch to Dispatchers.Main before invoking the
 * callback. Most data calls delegate to top-level suspend extensions that reach this listener's
 * database, context and externalId. Local writes of progress and bookmarks are followed by a
 * LocalReaderSyncManager.syncSingleDataItem call that names the data kind.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.js.ReaderBridgeListener
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBookmark
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineProgress
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import java.io.File
import com.taldeno.jz_reader_sdk.localReader.createBookmark as createBookmarkCoroutine
import com.taldeno.jz_reader_sdk.localReader.createChapterHistory as createChapterHistoryCoroutine
import com.taldeno.jz_reader_sdk.localReader.createMarking as createMarkingCoroutine
import com.taldeno.jz_reader_sdk.localReader.createNote as createNoteCoroutine
import com.taldeno.jz_reader_sdk.localReader.createReadDuration as createReadDurationCoroutine
import com.taldeno.jz_reader_sdk.localReader.deleteBookmark as deleteBookmarkCoroutine
import com.taldeno.jz_reader_sdk.localReader.deleteMarking as deleteMarkingCoroutine
import com.taldeno.jz_reader_sdk.localReader.deleteNote as deleteNoteCoroutine
import com.taldeno.jz_reader_sdk.localReader.getBookmarkList as getBookmarkListCoroutine
import com.taldeno.jz_reader_sdk.localReader.getMarkingList as getMarkingListCoroutine
import com.taldeno.jz_reader_sdk.localReader.getNoteList as getNoteListCoroutine
import com.taldeno.jz_reader_sdk.localReader.getReadHistory as getReadHistoryCoroutine
import com.taldeno.jz_reader_sdk.localReader.getReadStatisticInfo as getReadStatisticInfoCoroutine
import com.taldeno.jz_reader_sdk.localReader.getResourceAuth as getResourceAuthCoroutine
import com.taldeno.jz_reader_sdk.localReader.getResourceDetailInternal as getResourceDetailCoroutine
import com.taldeno.jz_reader_sdk.localReader.getResourceDirectoryInternal as getResourceDirectoryCoroutine
import com.taldeno.jz_reader_sdk.localReader.updateNote as updateNoteCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 本地阅读桥接监听器（所有离线 Js 接口统一管理）
 */
class LocalReaderBridgeListener(
    internal val context: Context,
    internal val externalId: String,
    internal val mediaType: String = "epub", // 媒体类型："epub" 或 "pdf"
    internal val filePath: String? = null // 可选的文件路径（用于直接打开文件）
) : ReaderBridgeListener {

    /**
     * Obtained once per listener from LocalReaderDatabase.getDatabase(context); the extension
     * functions read and write through this same instance.
     */
    internal val database = LocalReaderDatabase.getDatabase(context)
    /**
     * Long totals keyed by String, internal so the extension functions in this module can reach
     * it.
     */
    internal val totalWordCountCache = mutableMapOf<String, Long>()

    /**
     * 获取 externalId（供外部访问）
     */
    fun getDirectoryExternalId(): String = externalId
    /**
     * Same value as getDirectoryExternalId(); the JvmName keeps this property's getter from
     * clashing on the JVM with that explicit function, which would otherwise share its signature.
     */
    val directoryExternalId: String @JvmName("directoryExternalIdValue") get() = externalId

    companion object {
        private const val TAG = "LocalReader"

        /**
         * Debug-level log under the same "LocalReader" tag as TAG; it lives in the companion so
         * the top-level extensions can call it as LocalReaderBridgeListener.logCallback.
         */
        fun logCallback(method: String, response: JSONObject) {
            Log.d("LocalReader", "$method callback: $response")
        }

        /**
         * 依次读取 key、altKey，支持字符串和数字形式的长整型，读取失败时返回 default
         */
        fun optLongSafe(json: JSONObject, key: String, altKey: String, default: Long): Long {
            // opt gives null only for a missing key, so altKey is tried only when key is absent; a
            // JSON null under key is JSONObject.NULL, which stops the fallback and lands in the
            // else branch, returning default.
            val value = json.opt(key) ?: json.opt(altKey) ?: return default
            // Examples: {"Id":" 42 "} gives 42 after trimming, {"id":3.9} with key "Id" missing
            // gives 3 because toLong truncates, and {"Id":"abc"} gives default.
            return when (value) {
                is String -> value.trim().toLongOrNull() ?: default
                is Number -> value.toLong()
                else -> default
            }
        }
    }

    /**
     * The externalId parameter shadows the listener's property, so the lookup uses the id the
     * caller passes in.
     */
    override fun checkFileDownloaded(externalId: String, callback: (JSONObject) -> Unit) {
        // 目录下存在 detail.json / tableList.json，或仅有一个含 detail.json 的子目录时视为已下载
        fun dirHasValidContent(dir: File): Boolean {
            if (!dir.isDirectory) return false
            if (File(dir, "detail.json").exists() || File(dir, "tableList.json").exists()) return true
            // A directory with no marker files still counts when it holds exactly one subdirectory
            // containing detail.json, e.g. root/123/v1/detail.json; two or more subdirectories
            // never count.
            val subDirs = dir.listFiles()?.filter { it.isDirectory }
            if (subDirs?.size == 1 && File(subDirs[0], "detail.json").exists()) return true
            return false
        }

        try {
            // A missing sandbox root is reported as success with IsDownloaded false rather than as
            // an error.
            val rootDir = LocalReaderExtension.getOfflineSandboxRoot(context)
            if (!rootDir.exists() || !rootDir.isDirectory) {
                val response = JSONObject()
                response.put("Success", true)
                response.put("Code", 200)
                response.put("Description", "成功")
                response.put("Data", JSONObject().apply { put("IsDownloaded", false) })
                callback.invoke(response)
                return
            }
            // The root check runs first, so a blank id with no sandbox root gets 200 and false
            // instead of the 400 below.
            val normalizedExternalId = externalId.trim()
            if (normalizedExternalId.isBlank()) {
                val response = JSONObject()
                response.put("Success", false)
                response.put("Code", 400)
                response.put("Description", "ExternalId 不能为空")
                response.put("Data", JSONObject().apply { put("IsDownloaded", false) })
                callback.invoke(response)
                return
            }
            // For id "123" the directories checked under the root are "123", "123-offline",
            // "resource_123", "123-Epub" and "123-Pdf"; the first one with valid content makes
            // IsDownloaded true.
            val candidateDirNames = listOf(
                normalizedExternalId,
                "$normalizedExternalId-offline",
                "resource_$normalizedExternalId",
                "$normalizedExternalId-Epub",
                "$normalizedExternalId-Pdf"
            )
            val anyDownloaded = candidateDirNames.any { dirHasValidContent(File(rootDir, it)) }
            val response = JSONObject()
            response.put("Success", true)
            response.put("Code", 200)
            response.put("Description", "成功")
            response.put("Data", JSONObject().apply { put("IsDownloaded", anyDownloaded) })
            callback.invoke(response)
        } catch (e: Exception) {
            Log.e(TAG, "checkFileDownloaded failed: $e", e)
            val response = JSONObject()
            response.put("Success", false)
            response.put("Code", 500)
            response.put("Description", e.message ?: "检查失败")
            response.put("Data", JSONObject().apply { put("IsDownloaded", false) })
            callback.invoke(response)
        }
    }

    /**
     * 复制文本内容
     */
    override fun copyText(text: String, callback: (JSONObject) -> Unit) {
        try {
            // as? yields null when the service is not a ClipboardManager, and then the safe call
            // copies nothing.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, text))
        } catch (_: Exception) {
        }
        // Clipboard errors are swallowed above, so the callback always receives a success response
        // with null Data.
        val response = LocalReaderExtension.buildSuccessResponse("", JSONObject.NULL)
        logCallback("copyText", response)
        callback.invoke(response)
    }

    /**
     * 创建摘要
     */
    override fun createAbstract(text: String): String {
        try {
            // Runs synchronously on the caller's thread; an empty string comes back when the SDK
            // callback is unset, returns null or throws.
            return ReaderSDK.createAbstractCallback?.invoke(text) ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "createAbstract: ${e.message}", e)
            return ""
        }
    }

    /**
     * 创建标记
     */
    override fun createMarking(params: JSONObject, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            createMarkingCoroutine(params, callback)
        }
    }

    /**
     * 创建阅读历史
     */
    override fun createReadHistory(resourceId: String, progress: Double, page: String, callback: (JSONObject) -> Unit) {
        // The stored record is keyed by the listener's externalId; the resourceId argument is not
        // read.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val objectId = getDirectoryExternalId()

                // Progress is clamped to the 0..1 fraction range, e.g. 1.3 becomes 1.0 and -0.2
                // becomes 0.0.
                val normalizedProgress = progress.coerceIn(0.0, 1.0)
                // The format comes from whether a page was sent, not from mediaType: a non-blank
                // page means pdf progress, a blank one means epub, and the blank page is stored as
                // null.
                val progressMode = if (page.isNotBlank()) "pdf" else "epub"

                // With no current user the record is stored with an empty userUnique.
                val userId = LocalReaderSyncManager.getUnique() ?: ""
                val item = OfflineProgress(
                    externalId = objectId,
                    format = progressMode,
                    progress = normalizedProgress,
                    page = page.takeIf { it.isNotBlank() },
                    lastReadTime = System.currentTimeMillis(),
                    userUnique = userId
                )

                database.insertProgress(item)

                // Sync is requested only after the insert returns, and with a null item id, unlike
                // createBookmark, which passes the inserted row id.
                LocalReaderSyncManager.syncSingleDataItem(
                    context,
                    objectId,
                    "progress",
                    null
                )

                val response = LocalReaderExtension.buildSuccessResponse("阅读历史保存成功（本地）")
                withContext(Dispatchers.Main) {
                    callback.invoke(response)
                }
            } catch (e: Exception) {
                Log.e(TAG, "createReadHistory: ${e.message}", e)
                val response = LocalReaderExtension.buildErrorResponse(
                    e.message ?: "未知错误"
                )
                withContext(Dispatchers.Main) {
                    callback.invoke(response)
                }
            }
        }
    }

    /**
     * 删除标记
     */
    override fun deleteMarking(ids: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteMarkingCoroutine(ids, callback)
        }
    }

    /**
     * 下载资源文件
     */
    override fun downloadResourceFile(params: JSONObject, callback: (JSONObject) -> Unit) {
        // Downloads are refused outright with an error response, delivered synchronously.
        val response = LocalReaderExtension.buildErrorResponse("本地阅读不支持下载")
        logCallback("downloadResourceFile", response)
        callback.invoke(response)
    }

    /**
     * 全文搜索
     */
    override fun fulltextSearch(params: JSONObject, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // PDF 暂不支持
                if (mediaType.equals("pdf", ignoreCase = true)) {
                    val emptyData = JSONObject().apply {
                        put("RecordCount", 0L)
                        put("ItemList", JSONArray())
                    }
                    withContext(Dispatchers.Main) {
                        callback.invoke(LocalReaderExtension.buildSuccessResponse("全文搜索成功", emptyData))
                    }
                    return@launch
                }

                // optInt with a fallback reads "Ps" first and then "ps", defaulting to 20 per page
                // and page 1; e.g. {"ps":50} gives 50 items per page.
                val ps = params.optInt("Ps", params.optInt("ps", 20))
                val cp = params.optInt("Cp", params.optInt("cp", 1))

                // SkuExternalId（可传入也可不传，不传时使用 getDirectoryExternalId()）
                val objectId = params.optString("SkuExternalId", params.optString("skuexternalid", "")).ifBlank { getDirectoryExternalId() }

                // 关键字
                val keyWord = params.optString("KeyWord", params.optString("keyword", ""))

                // 处理文件路径
                val epubFilePath: String
                val localFileUri: String?

                if (filePath != null && filePath.isNotBlank()) {
                    val file = File(filePath)
                    val dir = if (file.isDirectory) file else file.parentFile
                    epubFilePath = dir?.absolutePath ?: ""
                    localFileUri = dir?.absolutePath?.let { LocalReaderExtension.toLocalFileUri(it) }
                } else {
                    // Without a file path the book is expected under the sandbox root as
                    // "<objectId>-Epub", so this branch always yields a non-blank path.
                    val offlineRoot = LocalReaderExtension.getOfflineSandboxRoot(context)
                    val dirName = "$objectId-Epub"
                    val dir = File(offlineRoot, dirName)
                    epubFilePath = dir.absolutePath
                    localFileUri = LocalReaderExtension.toLocalFileUri(dir.absolutePath)
                }

                // A blank path arises only when the given file has no parent directory.
                if (epubFilePath.isNotBlank()) {
                    // Cached auth data is looked up by objectId first and then by the listener's
                    // id; the first non-null entry supplies the split-file list.
                    val authData = LocalReaderExtension.getCachedAuthData(objectId)
                        ?: LocalReaderExtension.getCachedAuthData(getDirectoryExternalId())
                        ?: LocalReaderExtension.getCachedAuthData(externalId)
                    // SplitFiles may be absent under both spellings, in which case null is passed
                    // to the search.
                    val splitFiles = authData?.optJSONArray("SplitFiles") ?: authData?.optJSONArray("splitFiles")
                    val result = LocalReaderExtension.fulltextSearchInEpub(epubFilePath, keyWord, ps, cp, splitFiles)
                    withContext(Dispatchers.Main) {
                        callback.invoke(result)
                    }
                    return@launch
                }

                // Reached only when no directory could be resolved, and reported as an empty
                // success.
                val emptyData = JSONObject().apply {
                    put("RecordCount", 0L)
                    put("ItemList", JSONArray())
                }
                withContext(Dispatchers.Main) {
                    callback.invoke(LocalReaderExtension.buildSuccessResponse("全文搜索成功", emptyData))
                }
            } catch (e: Exception) {
                Log.e(TAG, "fulltextSearch: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    callback.invoke(LocalReaderExtension.buildErrorResponse(e.message ?: "全文搜索失败"))
                }
            }
        }
    }

    /**
     * 返回上一页
     */
    override fun goBack() {
        // Does nothing unless the context is an Activity; finish runs on the UI thread and is
        // skipped once the activity is already finishing or destroyed.
        val activity = context as? Activity ?: return
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
        }
    }

    override fun searchSelectedText(openUri: String) {
    }

    /**
     * 设置当前播放章节
     */
    override fun setCurrentPlayChapter(chapterId: String) {
        // 音频播放功能暂不处理
    }

    override fun setPlayerVisible(visible: Boolean) {
        // 本地阅读暂不处理
    }

    /**
     * 分享内容
     */
    override fun shareContent(params: JSONObject, callback: (JSONObject) -> Unit) {
        // Reports success with null Data without sharing anything.
        val response = LocalReaderExtension.buildSuccessResponse("", JSONObject.NULL)
        logCallback("shareContent", response)
        callback.invoke(response)
    }

    override fun createBookmark(params: JSONObject, callback: (JSONObject) -> Unit) {
        // Like the other delegating calls, each invocation launches on a new IO scope and leaves
        // result handling to the extension function.
        CoroutineScope(Dispatchers.IO).launch {
            createBookmarkCoroutine(params, callback)
        }
    }

    override fun createChapterHistory(params: JSONObject, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            createChapterHistoryCoroutine(params, callback)
        }
    }

    override fun createNote(params: JSONObject, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            createNoteCoroutine(params, callback)
        }
    }

    override fun createReadDuration(objectId: String, process: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            createReadDurationCoroutine(objectId, process, callback)
        }
    }

    override fun deleteBookmark(ids: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteBookmarkCoroutine(ids, callback)
        }
    }

    override fun deleteNote(ids: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteNoteCoroutine(ids, callback)
        }
    }

    override fun getBookmarkList(
        objectId: String,
        page: Int,
        pageSize: Int,
        chapterExternalId: String?,
        callback: (JSONObject) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // chapterExternalId is not forwarded.
            getBookmarkListCoroutine(objectId, pageSize, page, callback)
        }
    }

    override fun getMarkingList(
        objectId: String,
        page: Int,
        pageSize: Int,
        onlyLine: Int,
        isPublic: Int?,
        callback: (JSONObject) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // onlyLine and isPublic are not forwarded, so they have no effect on the local list.
            getMarkingListCoroutine(objectId, pageSize, page, callback)
        }
    }

    override fun getNoteList(
        objectId: String,
        page: Int,
        pageSize: Int,
        onlyLine: Int,
        isPublic: Int?,
        callback: (JSONObject) -> Unit
    ) {
        // onlyLine and isPublic are not forwarded here either.
        CoroutineScope(Dispatchers.IO).launch {
            getNoteListCoroutine(objectId, pageSize, page, callback)
        }
    }

    override fun getReadHistory(objectId: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getReadHistoryCoroutine(objectId, callback)
        }
    }

    override fun getReadStatisticInfo(objectId: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getReadStatisticInfoCoroutine(objectId, callback)
        }
    }

    override fun getReaderExtraConfig(text: String, callback: (JSONObject) -> Unit) {
        try {
            // Both flags are read from ReaderSDK at call time, and the response is built and
            // delivered synchronously; the text argument is not read.
            val enableSearchSelectedText = ReaderSDK.isEnableSearchSelectedText
            val enableCreateAbstract = ReaderSDK.isEnableCreateAbstract

            val data = JSONObject().apply {
                put("enableSearchSelectedText", enableSearchSelectedText)
                put("enableCreateAbstract", enableCreateAbstract)
            }

            val response = JSONObject().apply {
                put("Success", true)
                put("Code", 200)
                put("Description", "获取配置成功")
                put("Data", data)
            }
            logCallback("getReaderExtraConfig", response)
            callback.invoke(response)
        } catch (e: Exception) {
            Log.e(TAG, "getReaderExtraConfig: ${e.message}", e)
            val errorResponse = JSONObject().apply {
                put("Success", false)
                put("Code", 500)
                put("Description", "获取配置失败: ${e.message}")
                put("Data", JSONObject.NULL)
            }
            logCallback("getReaderExtraConfig", errorResponse)
            callback.invoke(errorResponse)
        }
    }

    override fun getResourceAuth(externalId: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getResourceAuthCoroutine(externalId, callback)
        }
    }

    override fun getResourceDetail(externalId: String, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getResourceDetailCoroutine(externalId, callback)
        }
    }

    override fun getResourceDirectory(externalId: String, refresh: Boolean, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The refresh flag is not passed on, so every request goes through the same directory
            // lookup.
            getResourceDirectoryCoroutine(externalId, callback)
        }
    }

    override fun updateNote(params: JSONObject, callback: (JSONObject) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            updateNoteCoroutine(params, callback)
        }
    }
}

internal suspend fun LocalReaderBridgeListener.createBookmark(params: JSONObject, callback: (JSONObject) -> Unit) {
    try {
        // The capitalized key wins when both spellings are present, because the lowercase one is
        // only the optString fallback.
        val objectId = params.optString("ObjectId", params.optString("objectId", ""))
        // Numbers are taken as they are, anything else is parsed from its text form
        val position = when (val p = params.opt("Position") ?: params.opt("position")) {
            is Number -> p.toLong()
            // Missing under both spellings gives 0; a JSON null is JSONObject.NULL and reaches the
            // else branch, where "null" does not parse and also gives 0. Examples: "12" gives 12
            // and 3.7 gives 3.
            null -> 0L
            else -> p.toString().toLongOrNull() ?: 0L
        }
        // Same parsing as Position but as a Double; unlike createReadHistory the value is not
        // clamped to 0..1.
        val progress = when (val p = params.opt("Progress") ?: params.opt("progress")) {
            is Number -> p.toDouble()
            null -> 0.0
            else -> p.toString().toDoubleOrNull() ?: 0.0
        }

        // Without an object id the bookmark belongs to the listener's own book
        val extDefault = if (objectId.isBlank()) externalId else objectId
        // Format defaults to "epub" when neither key is sent, and the user comes from
        // LocalReaderSyncManager.unique, or an empty string when there is none.
        val bookmark = OfflineBookmark(
            externalId = extDefault,
            title = params.optString("Title", params.optString("title", "")),
            abstracts = params.optString("Abstracts", params.optString("abstracts", "")),
            position = position,
            progress = progress,
            format = params.optString("Format", params.optString("format", "epub")),
            objectType = params.optString("ObjectType", params.optString("objectType", "")),
            userUnique = LocalReaderSyncManager.unique ?: ""
        )
        // The id returned by the insert becomes the response Data as a string and identifies the
        // row for the sync call.
        val id = database.insertBookmark(bookmark)
        val response = LocalReaderExtension.buildSuccessResponse("书签创建成功", id.toString())
        // The sync runs before the callback, so an exception thrown here is caught below and
        // reported as an error even though the bookmark row is already stored.
        LocalReaderSyncManager.syncSingleDataItem(
            context,
            bookmark.externalId,
            "bookmark",
            id
        )
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("createBookmark", response)
            callback.invoke(response)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "createBookmark: ${e.message}", e)
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("createBookmark", errorResponse)
            callback.invoke(errorResponse)
        }
    }
}

/**
 * 删除划线
 * @param ids 划线ID（多个用逗号分隔）
 * @param callback 回调方法
 */
internal suspend fun LocalReaderBridgeListener.deleteMarking(ids: String, callback: (JSONObject) -> Unit) {
    try {
        // Ids that do not parse are dropped, e.g. "3, x,7" deletes ids 3 and 7, and an empty
        // string deletes nothing.
        val idArray = ids.split(",").mapNotNull { it.trim().toLongOrNull() }
        // 循环删除每个ID对应的划线
        var count = 0
        for (id in idArray) {
            count += database.deleteMarkingById(id)
        }

        // Success is reported whatever number of rows matched, including none.
        val response = LocalReaderExtension.buildSuccessResponse("划线删除成功", JSONObject.NULL)
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("deleteMarking", response)
            callback(response)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "deleteMarking: ${e.message}", e)
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("deleteMarking", errorResponse)
            callback(errorResponse)
        }
    }
}

/**
 * 删除笔记
 * @param ids 笔记ID（多个用逗号分隔）
 * @param callback 回调方法
 */
internal suspend fun LocalReaderBridgeListener.deleteNote(ids: String, callback: (JSONObject) -> Unit) {
    try {
        // 循环逐条删除
        val idArray = ids.split(",").mapNotNull { it.trim().toLongOrNull() }
        for (id in idArray) {
            database.deleteNoteById(id)
        }

        // Success is reported even when no id matched a stored note.
        val response = LocalReaderExtension.buildSuccessResponse("笔记删除成功", JSONObject.NULL)
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("deleteNote", response)
            callback(response)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "deleteNote: ${e.message}", e)
        val err = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("deleteNote", err)
            callback(err)
        }
    }
}
