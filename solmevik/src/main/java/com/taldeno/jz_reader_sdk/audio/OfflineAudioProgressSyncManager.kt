/*
 * Keeps reading and listening progress reports in a local SQLite queue and uploads them through
 * ReaderNetwork whenever the device has an internet connection. Each enqueue call writes a Report
 * row, and for some types a per-chapter progress snapshot, in one transaction, then starts a
 * replay. A replay is started by an enqueue or by a network callback. It runs on a background
 * thread and sends queued rows oldest first, deleting each one only after its upload succeeds. A
 * separate snapshot table holds, per user and chapter, the highest progress seen locally or merged
 * in from outside. Callers read it and merge into it through getLatestChapterProgress and
 * mergeAndPersistChapterProgress.
 */
package com.taldeno.jz_reader_sdk.audio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object OfflineAudioProgressSyncManager {
    private const val TAG = "offline"

    /**
     * Guards replays so that at most one runs at a time: syncPending sets it with compareAndSet
     * and the worker thread clears it in its finally block.
     */
    private val syncing = AtomicBoolean(false)

    /**
     * Set by configure; syncPending returns at once while this is null, so nothing uploads until
     * configure has run at least once.
     */
    private var appContext: Context? = null

    /**
     * Set only after registration succeeds, so the callback is registered at most once per
     * process, and a failed attempt is tried again on the next configure.
     */
    private var networkCallbackRegistered = false

    /**
     * Stored as text through name and read back with valueOf, so renaming a constant makes rows
     * already queued under the old name fail to load.
     */
    enum class ReportType {
        READ_BOOK,
        SAVE_PROGRESS,
        SAVE_TABLE_PROGRESS,
        SAVE_AUDIO_PROGRESS
    }

    /**
     * Replaces the stored application context on every call, even when the callback is already
     * registered; a null context leaves all state unchanged.
     */
    fun configure(context: Context?) {
        val serviceContext = context?.applicationContext ?: return
        appContext = serviceContext
        if (networkCallbackRegistered) {
            return
        }
        val connectivityManager = serviceContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // Both callbacks may fire for one network change; the extra calls are harmless because
        // syncPending drops any call made while a replay is running.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                syncPending()
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    syncPending()
                }
            }
        }
        // A registration failure is swallowed and the flag stays false.
        runCatching {
            connectivityManager.registerDefaultNetworkCallback(callback)
            networkCallbackRegistered = true
        }.onFailure {
        }
    }

    /**
     * One queued upload. id stays 0 for new reports because the database assigns it on insert, and
     * fields a type does not use keep their empty or zero defaults.
     */
    data class Report(
        val id: Long = 0L,
        val userUnique: String,
        val nickName: String,
        val type: ReportType,
        val objectId: String,
        val process: String,
        val format: String = "",
        val page: String = "",
        val startTableId: String = "",
        val startWordCount: Long = 0L,
        val tableId: String = "",
        val wordCount: Long = 0L,
        val targetTime: String
    )

    /**
     * Schema version 2. A version 1 database receives the snapshot table in onUpgrade, and a fresh
     * one gets both tables in onCreate.
     */
    class Store(context: Context) : SQLiteOpenHelper(
        context.applicationContext,
        "offline_audio_progress.db",
        null,
        2
    ) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE audio_progress_report (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    userUnique TEXT NOT NULL,
                    nickName TEXT NOT NULL,
                    reportType TEXT NOT NULL,
                    objectId TEXT NOT NULL,
                    process TEXT NOT NULL DEFAULT '',
                    format TEXT NOT NULL DEFAULT '',
                    page TEXT NOT NULL DEFAULT '',
                    startTableId TEXT NOT NULL DEFAULT '',
                    startWordCount INTEGER NOT NULL DEFAULT 0,
                    tableId TEXT NOT NULL DEFAULT '',
                    wordCount INTEGER NOT NULL DEFAULT 0,
                    targetTime TEXT NOT NULL,
                    createTime INTEGER NOT NULL
                )
                """.trimIndent()
            )
            // Matches the filter and sort order used by pending: userUnique, then targetTime, then
            // id.
            db.execSQL(
                "CREATE INDEX index_audio_progress_user_time ON audio_progress_report(userUnique, targetTime, id)"
            )
            createProgressSnapshotTable(db)
        }

        /**
         * Only the snapshot table is added when coming from version 1; the queue table and its
         * rows are left as they are.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion < 2) {
                createProgressSnapshotTable(db)
            }
        }

        /**
         * IF NOT EXISTS lets both onCreate and onUpgrade call this safely. The composite primary
         * key allows one row per user and chapter, which INSERT OR REPLACE overwrites.
         */
        private fun createProgressSnapshotTable(db: SQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS audio_chapter_progress_snapshot (
                    userUnique TEXT NOT NULL,
                    chapterObjectId TEXT NOT NULL,
                    process REAL NOT NULL DEFAULT 0.0,
                    updateTime INTEGER NOT NULL,
                    PRIMARY KEY (userUnique, chapterObjectId)
                )
                """.trimIndent()
            )
        }

        private fun updateProgressSnapshot(report: Report) {
            // 提取该次进度行为所属的“章节objectId”：
            // - SAVE_PROGRESS：有tableId用tableId，否则退回objectId；
            // - SAVE_AUDIO_PROGRESS：直接用tableId；
            // - 其它类型跳过。
            val chapterObjectId = when (report.type) {
                ReportType.SAVE_PROGRESS -> report.tableId.takeIf { it.isNotBlank() } ?: report.objectId
                ReportType.SAVE_AUDIO_PROGRESS -> report.tableId
                else -> ""
            }
            // A value that does not parse as a number skips the snapshot entirely. Parsed values
            // are clamped, so "1.5" is stored as 1.0 and "-0.2" as 0.0.
            val newValue = report.process.toDoubleOrNull()?.coerceIn(0.0, 1.0)
            if (newValue == null) {
                return
            }
            if (chapterObjectId.isBlank()) {
                return
            }
            // A missing row counts as 0.0, so a first report of 0.0 writes nothing because 0.0 <=
            // 0.0.
            val existingValue = readableDatabase.query(
                "audio_chapter_progress_snapshot",
                arrayOf("process"),
                "userUnique=? AND chapterObjectId=?",
                arrayOf(report.userUnique, chapterObjectId),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getDouble(cursor.getColumnIndexOrThrow("process"))
                } else {
                    0.0
                }
            }
            // 只保留历史最大进度：新值不比旧值大，就不覆盖。
            if (newValue <= existingValue) {
                return
            }
            // Runs inside the enqueue transaction, so the snapshot and the queue row commit or
            // roll back together.
            writableDatabase.execSQL(
                """
                INSERT OR REPLACE INTO audio_chapter_progress_snapshot(
                    userUnique,chapterObjectId,process,updateTime
                ) VALUES (?,?,?,?)
                """.trimIndent(),
                arrayOf(
                    report.userUnique,
                    chapterObjectId,
                    newValue,
                    System.currentTimeMillis()
                )
            )
        }

        /**
         * If the delete, the insert or the snapshot update throws, endTransaction runs without
         * setTransactionSuccessful and the whole write is rolled back.
         */
        fun enqueue(report: Report, mergeLatest: Boolean) {
            writableDatabase.beginTransaction()
            try {
                if (mergeLatest) {
                    // The key includes tableId. Two SAVE_AUDIO_PROGRESS reports for one book but
                    // different chapters both stay queued, while a second report for the same
                    // chapter replaces the first. The replacement gets a newer targetTime and a
                    // larger id.
                    writableDatabase.delete(
                        "audio_progress_report",
                        "userUnique=? AND reportType=? AND objectId=? AND tableId=?",
                        arrayOf(report.userUnique, report.type.name, report.objectId, report.tableId)
                    )
                }
                // createTime is stored in epoch milliseconds but pending does not read it back.
                writableDatabase.execSQL(
                    """
                    INSERT INTO audio_progress_report(
                        userUnique,nickName,reportType,objectId,process,format,page,
                        startTableId,startWordCount,tableId,wordCount,targetTime,createTime
                    ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)
                    """.trimIndent(),
                    arrayOf(
                        report.userUnique,
                        report.nickName,
                        report.type.name,
                        report.objectId,
                        report.process,
                        report.format,
                        report.page,
                        report.startTableId,
                        report.startWordCount,
                        report.tableId,
                        report.wordCount,
                        report.targetTime,
                        System.currentTimeMillis()
                    )
                )
                updateProgressSnapshot(report)
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }

        /**
         * Ordering on targetTime works because the "yyyy-MM-dd HH:mm:ss" text is fixed-width with
         * the most significant field first. Within one second, id gives insertion order.
         */
        fun pending(userUnique: String): List<Report> {
            val result = mutableListOf<Report>()
            readableDatabase.query(
                "audio_progress_report",
                null,
                "userUnique=?",
                arrayOf(userUnique),
                null,
                null,
                "targetTime ASC, id ASC"
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    result += Report(
                        id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        userUnique = cursor.getString(cursor.getColumnIndexOrThrow("userUnique")),
                        nickName = cursor.getString(cursor.getColumnIndexOrThrow("nickName")),
                        type = ReportType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("reportType"))),
                        objectId = cursor.getString(cursor.getColumnIndexOrThrow("objectId")),
                        process = cursor.getString(cursor.getColumnIndexOrThrow("process")),
                        format = cursor.getString(cursor.getColumnIndexOrThrow("format")),
                        page = cursor.getString(cursor.getColumnIndexOrThrow("page")),
                        startTableId = cursor.getString(cursor.getColumnIndexOrThrow("startTableId")),
                        startWordCount = cursor.getLong(cursor.getColumnIndexOrThrow("startWordCount")),
                        tableId = cursor.getString(cursor.getColumnIndexOrThrow("tableId")),
                        wordCount = cursor.getLong(cursor.getColumnIndexOrThrow("wordCount")),
                        targetTime = cursor.getString(cursor.getColumnIndexOrThrow("targetTime"))
                    )
                }
            }
            return result
        }

        /**
         * 只读、不碰 pending 队列：返回本地已落盘的章节进度快照。
         */
        fun getProgressSnapshots(
            userUnique: String,
            chapterObjectIds: Set<String>
        ): Map<String, Double> {
            val result = LinkedHashMap<String, Double>()
            // Reads every snapshot row for the user and filters by chapterObjectIds in memory.
            // Chapters with no row are absent from the result, not zero.
            readableDatabase.query(
                "audio_chapter_progress_snapshot",
                arrayOf("chapterObjectId", "process"),
                "userUnique=?",
                arrayOf(userUnique),
                null,
                null,
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val chapterObjectId = cursor.getString(cursor.getColumnIndexOrThrow("chapterObjectId"))
                    if (chapterObjectIds.contains(chapterObjectId)) {
                        result[chapterObjectId] = cursor.getDouble(cursor.getColumnIndexOrThrow("process"))
                    }
                }
            }
            return result
        }

        /**
         * Example: snapshot {a: 0.4}, incoming {a: 0.3, b: 1.2} gives merged {a: 0.4, b: 1.0}.
         * Only b is written, and the returned map covers every incoming key, unchanged ones
         * included.
         */
        fun mergeProgressSnapshots(
            userUnique: String,
            incomingProgress: Map<String, Double>
        ): Map<String, Double> {
            if (incomingProgress.isEmpty()) {
                return emptyMap()
            }
            // 取回当前用户的进度快照，然后在内存里算出每个章节“应该用哪个进度”：
            // 本地快照 和 接口Incoming进度 两者中较大的那个（Math.max）。
            val snapshots = getProgressSnapshots(userUnique, incomingProgress.keys)
            val mergedProgress = incomingProgress.mapValues { (k, v) ->
                Math.max(snapshots[k] ?: 0.0, v.coerceIn(0.0, 1.0))
            }
            // 在事务里批量写进数据库（要么全成功、要么全不写）。
            // 最终返回的是“合并后的完整进度表”。
            writableDatabase.beginTransaction()
            try {
                mergedProgress.forEach { (chapterObjectId, value) ->
                    // 只有“本地现有进度 < 合并后的进度”才真的需要更新数据库，否则不动
                    val existing = snapshots[chapterObjectId] ?: 0.0
                    // Because merged is already the maximum, existing can only equal the value
                    // here, never exceed it. Equal values, including an incoming 0.0 for a chapter
                    // with no row, cause no write.
                    if (existing >= value) {
                        return@forEach
                    }
                    writableDatabase.execSQL(
                        """
                INSERT OR REPLACE INTO audio_chapter_progress_snapshot(
                    userUnique,chapterObjectId,process,updateTime
                ) VALUES (?,?,?,?)
                """.trimIndent(),
                        arrayOf(
                            userUnique,
                            chapterObjectId,
                            value,
                            System.currentTimeMillis()
                        )
                    )
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
            return mergedProgress
        }

        /**
         * Called only after the server accepted that row.
         */
        fun delete(id: Long) {
            writableDatabase.delete("audio_progress_report", "id=?", arrayOf(id.toString()))
        }
    }

    /**
     * mergeLatest is false, so every read-book event stays queued and is replayed in order.
     */
    fun enqueueReadBook(context: Context, objectId: String, process: String) {
        val report = Report(
            userUnique = ReaderNetwork.uniquke.orEmpty(),
            nickName = ReaderNetwork.nickName.orEmpty(),
            type = ReportType.READ_BOOK,
            objectId = objectId,
            process = process,
            targetTime = nowTargetTime()
        )
        enqueue(context, report, false)
    }

    /**
     * The chapter id is stored in tableId, making it part of the merge key. It is also the
     * snapshot key, and when it is blank the snapshot uses objectId instead.
     */
    fun enqueueSaveProgress(context: Context, process: String, format: String, objectId: String, page: String, chapterObjectId: String = "") {
        val report = Report(
            userUnique = ReaderNetwork.uniquke.orEmpty(),
            nickName = ReaderNetwork.nickName.orEmpty(),
            type = ReportType.SAVE_PROGRESS,
            objectId = objectId,
            process = process,
            format = format,
            page = page,
            tableId = chapterObjectId,
            targetTime = nowTargetTime()
        )
        enqueue(context, report, true)
    }

    /**
     * process is empty and this type has no snapshot mapping, so only the queue row is written;
     * start and end positions travel in the four table fields.
     */
    fun enqueueSaveTableProgress(
        context: Context,
        startTableId: String,
        startWordCount: Long,
        tableId: String,
        wordCount: Long,
        objectId: String
    ) {
        val report = Report(
            userUnique = ReaderNetwork.uniquke.orEmpty(),
            nickName = ReaderNetwork.nickName.orEmpty(),
            type = ReportType.SAVE_TABLE_PROGRESS,
            objectId = objectId,
            process = "",
            startTableId = startTableId,
            startWordCount = startWordCount,
            tableId = tableId,
            wordCount = wordCount,
            targetTime = nowTargetTime()
        )
        enqueue(context, report, true)
    }

    /**
     * tableId keys both the merge and the snapshot. A blank tableId still queues the report but
     * skips the snapshot.
     */
    fun enqueueSaveAudioProgress(context: Context, process: String, objectId: String, tableId: String) {
        val report = Report(
            userUnique = ReaderNetwork.uniquke.orEmpty(),
            nickName = ReaderNetwork.nickName.orEmpty(),
            type = ReportType.SAVE_AUDIO_PROGRESS,
            objectId = objectId,
            process = process,
            tableId = tableId,
            targetTime = nowTargetTime()
        )
        enqueue(context, report, true)
    }

    /**
     * 写入离线进度记录，随后尝试补传。
     * mergeLatest 为 true 时先删除同一对象的旧记录，只保留最新一条。
     */
    private fun enqueue(context: Context, report: Report, mergeLatest: Boolean) {
        // A report with a blank user or object id is dropped without being stored or uploaded.
        if (report.userUnique.isBlank() || report.objectId.isBlank()) {
            return
        }
        // Ensures appContext is set before syncPending, which would otherwise return without doing
        // anything.
        configure(context)
        logReport("写入进度", report, "mergeLatest=$mergeLatest")
        // Uses a fresh helper per call and closes it in finally. The write happens on the caller's
        // thread before any upload starts.
        val store = Store(context)
        try {
            store.enqueue(report, mergeLatest)
        } finally {
            store.close()
        }
        // Runs after the commit, so a replay started here includes the new row when the device is
        // online.
        syncPending()
    }

    fun getLatestChapterProgress(context: Context, chapterObjectIds: Collection<String>): Map<String, Double> {
        val userUnique = ReaderNetwork.uniquke?.trim().orEmpty()
        if (userUnique.isBlank() || chapterObjectIds.isEmpty()) {
            return emptyMap()
        }
        // 只读本地离线快照（不碰 pending 队列）。
        val store = Store(context)
        return try {
            val snapshots = store.getProgressSnapshots(userUnique, chapterObjectIds.toSet())
            snapshots
        } finally {
            store.close()
        }
    }

    fun mergeAndPersistChapterProgress(
        context: Context,
        incomingProgress: Map<String, Double>
    ): Map<String, Double> {
        val userUnique = ReaderNetwork.uniquke?.trim().orEmpty()
        // Keys are trimmed and empty ones dropped, and values are clamped to 0..1. When two keys
        // trim to the same id, the later one in iteration order wins in toMap.
        val normalizedIncoming = incomingProgress.mapNotNull { (chapterObjectId, process) ->
            val objectId = chapterObjectId.trim()
            if (objectId.isEmpty()) null else objectId to process.coerceIn(0.0, 1.0)
        }.toMap()
        // With no user, the cleaned input is returned as is and nothing is written.
        if (userUnique.isBlank() || normalizedIncoming.isEmpty()) {
            return normalizedIncoming
        }
        val store = Store(context)
        return try {
            val merged = store.mergeProgressSnapshots(userUnique, normalizedIncoming)
            merged
        } finally {
            store.close()
        }
    }

    /**
     * Each check returns silently: no context, no user, no internet, or a replay already running.
     * A skipped call is not retried until the next trigger.
     */
    fun syncPending() {
        val serviceContext = appContext ?: run {
            return
        }
        val userUnique = ReaderNetwork.uniquke?.trim().orEmpty()
        if (userUnique.isBlank()) {
            return
        }
        if (!isNetworkAvailable(serviceContext)) {
            return
        }
        // Only the caller that flips the flag from false to true starts a worker; overlapping
        // calls return here.
        if (!syncing.compareAndSet(false, true)) {
            return
        }
        Thread {
            try {
                val store = Store(serviceContext)
                try {
                    // The queue is read once per round, so rows enqueued while the upload runs
                    // wait for a later trigger.
                    val pending = store.pending(userUnique)
                    for (report in pending) {
                        logReport("开始补传", report)
                        // The when covers every ReportType, and each branch sends the row's own
                        // targetTime so the server sees when the action happened, not when it was
                        // uploaded.
                        val result = when (report.type) {
                            ReportType.READ_BOOK -> ReaderNetwork.readBookRaw(
                                id = report.objectId,
                                process = report.process,
                                targetTime = report.targetTime
                            )

                            ReportType.SAVE_PROGRESS -> ReaderNetwork.saveBookProgressRaw(
                                process = report.process,
                                format = report.format,
                                objectId = report.objectId,
                                page = report.page,
                                targetTime = report.targetTime
                            )

                            ReportType.SAVE_TABLE_PROGRESS -> ReaderNetwork.createChapterHistory(
                                startTableId = report.startTableId,
                                startOffset = report.startWordCount,
                                tableId = report.tableId,
                                endOffset = report.wordCount,
                                objectId = report.objectId,
                                targetTime = report.targetTime
                            )

                            ReportType.SAVE_AUDIO_PROGRESS -> ReaderNetwork.saveAudioProgress(
                                process = report.process,
                                objectId = report.objectId,
                                tableId = report.tableId,
                                targetTime = report.targetTime
                            )
                        }
                        // 补传失败时保留当前及后续记录
                        if (!result.isSuccess) {
                            break
                        }
                        // Deletion follows a successful upload. If the process dies between the
                        // two, that row is sent again on the next round.
                        store.delete(report.id)
                    }
                } finally {
                    store.close()
                }
            } catch (e: Exception) {
                // 本轮补传异常结束，未删除的记录留待下次补传
            } finally {
                // Clearing the flag in finally means an exception, including a failure to open the
                // store, never blocks later rounds.
                syncing.set(false)
            }
        }.start()
    }

    /**
     * Checks only the active network for the INTERNET capability; a missing service, network or
     * capabilities object counts as offline.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun nowTargetTime(): String {
        // Uses the device's default time zone. Locale.US keeps ASCII digits, so the text sort in
        // pending stays chronological, and a new formatter per call avoids sharing a
        // SimpleDateFormat across threads.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }

    private fun logReport(action: String, report: Report, extra: String = "") {
    }
}
