/*
 * Uploads one locally stored reading record to the server, picked by `dataType` (progress, read
 * duration, chapter history, note, marking or bookmark) and scoped to one `externalId` and the
 * current `_unique` user key. Every branch reads rows from `LocalReaderDatabase` and builds
 * request fields from them. It then calls the matching `ReaderNetwork` method and, for all types
 * except progress, writes `syncStatus = 1` back only when the result succeeds. The whole call runs
 * under `LocalReaderSyncManager.syncMutex`, so it never overlaps another block that holds the same
 * mutex. Failed requests are logged rather than thrown, so a failure never reaches the caller.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.content.Context
import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * 同步单条数据：按 dataType 上传与 externalId 对应的数据
 */
suspend fun syncSingleDataItem(context: Context, dataType: String, dataId: Long?, externalId: String) {
    // Holding the shared mutex serializes this upload with every other block that locks
    // `syncMutex`. Each upload is followed by a 1000 ms delay, so the lock is held for at least
    // one second per record sent.
    LocalReaderSyncManager.syncMutex.withLock {
        // The outer catch logs any exception that escapes a branch, so database or JSON errors end
        // this call quietly instead of propagating.
        try {
            val unique = LocalReaderSyncManager._unique
            val db = LocalReaderDatabase.getDatabase(context)
            // One target time is computed up front and reused by every request in this call,
            // except the readDuration branch, which computes its own.
            val targetTime = LocalReaderSyncManager.formatTargetTime()

            // A `dataType` that matches none of the branches falls through with no query and no
            // request.
            when (dataType) {
                "progress" -> {
                    // 阅读进度：Novel/Pdf/Epub 视为同一本书
                    val u = unique ?: ""
                    val normalizedId = LocalReaderExtension.normalizeExternalId(externalId)
                    // The lookup covers the plain id, its normalized form and the "-Epub" and
                    // "-Pdf" suffixed ids. `distinct()` drops duplicates, for example when
                    // normalizing returns the id unchanged, which leaves three ids instead of
                    // four.
                    val progressExternalIds = listOf(externalId, normalizedId, externalId + "-Epub", externalId + "-Pdf").distinct()
                    val allProgress = db.getProgressListByExternalIds(progressExternalIds, u)
                    // The last-synced time is read once, for the plain `externalId`, and is
                    // compared against every format's row.
                    val lastSyncedAt = db.getLastSyncedAt(externalId, u)
                    for (progress in allProgress) {
                        // 增量同步：只上传有变化的进度
                        if (lastSyncedAt > 0 && progress.lastReadTime <= lastSyncedAt) {
                            continue
                        }
                        // The object id is resolved per row from that row's own `externalId`, so
                        // each format variant may map to a different server id.
                        val objectIdForApi = LocalReaderSyncManager.resolveUploadObjectId(db, progress.externalId, u)
                        Log.d("LocalReaderSync", "syncSingleDataItem: 同步阅读进度 SaveProgress: objectId=$objectIdForApi, format=${progress.format}, progress=${progress.progress}")
                        LocalReaderSyncManager.logRequestParams("syncSingle SaveProgress", mapOf(
                            "process" to progress.progress.toString(),
                            "format" to progress.format,
                            "objectId" to objectIdForApi,
                            "page" to (progress.page ?: ""),
                            "targetTime" to targetTime
                        ))
                        // This branch writes no sync flag back on success or failure. Which rows
                        // get resent next time depends only on `lastReadTime` against
                        // `lastSyncedAt`.
                        val result = ReaderNetwork.saveBookProgressRaw(
                            process = progress.progress.toString(),
                            format = progress.format,
                            objectId = objectIdForApi,
                            page = progress.page ?: "",
                            targetTime = targetTime
                        )
                        result.exceptionOrNull()?.let { e ->
                            Log.e("LocalReaderSync", "syncSingleDataItem: 阅读进度上传失败: ${e.message}")
                        }
                        // The pause spaces consecutive uploads one second apart.
                        kotlinx.coroutines.delay(1000)
                    }
                }
                "readDuration" -> {
                    val u = unique ?: ""
                    // The object id is resolved once before the loop, because every duration row
                    // here belongs to the same `externalId`.
                    val objectIdForApi = LocalReaderSyncManager.resolveUploadObjectId(db, externalId, u)
                    // At most 500 unsynced rows are fetched per call. Any rows beyond that stay
                    // unsynced until a later call.
                    val readDurationList = db.getReadDurationListUnsyncedByExternalId(externalId, u, 500)
                    // This local target time shadows the outer one, so duration uploads use a time
                    // taken after the object id was resolved and the rows were fetched.
                    val targetTime = LocalReaderSyncManager.formatTargetTime()
                    for ((index, readDuration) in readDurationList.withIndex()) {
                        // The per-row try lets one failing row be logged while the loop moves on
                        // to the next.
                        try {
                            val i = index + 1
                            Log.d("LocalReaderSync", "syncSingleDataItem: [阅读时长 $i/${readDurationList.size}] ReadBook: objectId=$objectIdForApi, progress=${readDuration.progress}, targetTime=$targetTime")
                            LocalReaderSyncManager.logRequestParams("syncSingle ReadBook", mapOf("objectId" to objectIdForApi, "process" to readDuration.progress.toString(), "targetTime" to targetTime))
                            val result = ReaderNetwork.readBookRaw(
                                id = objectIdForApi,
                                process = readDuration.progress.toString(),
                                targetTime = targetTime
                            )
                            // Only a successful upload marks the row as synced. A failed row keeps
                            // its status and is fetched again by the unsynced query on a later
                            // call.
                            if (result.isSuccess) {
                                db.updateReadDurationSyncStatus(readDuration.id, 1)
                                Log.d("LocalReaderSync", "syncSingleDataItem: [阅读时长 $i/${readDurationList.size}] 上传成功")
                            }
                            result.exceptionOrNull()?.let { e ->
                                Log.e("LocalReaderSync", "syncSingleDataItem: [阅读时长 $i/${readDurationList.size}] 上传失败: ${e.message}")
                            }
                            kotlinx.coroutines.delay(1000)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Log.e("LocalReaderSync", "syncSingleDataItem: [阅读时长 ${index + 1}/${readDurationList.size}] 异常: ${e.message}", e)
                        }
                    }
                }
                "chapterHistory" -> {
                    val u = unique ?: ""
                    // Only the most recent chapter record for this book is considered. Older
                    // unsynced chapter records are not sent here.
                    val chapterHistory = db.getLatestChapterHistoryByExternalId(externalId, u)
                    // A status of 1 means already uploaded. Any other status, including 0, is
                    // sent. A null record skips the branch without logging.
                    if (chapterHistory != null && chapterHistory.syncStatus != 1) {
                        val objectIdForApi = LocalReaderSyncManager.resolveUploadObjectId(db, chapterHistory.externalId, u)
                        Log.d("LocalReaderSync", "syncSingleDataItem: 同步章节阅读进度 tableId=${chapterHistory.tableId}, wordCount=${chapterHistory.wordCount}, objectIdForApi=$objectIdForApi")
                        LocalReaderSyncManager.logRequestParams("syncSingle SaveTableProgress", mapOf(
                            "StartTableId" to chapterHistory.startTableId,
                            "StartWordCount" to chapterHistory.startWordCount.toString(),
                            "TableId" to chapterHistory.tableId,
                            "WordCount" to chapterHistory.wordCount.toString(),
                            "ObjectId" to objectIdForApi,
                            "targetTime" to targetTime
                        ))
                        val result = ReaderNetwork.createChapterHistory(
                            startTableId = chapterHistory.startTableId,
                            startOffset = chapterHistory.startWordCount,
                            tableId = chapterHistory.tableId,
                            endOffset = chapterHistory.wordCount,
                            objectId = objectIdForApi,
                            targetTime = targetTime
                        )
                        if (result.isSuccess) {
                            // The record is stored as a copy with `syncStatus` 1, which makes the
                            // check above skip it on the next call.
                            db.updateChapterHistory(chapterHistory.copy(syncStatus = 1))
                        }
                        result.exceptionOrNull()?.let { e ->
                            Log.e("LocalReaderSync", "syncSingleDataItem: 章节阅读进度上传失败: ${e.message}")
                        }
                        kotlinx.coroutines.delay(1000)
                    } else if (chapterHistory != null) {
                        Log.d("LocalReaderSync", "syncSingleDataItem: 章节阅读进度已上传（syncStatus=${chapterHistory.syncStatus}），跳过")
                    }
                }
                "note" -> {
                    // Notes are looked up by their own row id, so a null `dataId` makes this
                    // branch do nothing.
                    if (dataId != null) {
                        val note = db.getNoteById(dataId)
                        // The `externalId` check makes sure the row belongs to the book this call
                        // targets. A row from another book is not uploaded.
                        if (note != null && note.syncStatus != 1 && note.externalId == externalId) {
                            Log.d("LocalReaderSync", "syncSingleDataItem: 同步笔记 id=${note.id}, content=${note.content.take(20)}...")
                            val param = JSONObject()
                            param.put("Start", note.startPosition)
                            param.put("End", note.endPosition)
                            param.put("Contents", note.content)
                            // Unlike progress, duration and chapter uploads, the `objectId` sent
                            // here is the note's stored `externalId`, not the resolved upload id.
                            param.put("objectId", note.externalId)
                            param.put("onlyLine", note.onlyLine)
                            param.put("isPublic", note.isPublic)
                            param.put("TableId", note.tableId)
                            param.put("ChapterTitle", note.chapterTitle)
                            param.put("ObjectContent", note.objectContent ?: "")
                            // "LineColor" is added only when a colour is set. Without one the key
                            // is absent from the request, not null.
                            note.color?.let { color ->
                                param.put("LineColor", color)
                            }
                            LocalReaderSyncManager.logRequestParamsFromJson("syncSingle notebook/create(笔记)", param, targetTime)
                            val result = ReaderNetwork.createNotebook(
                                params = param,
                                targetTime = targetTime
                            )
                            // Marking the note synced only on success means a failed upload is
                            // retried whenever this function is called again for the same id.
                            if (result.isSuccess) {
                                db.updateNote(note.copy(syncStatus = 1))
                            }
                            result.exceptionOrNull()?.let { e ->
                                Log.e("LocalReaderSync", "syncSingleDataItem: 笔记上传失败: ${e.message}")
                            }
                            kotlinx.coroutines.delay(1000)
                        } else if (note != null) {
                            Log.d("LocalReaderSync", "syncSingleDataItem: 笔记已上传（syncStatus=${note.syncStatus}）或 externalId 不匹配，跳过")
                        }
                    }
                }
                "marking" -> {
                    // Markings go to the same notebook endpoint as notes. They send "lineType"
                    // where notes send "isPublic".
                    if (dataId != null) {
                        val marking = db.getMarkingById(dataId)
                        // The same three conditions as for notes apply: the row exists, belongs to
                        // this `externalId` and is not yet synced.
                        if (marking != null && marking.externalId == externalId && marking.syncStatus != 1) {
                            Log.d("LocalReaderSync", "syncSingleDataItem: 同步划线 id=${marking.id}, content=${marking.content.take(20)}...")
                            val param = JSONObject()
                            param.put("Start", marking.startPosition)
                            param.put("End", marking.endPosition)
                            param.put("Contents", marking.content)
                            param.put("objectId", marking.externalId)
                            param.put("onlyLine", marking.onlyLine)
                            param.put("lineType", marking.lineType)
                            param.put("TableId", marking.tableId)
                            param.put("ChapterTitle", marking.chapterTitle)
                            param.put("ObjectContent", marking.objectContent ?: "")
                            marking.color?.let { color ->
                                param.put("LineColor", color)
                            }
                            LocalReaderSyncManager.logRequestParamsFromJson("syncSingle notebook/create(划线)", param, targetTime)
                            val result = ReaderNetwork.createNotebook(
                                params = param,
                                targetTime = targetTime
                            )
                            if (result.isSuccess) {
                                db.updateMarking(marking.copy(syncStatus = 1))
                            }
                            result.exceptionOrNull()?.let { e ->
                                Log.e("LocalReaderSync", "syncSingleDataItem: 划线上传失败: ${e.message}")
                            }
                            kotlinx.coroutines.delay(1000)
                        } else if (marking != null && marking.externalId == externalId) {
                            Log.d("LocalReaderSync", "syncSingleDataItem: 划线已上传（syncStatus=${marking.syncStatus}）或 externalId 不匹配，跳过")
                        }
                    }
                }
                "bookmark" -> {
                    // Bookmarks also need a row id. A null `dataId` leaves this branch without a
                    // query.
                    if (dataId != null) {
                        val bookmark = db.getBookmarkById(dataId)
                        if (bookmark != null && bookmark.externalId == externalId && bookmark.syncStatus != 1) {
                            Log.d("LocalReaderSync", "syncSingleDataItem: 同步书签 id=${bookmark.id}, title=${bookmark.title.take(20)}...")
                            val param = JSONObject()
                            param.put("objectId", bookmark.externalId)
                            // Position and progress are sent as strings, not as JSON numbers.
                            param.put("position", bookmark.position.toString())
                            param.put("title", bookmark.title)
                            param.put("progress", bookmark.progress.toString())
                            param.put("abstracts", bookmark.abstracts)
                            param.put("objectType", bookmark.objectType)
                            param.put("format", bookmark.format)
                            LocalReaderSyncManager.logRequestParamsFromJson("syncSingle AddBookMark", param, targetTime)
                            val result = ReaderNetwork.addBookMark(
                                params = param,
                                targetTime = targetTime
                            )
                            // After a successful request the stored copy gets `syncStatus` 1, so
                            // the check above skips it on the next call.
                            if (result.isSuccess) {
                                db.updateBookmark(bookmark.copy(syncStatus = 1))
                            }
                            result.exceptionOrNull()?.let { e ->
                                Log.e("LocalReaderSync", "syncSingleDataItem: 书签上传失败: ${e.message}")
                            }
                            kotlinx.coroutines.delay(1000)
                        } else if (bookmark != null && bookmark.externalId == externalId) {
                            Log.d("LocalReaderSync", "syncSingleDataItem: 书签已上传（syncStatus=${bookmark.syncStatus}），跳过")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Messages from every branch end up here with their stack trace, and the function
            // still returns normally.
            Log.e("LocalReaderSync", "syncSingleDataItem: 同步单条数据失败: ${e.message}", e)
        }
    }
}
