/*
 * Uploads a user's locally stored reading data to the backend and keeps the local sync flags in
 * step. The setters store the user identity and hosts and mirror them into ReaderNetwork and
 * Endpoints. The sync entry points first check that identity and a network are present, then
 * launch IO coroutines that hold syncMutex and call syncOneBook for each book. syncOneBook walks
 * seven data kinds in a fixed order across the base id and its -Epub and -Pdf variants, sends each
 * item through ReaderNetwork, pauses SYNC_INTERVAL_MS between requests, and marks successful rows
 * with SYNC_STATUS_SYNCED. syncSingleDataItem uses the same mutex to push one record outside a
 * full run.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import com.taldeno.jz_reader_sdk.network.Endpoints
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * 本地阅读器回传管理器
 *
 * 职责：
 * 1. 从数据库查询未同步的数据（书签、笔记、划线、阅读进度、阅读时长、阅读历史、章节阅读进度）
 * 2. 逐条回传到后台服务器，每条之间间隔 1 秒
 * 3. 更新本地数据库的同步状态
 */
object LocalReaderSyncManager {

    /**
     * Logcat tag shared by every log line of this object, including the request-parameter dumps.
     */
    private const val TAG = "LocalReaderSync"
    /**
     * Pause after each upload request in syncOneBook, so a book with N pending items takes at
     * least N seconds. Single-item uploads do not use it.
     */
    private const val SYNC_INTERVAL_MS = 1000L
    
    /**
     * 同步状态：1=已同步（回传成功）
     * 其余状态的记录统一按新增上传
     */
    private const val SYNC_STATUS_SYNCED = 1

    // SDK 配置
    @Volatile
    private var _baseHost: String? = null
    @Volatile
    private var _baseApiHost: String? = null
    /**
     * Current user id, internal so the rest of the module can read it. Every sync entry point
     * refuses to run while it is null or blank.
     */
    @Volatile
    internal var _unique: String? = null
    /**
     * Current nickname. Here it is only checked for presence before syncing and mirrored into
     * ReaderNetwork; none of the request bodies built in this object include it.
     */
    @Volatile
    private var _nickname: String? = null

    /**
     * 同步锁，用于防止并发同步导致重复上传
     */
    internal val syncMutex = Mutex()
    /**
     * Handle of the last full or per-book sync that was launched; launching a new one cancels it
     * first. Single-item uploads are not tracked here.
     */
    private var syncJob: Job? = null

    var baseHost: String?
        get() = _baseHost
        set(value) {
            // Blank strings become null so later null checks cover both cases. Within this object
            // the value is only stored and returned by the getter.
            _baseHost = if (value.isNullOrBlank()) null else value
            // Only the first 30 characters are logged.
            Log.d(TAG, "setBaseHost: baseHost=${_baseHost?.take(30)}...")
        }

    var baseApiHost: String?
        get() = _baseApiHost
        set(value) {
            _baseApiHost = if (value.isNullOrBlank()) null else value
            // A null or blank value leaves Endpoints untouched, so clearing the host keeps
            // whatever base URLs were set before.
            if (_baseApiHost != null) {
                // The same host is passed for both base URLs, then the formal configuration is
                // selected. Setting any non-blank host therefore also switches Endpoints to
                // formal.
                Endpoints.setBaseUrls(_baseApiHost, _baseApiHost)
                Endpoints.useFormal()
                Log.d(TAG, "setBaseApiHost: baseApiHost=${_baseApiHost?.take(30)}..., Endpoints已更新")
            }
        }

    /** 用户唯一标识 */
    fun setUnique(value: String?) {
        // takeIf keeps the value only when it is non-blank. For example, "  " becomes null, which
        // then blocks every sync entry point.
        _unique = value.takeIf { !it.isNullOrBlank() }
        // Mirrors the id into ReaderNetwork so its requests carry the same user. This also runs
        // for null, clearing the id there too.
        ReaderNetwork.uniquke = _unique
        Log.d(TAG, "setUnique: unique=${_unique?.take(10)}...")
    }
    fun getUnique(): String? = _unique
    val unique: String? @JvmName("uniqueValue") get() = _unique
    val nickname: String? @JvmName("nicknameValue") get() = _nickname

    /** 用户昵称 */
    fun setNickname(value: String?) {
        // Same blank-to-null rule as setUnique.
        _nickname = value.takeIf { !it.isNullOrBlank() }
        ReaderNetwork.nickName = _nickname
        Log.d(TAG, "setNickname: nickname=${_nickname?.take(10)}...")
    }
    fun getNickname(): String? = _nickname

    /**
     * 设置用户信息（unique、nickname）
     */
    fun setUser(unique: String?, nickname: String?) {
        Log.d(TAG, "setUser: unique=${unique?.take(10)}..., nickname=${nickname?.take(10)}...")
        // Unique is set before nickname, and each setter logs and mirrors its value independently.
        setUnique(unique)
        setNickname(nickname)
    }

    /**
     * 设置用户信息与 Host。baseApiHost 同时用于更新 Endpoints。
     */
    fun setUserAndHosts(
        unique: String?,
        nickname: String?,
        baseHost: String?,
        baseApiHost: String?
    ) {
        Log.d(TAG, "setUserAndHosts: unique=${unique?.take(10)}..., nickname=${nickname?.take(10)}..., baseHost=${baseHost?.take(30)}..., baseApiHost=${baseApiHost?.take(30)}...")
        // User fields are applied first. The hosts then go through their property setters, so a
        // non-blank baseApiHost also updates Endpoints.
        setUser(unique, nickname)
        this.baseHost = baseHost
        this.baseApiHost = baseApiHost
    }

    /** 根据 externalId 获取该书可能的 externalId 列表：原值、-Epub、-Pdf（去重） */
    private fun externalIdsForBook(externalId: String): List<String> =
        listOf(externalId, "$externalId-Epub", "$externalId-Pdf").distinct()

    /** 回传接口 targetTime 格式：yyyy-MM-dd HH:mm:ss */
    internal fun formatTargetTime(timestamp: Long = System.currentTimeMillis()): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // this runs on IO threads. It uses Latin digits and the device's time zone.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        // The default argument is evaluated at call time. A full sync calls this once and reuses
        // the string for every book in the run.
        return sdf.format(java.util.Date(timestamp))
    }

    /** 是否有可用网络（仅当有网时才调用增删改回传接口，纯离线时不调用） */
    private fun isNetworkAvailable(context: Context): Boolean {
        // Goes through the application context. A null or non-ConnectivityManager result counts as
        // offline.
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network, or no capabilities for it, also counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only checks that the network advertises internet capability; it does not require the
        // network to be validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** 以 key=value&... 形式打印请求参数，便于与后台对照 */
    internal fun logRequestParams(methodName: String, params: Map<String, String>) {
        // Values are joined raw, without URL encoding, so the string is only for reading in
        // logcat. For example, {a=1, b=x} becomes "a=1&b=x".
        val body = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        Log.d(TAG, "$methodName 请求体(与后台对照): $body")
    }

    /** 将 JSONObject 参数（忽略空值）连同 targetTime 转为键值对后打印 */
    internal fun logRequestParamsFromJson(
        methodName: String,
        paramsJson: JSONObject,
        targetTime: String? = null
    ) {
        // mutableMapOf keeps insertion order, so the log lists keys in the order keys() yields
        // them, with targetTime last.
        val map = mutableMapOf<String, String>()
        paramsJson.keys().forEach { key ->
            val v = paramsJson.opt(key)
            // Both Kotlin null and JSONObject.NULL are skipped. All other values, including
            // numbers and booleans, are logged via toString().
            if (v != null && v != JSONObject.NULL) map[key] = v.toString()
        }
        // targetTime is added only when it is non-blank.
        if (!targetTime.isNullOrBlank()) map["targetTime"] = targetTime
        LocalReaderSyncManager.logRequestParams(methodName, map)
    }

    /** 回传用 ObjectId：依次按原值及候选 id 查后台 ObjectId 映射，均无则用归一化后的 externalId */
    internal fun resolveUploadObjectId(database: LocalReaderDatabase, externalId: String, unique: String, objectIds: List<String>? = null): String {
        // Candidates are the raw externalId first, then either the caller's objectIds or a default
        // of the normalized id, -Epub and -Pdf; distinct drops repeats. For example, "123-Epub"
        // with objectIds ["123","123-Epub","123-Pdf"] gives ["123-Epub","123","123-Pdf"].
        val candidates = listOf(
            externalId,
            *((objectIds ?: listOf(LocalReaderExtension.normalizeExternalId(externalId), "$externalId-Epub", "$externalId-Pdf")).toTypedArray())
        ).distinct()
        // The first candidate with a non-blank backend mapping wins, so candidate order decides
        // which mapping is used when several exist.
        for (id in candidates) {
            val mapped = database.getBackendObjectId(id, unique)
            if (!mapped.isNullOrBlank()) return mapped
        }
        // With no mapping found, the normalized externalId is sent rather than the raw one.
        return LocalReaderExtension.normalizeExternalId(externalId)
    }

    /**
     * 同步一本书（含 -Epub、-Pdf 变体）的全部离线数据，返回成功上传的条数
     */
    internal suspend fun syncOneBook(
        database: LocalReaderDatabase,
        externalId: String,
        targetTime: String,
        unique: String
    ): Int {
        Log.d(TAG, "syncOneBook: 开始同步书籍 $externalId")
        // Read once at the start and used only to filter reading progress in step 4. The other
        // kinds rely on each row's syncStatus.
        val lastSyncedAt = database.getLastSyncedAt(externalId, unique)
        Log.d(TAG, "syncOneBook: lastSyncedAt=$lastSyncedAt")
        // Every query below runs once per variant id, so data saved under "123", "123-Epub" or
        // "123-Pdf" is all uploaded in one call.
        val externalIds = externalIdsForBook(externalId)
        // Counts successful requests, not marked records. Reading progress and history are counted
        // on success without changing anything in the database.
        var uploaded = 0

        // 1. 书签
        val allBookmarks = externalIds.flatMap { database.getBookmarksByExternalId(it, unique, 500, 0) }
            .distinctBy { it.id }
        val unsyncedBookmarks = allBookmarks.filter { it.syncStatus != SYNC_STATUS_SYNCED }.toList()
        Log.d(TAG, "syncOneBook: 书签总数=${allBookmarks.size}, 需同步=${unsyncedBookmarks.size}")
        unsyncedBookmarks.forEachIndexed { index, bookmark ->
            try {
                val bookmarkParams = JSONObject().apply {
                    // objectId is the record's own externalId, not a resolved backend id, unlike
                    // progress, durations and chapter history below.
                    put("objectId", bookmark.externalId)
                    put("position", bookmark.position.toString())
                    put("title", bookmark.title)
                    put("progress", bookmark.progress.toString())
                    put("abstracts", bookmark.abstracts)
                    put("objectType", bookmark.objectType)
                    put("format", bookmark.format)
                }
                Log.d(TAG, "syncOneBook: [书签 ${index + 1}/${unsyncedBookmarks.size}] 上传 AddBookMark: id=${bookmark.id}, title=${bookmark.title.take(20)}...")
                logRequestParamsFromJson("syncOneBook AddBookMark", bookmarkParams, targetTime)
                // The call returns a Result. A failure is logged and leaves the row pending, so a
                // later run picks it up again.
                ReaderNetwork.addBookMark(bookmarkParams, targetTime)
                    .onSuccess { json ->
                        Log.d(TAG, "syncOneBook: [书签 ${index + 1}] 上传成功: ${json.optInt("Code")}")
                        // The local copy is rewritten with SYNC_STATUS_SYNCED only after a
                        // successful response.
                        database.updateBookmark(bookmark.copy(syncStatus = SYNC_STATUS_SYNCED))
                        uploaded++
                    }
                    .onFailure { e ->
                        Log.e(TAG, "syncOneBook: [书签 ${index + 1}] 上传失败: ${e.message}")
                    }
                // The pause runs after both success and failure. An exception thrown before this
                // point skips the pause and moves straight to the next item.
                delay(SYNC_INTERVAL_MS)
            } catch (e: Exception) {
                // Per-item catch: a single failing record is logged and the loop continues with
                // the next one.
                Log.e(TAG, "syncOneBook: [书签 ${index + 1}] 异常: ${e.message}", e)
            }
        }

        // 2. 笔记
        val unsyncedNotes = externalIds.flatMap { database.getNotesByExternalId(it, unique, 500, 0) }
            .distinctBy { it.id }
            .filter { it.syncStatus != SYNC_STATUS_SYNCED }
            .toList()
        // Notes use the same fetch, dedupe and pending filter as bookmarks.
        Log.d(TAG, "syncOneBook: 未同步笔记数量=${unsyncedNotes.size}")
        unsyncedNotes.forEachIndexed { index, note ->
            try {
                val noteParams = JSONObject().apply {
                    // Key names and their mixed capitalization are sent exactly as written;
                    // renaming any of them changes the request the backend receives.
                    put("Start", note.startPosition)
                    put("End", note.endPosition)
                    put("Contents", note.content)
                    put("objectId", note.externalId)
                    put("onlyLine", note.onlyLine)
                    put("isPublic", note.isPublic)
                    put("TableId", note.tableId)
                    put("ChapterTitle", note.chapterTitle)
                    // A null objectContent is sent as an empty string, while a null color leaves
                    // out the LineColor key entirely.
                    put("ObjectContent", note.objectContent ?: "")
                    note.color?.let { put("LineColor", it) }
                }
                Log.d(TAG, "syncOneBook: [笔记 ${index + 1}/${unsyncedNotes.size}] 上传 notebook/create: id=${note.id}, content=${note.content.take(20)}...")
                logRequestParamsFromJson("syncOneBook notebook/create(笔记)", noteParams, targetTime)
                // Notes and markings both go to createNotebook. Markings differ by sending
                // lineType where notes send isPublic.
                ReaderNetwork.createNotebook(noteParams, targetTime)
                    .onSuccess { json ->
                        Log.d(TAG, "syncOneBook: [笔记 ${index + 1}] 上传成功: ${json.optInt("Code")}")
                        database.updateNote(note.copy(syncStatus = SYNC_STATUS_SYNCED))
                        uploaded++
                    }
                    .onFailure { e ->
                        Log.e(TAG, "syncOneBook: [笔记 ${index + 1}] 上传失败: ${e.message}")
                    }
                delay(SYNC_INTERVAL_MS)
            } catch (e: Exception) {
                Log.e(TAG, "syncOneBook: [笔记 ${index + 1}] 异常: ${e.message}", e)
            }
        }

        // 3. 划线
        val unsyncedMarkings = externalIds.flatMap { database.getMarkingsByExternalId(it, unique, 500, 0) }
            .distinctBy { it.id }
            .filter { it.syncStatus != SYNC_STATUS_SYNCED }
            .toList()
        // Markings follow the same fetch, dedupe and pending filter as notes.
        Log.d(TAG, "syncOneBook: 未同步划线数量=${unsyncedMarkings.size}")
        unsyncedMarkings.forEachIndexed { index, marking ->
            try {
                val markingParams = JSONObject().apply {
                    put("Start", marking.startPosition)
                    put("End", marking.endPosition)
                    put("Contents", marking.content)
                    put("objectId", marking.externalId)
                    put("onlyLine", marking.onlyLine)
                    // lineType takes the place of the isPublic field that notes send.
                    put("lineType", marking.lineType)
                    put("TableId", marking.tableId)
                    put("ChapterTitle", marking.chapterTitle)
                    put("ObjectContent", marking.objectContent ?: "")
                    marking.color?.let { put("LineColor", it) }
                }
                Log.d(TAG, "syncOneBook: [划线 ${index + 1}/${unsyncedMarkings.size}] 上传 notebook/create: id=${marking.id}, content=${marking.content.take(20)}...")
                logRequestParamsFromJson("syncOneBook notebook/create(划线)", markingParams, targetTime)
                ReaderNetwork.createNotebook(markingParams, targetTime)
                    .onSuccess { json ->
                        Log.d(TAG, "syncOneBook: [划线 ${index + 1}] 上传成功: ${json.optInt("Code")}")
                        database.updateMarking(marking.copy(syncStatus = SYNC_STATUS_SYNCED))
                        uploaded++
                    }
                    .onFailure { e ->
                        Log.e(TAG, "syncOneBook: [划线 ${index + 1}] 上传失败: ${e.message}")
                    }
                delay(SYNC_INTERVAL_MS)
            } catch (e: Exception) {
                Log.e(TAG, "syncOneBook: [划线 ${index + 1}] 异常: ${e.message}", e)
            }
        }

        // 4. 阅读进度：仅上传上次同步后更新的记录，同一 objectId + format 只传一次
        val progressList = database.getProgressListByExternalIds(externalIds, unique)
        // Holds the "backendObjectId:format" keys already sent in this call. LinkedHashSet.add
        // returns false for a repeat, which skips the row.
        val uploadedProgressKeys = LinkedHashSet<String>()
        for (progress in progressList) {
            // A lastSyncedAt of 0 or less means no earlier sync, so every row is sent; otherwise
            // only rows read after it are sent. For example, with lastSyncedAt=1000, lastReadTime
            // 900 is skipped and 1200 is sent.
            if (lastSyncedAt > 0L && progress.lastReadTime <= lastSyncedAt) continue
            // Passing the book's variant list as candidates makes every variant resolve through
            // the same set of mappings.
            val objectId = LocalReaderSyncManager.resolveUploadObjectId(database, progress.externalId, unique, externalIds)
            // If "123" and "123-Epub" both map to backend id "B" with format "epub", only the
            // first such row in query order is uploaded.
            if (!uploadedProgressKeys.add("$objectId:${progress.format}")) continue
            try {
                Log.d(TAG, "syncOneBook: 上传阅读进度 SaveProgress: objectId=$objectId, format=${progress.format}, progress=${progress.progress}, lastReadTime=${progress.lastReadTime}")
                LocalReaderSyncManager.logRequestParams(
                    "syncOneBook SaveProgress",
                    mapOf(
                        "process" to progress.progress.toString(),
                        "format" to progress.format,
                        "objectId" to objectId,
                        "page" to (progress.page ?: ""),
                        "targetTime" to targetTime
                    )
                )
                // Progress rows are not marked synced on success. A later run skips them only
                // through the lastSyncedAt comparison.
                ReaderNetwork.saveBookProgressRaw(
                    progress.progress.toString(),
                    progress.format,
                    objectId,
                    progress.page ?: "",
                    targetTime
                )
                    .onSuccess { json ->
                        Log.d(TAG, "syncOneBook: 阅读进度上传成功: Code=${json.optInt("Code")}, Success=${json.optBoolean("Success")}")
                        uploaded++
                    }
                    .onFailure { e ->
                        Log.e(TAG, "syncOneBook: 阅读进度上传失败: ${e.message}")
                    }
                delay(SYNC_INTERVAL_MS)
            } catch (e: Exception) {
                Log.e(TAG, "syncOneBook: 阅读进度上传异常: ${e.message}", e)
            }
        }

        // 5. 离线阅读时长
        for (id in externalIds) {
            // Resolved once per variant before its rows are fetched, and every duration row of
            // that id uses this value.
            val objectId = resolveUploadObjectId(database, id, unique, externalIds)
            // This query returns only unsynced rows, up to 500 per id.
            val durations = database.getReadDurationListUnsyncedByExternalId(id, unique, 500)
            durations.forEachIndexed { index, duration ->
                try {
                    Log.d(TAG, "syncOneBook: [阅读时长 ${index + 1}/${durations.size}] 上传 ReadBook: objectId=$objectId, progress=${duration.progress}, targetTime=$targetTime")
                    LocalReaderSyncManager.logRequestParams(
                        "syncOneBook ReadBook",
                        mapOf(
                            "objectId" to objectId,
                            "process" to duration.progress.toString(),
                            "targetTime" to targetTime
                        )
                    )
                    // The duration row's progress is sent under the name "process", the same
                    // spelling SaveProgress uses.
                    ReaderNetwork.readBookRaw(objectId, duration.progress.toString(), targetTime)
                        .onSuccess {
                            // Marks only this row, by its id.
                            database.updateReadDurationSyncStatus(duration.id, SYNC_STATUS_SYNCED)
                            uploaded++
                            Log.d(TAG, "syncOneBook: [阅读时长 ${index + 1}/${durations.size}] 上传成功")
                        }
                        .onFailure { e ->
                            Log.e(TAG, "syncOneBook: [阅读时长 ${index + 1}/${durations.size}] 上传失败: ${e.message}")
                        }
                    delay(SYNC_INTERVAL_MS)
                } catch (e: Exception) {
                    Log.e(TAG, "syncOneBook: [阅读时长 ${index + 1}/${durations.size}] 异常: ${e.message}", e)
                }
            }
        }

        // 6. 阅读历史
        try {
            // One reading-history request is sent per book on every call, even when nothing else
            // was pending. It uses the externalId as passed in, not a resolved backend id.
            Log.d(TAG, "syncOneBook: 上传阅读历史 history/create: objectId=$externalId")
            logRequestParams("syncOneBook history/create", mapOf("objectId" to externalId, "targetTime" to targetTime))
            ReaderNetwork.createHistory(externalId, targetTime)
                .onSuccess { json ->
                    Log.d(TAG, "syncOneBook: 阅读历史上传成功: ${json.optInt("Code")}")
                    // Counted as uploaded on success, although nothing local changes.
                    uploaded++
                }
                .onFailure { e ->
                    Log.e(TAG, "syncOneBook: 阅读历史上传失败: ${e.message}")
                }
            delay(SYNC_INTERVAL_MS)
        } catch (e: Exception) {
            Log.e(TAG, "syncOneBook: 阅读历史上传异常: ${e.message}", e)
        }

        // 7. 章节阅读进度
        val allChapterHistories = externalIds.flatMap { database.getChapterHistoryListByExternalId(it, unique, 500) }
            .distinctBy { it.id }
        // Rows were fetched per variant id (up to 500 each) and deduped by id before this pending
        // filter.
        val unsyncedChapterHistories = allChapterHistories.filter { it.syncStatus != SYNC_STATUS_SYNCED }.toList()
        Log.d(TAG, "syncOneBook: 章节阅读进度总数=${allChapterHistories.size}, 需同步=${unsyncedChapterHistories.size}")
        unsyncedChapterHistories.forEachIndexed { index, chapterHistory ->
            try {
                // Resolved per row because rows stored under different variant ids can map to
                // different backend ids.
                val objectIdForApi = resolveUploadObjectId(database, chapterHistory.externalId, unique, externalIds)
                Log.d(TAG, "syncOneBook: [章节 ${index + 1}/${unsyncedChapterHistories.size}] 上传 SaveTableProgress: tableId=${chapterHistory.tableId}, wordCount=${chapterHistory.wordCount}, objectIdForApi=$objectIdForApi")
                logRequestParams(
                    "syncOneBook SaveTableProgress",
                    mapOf(
                        "StartTableId" to chapterHistory.startTableId,
                        "StartWordCount" to chapterHistory.startWordCount.toString(),
                        "TableId" to chapterHistory.tableId,
                        "WordCount" to chapterHistory.wordCount.toString(),
                        "ObjectId" to objectIdForApi,
                        "targetTime" to targetTime
                    )
                )
                // The word counts are passed as numbers here, though the log above shows them as
                // strings.
                ReaderNetwork.createChapterHistory(
                    chapterHistory.startTableId,
                    chapterHistory.startWordCount,
                    chapterHistory.tableId,
                    chapterHistory.wordCount,
                    objectIdForApi,
                    targetTime
                )
                    .onSuccess { json ->
                        Log.d(TAG, "syncOneBook: [章节 ${index + 1}] 上传成功: ${json.optInt("Code")}")
                        // Only a successful upload flips the chapter row to SYNC_STATUS_SYNCED.
                        database.updateChapterHistory(chapterHistory.copy(syncStatus = SYNC_STATUS_SYNCED))
                        uploaded++
                    }
                    .onFailure { e ->
                        Log.e(TAG, "syncOneBook: [章节 ${index + 1}] 上传失败: ${e.message}")
                    }
                delay(SYNC_INTERVAL_MS)
            } catch (e: Exception) {
                Log.e(TAG, "syncOneBook: [章节 ${index + 1}] 异常: ${e.message}", e)
            }
        }

        Log.d(TAG, "syncOneBook: 同步完成，共上传 $uploaded 条数据")
        // Sum of successful requests across all seven steps for this book.
        return uploaded
    }

    /**
     * 手动触发全量同步
     */
    fun syncAllOfflineDataToBackend(context: Context, callback: (() -> Unit)? = null) {
        Log.d(TAG, "syncAllOfflineDataToBackend: 开始全量同步，unique=${_unique?.take(10)}..., nickname=${_nickname?.take(10)}...")
        // A missing user identity ends the call at once. In this and the next two early exits, the
        // callback runs synchronously on the caller's thread.
        if (_unique.isNullOrBlank() || _nickname.isNullOrBlank()) {
            callback?.invoke()
            return
        }
        // 纯离线时不调用上传接口
        if (!isNetworkAvailable(context)) {
            callback?.invoke()
            return
        }
        // Captured once so a later setUnique does not change which user this run uploads for. The
        // empty fallback only matters if the value changed between the check and this read.
        val currentUniqueFinal = _unique ?: ""
        val database = LocalReaderDatabase.getDatabase(context)
        
        // 取出库中所有有离线数据的 externalId，归一化后去重
        val allExternalIds = database.getAllExternalIdsWithOfflineData(currentUniqueFinal)
        // Normalizing and then deduplicating merges ids that normalize to the same value into one
        // book. syncOneBook expands each one back to its -Epub and -Pdf variants.
        val canonicalExternalIds = allExternalIds.map { LocalReaderExtension.normalizeExternalId(it) }.distinct()
        Log.d(TAG, "syncAllOfflineDataToBackend: 库中共 ${allExternalIds.size} 个 externalId，归一化后 ${canonicalExternalIds.size} 本书")
        // With nothing to upload, the method finishes without launching a job.
        if (canonicalExternalIds.isEmpty()) {
            callback?.invoke()
            return
        }
        
        // 取消之前的同步任务，避免并发
        syncJob?.cancel()
        // The previous job is cancelled before this one launches. The new job waits on syncMutex,
        // which the cancelled job releases when its withLock block exits.
        syncJob = CoroutineScope(Dispatchers.IO).launch {
            // The mutex is shared with syncSingleDataItem, so only one of these upload sequences
            // holds it at a time.
            syncMutex.withLock {
                try {
                    // One timestamp, taken after the lock is acquired, is used for every book in
                    // this run.
                    val targetTime = formatTargetTime()
                    var totalUploaded = 0
                    for (externalId in canonicalExternalIds) {
                        // Books are synced one after another, each pausing between items, so total
                        // time grows with the pending items across all books.
                        totalUploaded += syncOneBook(database, externalId, targetTime, currentUniqueFinal)
                    }
                    Log.d(TAG, "syncAllOfflineDataToBackend: 同步完成，共上传 $totalUploaded 条数据")
                } catch (e: Exception) {
                    Log.e(TAG, "syncAllOfflineDataToBackend: 同步过程发生异常: ${e.message}", e)
                } finally {
                    // Once the lock has been obtained, the callback runs on an IO thread whether
                    // the run ends normally or by exception.
                    callback?.invoke()
                }
            }
        }
    }
    
    /**
     * 同步指定 externalId 的离线数据
     */
    fun syncOfflineDataToBackend(
        context: Context,
        externalId: String?,
        callback: (() -> Unit)? = null
    ) {
        Log.d(TAG, "syncOfflineDataToBackend: 开始同步，externalId=$externalId, unique=${_unique?.take(10)}..., nickname=${_nickname?.take(10)}...")
        
        // 检查 externalId 是否为空
        if (externalId.isNullOrBlank()) {
            // From here on externalId is smart-cast to String, because isNullOrBlank returned
            // false.
            callback?.invoke()
            return
        }
        
        // 每次同步均强制校验 unique、nickname 是否存在
        if (_unique.isNullOrBlank() || _nickname.isNullOrBlank()) {
            Log.d(TAG, "syncOfflineDataToBackend: unique 或 nickname 为空，跳过同步（unique=${_unique?.take(10)}..., nickname=${_nickname?.take(10)}...）")
            callback?.invoke()
            return
        }
        // 纯离线时不调用上传接口
        if (!isNetworkAvailable(context)) {
            callback?.invoke()
            return
        }
        
        // Captured for the coroutine, for the same reason as in the full sync.
        val currentUniqueFinal = _unique ?: ""
        val database = LocalReaderDatabase.getDatabase(context)
        // Read here only for the log line below; syncOneBook reads it again itself.
        val lastSyncedAt = database.getLastSyncedAt(externalId, currentUniqueFinal)
        Log.d(TAG, "syncOfflineDataToBackend: 开始执行同步任务，lastSyncedAt=$lastSyncedAt")
        
        // 取消之前的同步任务，避免并发
        syncJob?.cancel()
        // Unlike the full sync, externalId is used as given without normalizing, though
        // syncOneBook still tries its -Epub and -Pdf variants.
        syncJob = CoroutineScope(Dispatchers.IO).launch {
            syncMutex.withLock {
                try {
                    // The returned upload count is discarded.
                    syncOneBook(database, externalId, formatTargetTime(), currentUniqueFinal)
                } catch (e: Exception) {
                    Log.e(TAG, "syncOfflineDataToBackend: 同步过程发生异常: ${e.message}", e)
                } finally {
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * 单条同步：仅同步一条指定数据（新增或更新）到后端。
     * 使用 syncMutex 与全量同步互斥，避免重复上传。
     *
     * @param context Application Context
     * @param externalId 书籍 externalId
     * @param dataType 数据类型："bookmark" | "note" | "marking" | "progress" | "readDuration" | "chapterHistory"
     * @param localId 本地记录 ID，为 null 时取第一条未同步记录（progress 时忽略）
     */
    fun syncSingleDataItem(
        context: Context,
        externalId: String,
        dataType: String,
        localId: Long? = null
    ) {
        // 每次同步均强制校验 unique、nickname 是否存在
        if (_unique.isNullOrBlank() || _nickname.isNullOrBlank()) {
            // Unlike the other entry points, this one takes no callback, so callers get no
            // completion signal.
            Log.d(TAG, "syncSingleDataItem: unique 或 nickname 为空，跳过单条同步（unique=${_unique?.take(10)}..., nickname=${_nickname?.take(10)}...）")
            return
        }
        // 纯离线时不调用上传接口
        if (!isNetworkAvailable(context)) return
        // 阅读时长与章节历史由顶层 syncSingleDataItem 上传（它自己持有 syncMutex）
        if (dataType == "readDuration" || dataType == "chapterHistory") {
            // These two types are handed to the top-level syncSingleDataItem in this package, with
            // arguments reordered to (context, dataType, localId, externalId). This object does
            // not take syncMutex for them.
            CoroutineScope(Dispatchers.IO).launch {
                com.taldeno.jz_reader_sdk.localReader.syncSingleDataItem(context, dataType, localId, externalId)
            }
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The database, user and targetTime are read before waiting for the lock, so
            // targetTime records when the upload was requested rather than when it was sent.
            val database = LocalReaderDatabase.getDatabase(context)
            val currentUnique = _unique ?: ""
            val targetTime = formatTargetTime()
            syncMutex.withLock {
                try {
                    when (dataType) {
                        "bookmark" -> {
                            // Only the first 100 bookmarks of this exact externalId are searched;
                            // the -Epub and -Pdf variants are not included.
                            val bookmarks = database.getBookmarksByExternalId(
                                externalId, currentUnique, 100, 0
                            )
                            // If localId is given but not among those 100 rows, the lookup falls
                            // back to the first pending bookmark. A localId that names an already
                            // synced row sends that row again.
                            val bookmark = localId?.let { id -> bookmarks.find { it.id == id } }
                                ?: bookmarks.find { it.syncStatus != SYNC_STATUS_SYNCED }
                            // return@withLock releases the lock and ends the coroutine with
                            // nothing sent.
                            if (bookmark == null) return@withLock
                            val bookmarkParams = JSONObject().apply {
                                put("objectId", bookmark.externalId)
                                put("position", bookmark.position.toString())
                                put("title", bookmark.title)
                                put("progress", bookmark.progress.toString())
                                put("abstracts", bookmark.abstracts)
                                put("objectType", bookmark.objectType)
                                put("format", bookmark.format)
                            }
                            logRequestParamsFromJson("AddBookMark", bookmarkParams, targetTime)
                            val result = ReaderNetwork.addBookMark(bookmarkParams, targetTime)
                            // On failure the row stays pending and nothing is logged.
                            if (result.isSuccess) {
                                database.updateBookmark(
                                    bookmark.copy(syncStatus = SYNC_STATUS_SYNCED)
                                )
                                Log.d(TAG, "syncSingleDataItem: 书签单条同步成功 id=${bookmark.id}")
                            }
                        }
                        "note" -> {
                            // Notes use the same 100-row lookup and localId fallback as bookmarks.
                            val notes = database.getNotesByExternalId(
                                externalId, currentUnique, 100, 0
                            )
                            val note = localId?.let { id -> notes.find { it.id == id } }
                                ?: notes.find { it.syncStatus != SYNC_STATUS_SYNCED }
                            if (note == null) return@withLock
                            val noteParams = JSONObject().apply {
                                put("Start", note.startPosition)
                                put("End", note.endPosition)
                                put("Contents", note.content)
                                put("objectId", note.externalId)
                                put("onlyLine", note.onlyLine)
                                put("isPublic", note.isPublic)
                                put("TableId", note.tableId)
                                put("ChapterTitle", note.chapterTitle)
                                put("ObjectContent", note.objectContent ?: "")
                                note.color?.let { put("LineColor", it) }
                            }
                            logRequestParamsFromJson("notebook/create(笔记单条)", noteParams, targetTime)
                            val result = ReaderNetwork.createNotebook(noteParams, targetTime)
                            if (result.isSuccess) {
                                database.updateNote(
                                    note.copy(syncStatus = SYNC_STATUS_SYNCED)
                                )
                                Log.d(TAG, "syncSingleDataItem: 笔记单条同步成功 id=${note.id}")
                            }
                        }
                        "marking" -> {
                            // Markings use the same 100-row lookup and localId fallback as
                            // bookmarks.
                            val markings = database.getMarkingsByExternalId(
                                externalId, currentUnique, 100, 0
                            )
                            val marking = localId?.let { id -> markings.find { it.id == id } }
                                ?: markings.find { it.syncStatus != SYNC_STATUS_SYNCED }
                            if (marking == null) return@withLock
                            val markingParams = JSONObject().apply {
                                put("Start", marking.startPosition)
                                put("End", marking.endPosition)
                                put("Contents", marking.content)
                                put("objectId", marking.externalId)
                                put("onlyLine", marking.onlyLine)
                                put("lineType", marking.lineType)
                                put("TableId", marking.tableId)
                                put("ChapterTitle", marking.chapterTitle)
                                put("ObjectContent", marking.objectContent ?: "")
                                marking.color?.let { put("LineColor", it) }
                            }
                            logRequestParamsFromJson("notebook/create(划线单条)", markingParams, targetTime)
                            val result = ReaderNetwork.createNotebook(markingParams, targetTime)
                            if (result.isSuccess) {
                                database.updateMarking(
                                    marking.copy(syncStatus = SYNC_STATUS_SYNCED)
                                )
                                Log.d(TAG, "syncSingleDataItem: 划线单条同步成功 id=${marking.id}")
                            }
                        }
                        "progress" -> {
                            // Only the exact externalId is queried, and only the first progress
                            // row is sent; no lastSyncedAt check applies here.
                            val progressList = database.getProgressListByExternalIds(
                                listOf(externalId), currentUnique
                            )
                            val progress = progressList.firstOrNull() ?: return@withLock
                            // No candidate list is passed, so after the raw id the default
                            // normalized, -Epub and -Pdf ids are tried.
                            val objectId = resolveUploadObjectId(database, progress.externalId, currentUnique)
                            logRequestParams("SaveProgress(进度单条)", mapOf("objectId" to objectId, "format" to progress.format, "process" to progress.progress.toString(), "page" to (progress.page ?: ""), "targetTime" to targetTime))
                            val progressResult = ReaderNetwork.saveBookProgressRaw(
                                progress.progress.toString(),
                                progress.format,
                                objectId,
                                progress.page ?: "",
                                targetTime
                            )
                            // Progress has no local sync flag to update, so success is only
                            // logged.
                            if (progressResult.isSuccess) {
                                Log.d(TAG, "syncSingleDataItem: 阅读进度单条同步成功")
                            }
                        }
                        else -> {
                            // Unknown types, including misspelled ones, are logged and ignored.
                            Log.d(TAG, "syncSingleDataItem: 未知数据类型 $dataType，跳过")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is logged with its type, and the lock is released as the
                    // withLock block exits.
                    Log.e(TAG, "syncSingleDataItem: 单条同步异常 type=$dataType: ${e.message}", e)
                }
            }
        }
    }
}
