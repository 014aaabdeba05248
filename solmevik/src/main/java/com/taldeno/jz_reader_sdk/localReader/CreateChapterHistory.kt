/*
 * Records a chapter-reading event for a locally opened book and then recalculates directory
 * reading progress from it. The work runs in a fixed order: store the backend ObjectId mapping,
 * make sure the directory rows exist (rebuilding them from the on-disk table list if needed),
 * insert the history row and request a sync, then update progress. Documents whose directory id
 * contains "-Pdf" treat the start and end positions as page numbers and derive leaf progress from
 * visited pages. Other documents treat them as word offsets and weight progress by word counts.
 * The three private helpers answer child-sum and leaf/parent questions over the same directory
 * list.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineChapterHistory
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Reports its outcome through callback, and every path ends in exactly one callback on the main
 * dispatcher. The database and disk work runs on whatever dispatcher the caller is using.
 */
internal suspend fun LocalReaderBridgeListener.createChapterHistory(
    params: JSONObject,
    callback: (JSONObject) -> Unit
) {
    try {
        // 拿到后端返回的 ObjectId 存入本地
        val objectId = params.optString("ObjectId", params.optString("objectId", ""))
        // When no ObjectId key is present, or it is blank, externalId is used instead, so the
        // all-digits check below may apply to externalId itself.
        val objectIdResolved = objectId.ifBlank { externalId }
        // A missing sync unique becomes the empty string, and every following read and write is
        // scoped by that value.
        val unique = LocalReaderSyncManager.getUnique() ?: ""
        // 仅当 ObjectId 为纯数字时才记录为后端 ObjectId
        if (objectIdResolved.isNotBlank() && objectIdResolved.all { it.isDigit() }) {
            // The same ObjectId is stored under the directory id, externalId and their normalized
            // forms, so a later lookup by any of these keys finds it. The normalized keys are
            // written only when they differ from the raw ones, which avoids a duplicate write.
            database.setBackendObjectId(getDirectoryExternalId(), unique, objectIdResolved)
            // 同时以 externalId 作为 key 存一份
            database.setBackendObjectId(externalId, unique, objectIdResolved)
            // 规范化后的 id 与原 id 不同时，也用规范化后的 id 存一份
            val normDir = LocalReaderExtension.normalizeExternalId(getDirectoryExternalId())
            if (normDir != getDirectoryExternalId()) database.setBackendObjectId(normDir, unique, objectIdResolved)
            val normExt = LocalReaderExtension.normalizeExternalId(externalId)
            if (normExt != externalId) database.setBackendObjectId(normExt, unique, objectIdResolved)
        }

        // 获取参数
        val startTableId =
            params.optString("StartTableId", params.optString("startTableId", ""))
        // Like the string fields, each count is read from the capitalized key first and then the
        // camel-case key, and defaults to 0 when both are absent.
        val startWordCount = LocalReaderBridgeListener.optLongSafe(params, "StartWordCount", "startWordCount", 0L)
        val tableId = params.optString("TableId", params.optString("tableId", ""))
        val wordCount = LocalReaderBridgeListener.optLongSafe(params, "WordCount", "wordCount", 0L)
        
        //读取本地数据库中对应 externalId、unique 的目录列表
        var directoryItems = database.getDirectoryItemsByExternalId(getDirectoryExternalId(), unique)
        // 若本地目录为空，从磁盘上的 tableList 补全目录并写入，再重新读取
        if (directoryItems.isEmpty()) {
            // The "-Pdf" substring, matched case-insensitively, selects the PDF table-list layout.
            // The same test decides the history mode further down.
            val sourceType = if (getDirectoryExternalId().contains("-Pdf", ignoreCase = true)) "pdf" else "epub"
            val (tableListPath, _) = LocalReaderExtension.resolveTableListPathAndRoot(context, filePath, getDirectoryExternalId(), sourceType)
            if (tableListPath.isNotBlank()) {
                val tableList = LocalReaderExtension.readTableListFromDisk(tableListPath)
                val dirData = LocalReaderExtension.getDirectoryDataFromTableList(tableList)
                // The directory is saved only when the table list is readable and yields directory
                // data. If it does not, directoryItems stays empty, and the later progress code
                // simply finds no rows to match.
                if (tableList != null && dirData != null) {
                    val isPdf = getDirectoryExternalId().contains("-Pdf", ignoreCase = true)
                    LocalReaderExtension.saveDirectoryToDatabase(database, getDirectoryExternalId(), dirData, 0L, isPdf, unique)
                    LocalReaderExtension.mergeDirectoryProgressFromDatabase(database, getDirectoryExternalId(), dirData, unique)
                    directoryItems = database.getDirectoryItemsByExternalId(getDirectoryExternalId(), unique)
                }
            }
        }

        // PDF 且未传入阅读位置时，用点击目录项（或其第一个子项）的页码作为写入历史的页码
        var writeStartPage = startWordCount
        var writeWordCount = wordCount
        val isPdfForHistory = getDirectoryExternalId().contains("-Pdf", ignoreCase = true)
        // This applies only when a PDF entry is clicked without any reading position. The stored
        // positions then become the target page, so later page aggregation counts the arrival
        // page.
        if (isPdfForHistory && tableId.isNotBlank() && wordCount == 0L && startWordCount == 0L) {
            val pendingItem = database.getDirectoryItemByTableIdOrLevelKey(getDirectoryExternalId(), tableId, unique)
            if (pendingItem != null && pendingItem.pageNumber > 0L) {
                // An item with its own page span uses its own start page. Otherwise the first
                // child wins, where "first" means the lowest tableId by numeric order, so "9"
                // sorts before "10".
                val pageNumber = if (pendingItem.pageCount > 0L) {
                    pendingItem.pageNumber
                } else {
                    // A row counts as a child when its parentId equals the parent's row id or the
                    // parent's tableId read as a number. Non-numeric tableIds sort after numeric
                    // ones, and ties are broken by string order.
                    val child = directoryItems
                        .filter { it.parentId == pendingItem.id || (pendingItem.tableId.toLongOrNull()?.let { parentLong -> it.parentId == parentLong } == true) }
                        .minWithOrNull(compareBy<OfflineDirectoryItem>({ it.tableId.toLongOrNull() ?: Long.MAX_VALUE }, { it.tableId }))
                    // If the chosen child has no positive page, the parent's own pageNumber is
                    // used. For example, a parent on page 12 with children "9" (page 14) and "10"
                    // (page 20) resolves to page 14.
                    child?.takeIf { it.pageNumber > 0L }?.pageNumber ?: pendingItem.pageNumber
                }
                if (pageNumber > 0L) {
                    writeStartPage = pageNumber
                    writeWordCount = pageNumber
                }
            }
        }
        val chapterHistory = OfflineChapterHistory(
            externalId = getDirectoryExternalId(),
            startTableId = startTableId,
            startWordCount = writeStartPage,
            tableId = tableId,
            wordCount = writeWordCount,
            userUnique = unique,
        )
        // The row id returned here is the only data sent back in the success response.
        val localId = database.insertChapterHistory(chapterHistory)
        // Sync is requested right after the insert and before any progress update. Progress
        // changes made below are therefore not part of this sync request.
        LocalReaderSyncManager.syncSingleDataItem(context, getDirectoryExternalId(), "chapterHistory", null)

        // 非 PDF：按字数更新目录进度；PDF：按访问过的页码更新叶子目录进度
        val serverChapterHistoryMode = getDirectoryExternalId().contains("-Pdf", ignoreCase = true)
        // The non-PDF branch runs when both ids are set and differ, which means the reader moved
        // from startTableId to tableId. Otherwise it updates the one or two named items on their
        // own.
        if (!serverChapterHistoryMode) {
        if (tableId.isNotBlank() && startTableId.isNotBlank() && tableId != startTableId) {
            val middleItems = LocalReaderExtension.middleDirectoryItemsBetween(directoryItems, startTableId, tableId)
            val startItem =
                database.getDirectoryItemByTableIdOrLevelKey(getDirectoryExternalId(), startTableId, unique)
            val clickedItem =
                database.getDirectoryItemByTableIdOrLevelKey(getDirectoryExternalId(), tableId, unique)

            // When no entries lie between start and clicked, the start item is treated as a
            // parent. Its progress is its own words plus each direct child's words weighted by
            // that child's progress, divided by its total. The total is floored at 1 to avoid
            // dividing by zero.
            if (middleItems.isEmpty()) {
                if (startItem != null) {
                    val startTotal = startItem.wordCountOrDuration.coerceAtLeast(1L)
                    val startKnownChildWords = childWordsOf(directoryItems, startTableId)
                    val startOwnWords = (startTotal - startKnownChildWords).coerceAtLeast(0L).toDouble()
                    // The clicked item's fraction replaces its stored progress in the weighted
                    // sum, since its stored value has not been updated yet.
                    val clickedProgress = if (clickedItem != null && clickedItem.wordCountOrDuration > 0L) {
                        (wordCount.toDouble() / clickedItem.wordCountOrDuration.toDouble()).coerceIn(0.0, 1.0)
                    } else {
                        0.0
                    }
                    val directChildWords = directoryItems
                        .filter { LocalReaderExtension.isDirectChildOf(it, startTableId, startItem) }
                        .sumOf { child ->
                            val p = if (child.tableId == tableId) clickedProgress else child.progress.coerceIn(0.0, 1.0)
                            p * child.wordCountOrDuration.toDouble()
                        }
                    // Example: total 1000 with 600 child words gives 400 own words. A clicked
                    // child of 300 at wordCount 150 adds 150, and a finished child of 300 adds
                    // 300, so the result is 850/1000 = 0.85.
                    val startProgress = ((startOwnWords + directChildWords) / startTotal.toDouble()).coerceIn(0.0, 1.0)
                    database.updateDirectoryProgressByTableId(getDirectoryExternalId(), startTableId, startProgress, true, unique)
                }
            } else {
                if (startItem != null) {
                    val firstMiddleItem = middleItems.first()
                    // If the first middle entry is a child of the start item, the reader left the
                    // start item's own text at startWordCount. In that case progress is
                    // startWordCount over the own words, or 1.0 when it has no own words.
                    // Otherwise the start item was passed completely.
                    val startProgress = if (LocalReaderExtension.isDirectoryItemChildOf(firstMiddleItem, startTableId)) {
                        val startTotal = startItem.wordCountOrDuration
                        val startKnownChildWords = childWordsOf(directoryItems, startTableId)
                        val startOwnTotal = (startTotal - startKnownChildWords).coerceAtLeast(0L)
                        when {
                            startOwnTotal == 0L -> 1.0
                            startOwnTotal > 0L -> (startWordCount.toDouble() / startOwnTotal.toDouble()).coerceIn(0.0, 1.0)
                            else -> 0.0
                        }
                    } else {
                        1.0
                    }
                    database.updateDirectoryProgressByTableId(getDirectoryExternalId(), startTableId, startProgress, unique)
                }

                // Every entry between start and clicked is marked fully read.
                middleItems.forEach { middleItem ->
                    database.updateDirectoryProgressByTableId(getDirectoryExternalId(), middleItem.tableId, 1.0, unique)
                }

                // The last middle entry is recomputed as a weighted parent only when it is the
                // clicked item's parent, using the same formula as the no-middle case.
                val firstTouchedParent = middleItems.lastOrNull()
                if (
                    firstTouchedParent != null &&
                    clickedItem != null &&
                    LocalReaderExtension.isParentOf(firstTouchedParent, clickedItem)
                ) {
                    val parentTotal = firstTouchedParent.wordCountOrDuration.coerceAtLeast(1L)
                    val parentKnownChildWords = childWordsOf(directoryItems, firstTouchedParent.tableId)
                    val parentOwnWords = (parentTotal - parentKnownChildWords).coerceAtLeast(0L).toDouble()
                    val clickedProgress = if (clickedItem.wordCountOrDuration > 0L) {
                        (wordCount.toDouble() / clickedItem.wordCountOrDuration.toDouble()).coerceIn(0.0, 1.0)
                    } else {
                        0.0
                    }
                    val directChildWords = directoryItems
                        .filter {
                            LocalReaderExtension.isDirectChildOf(it, firstTouchedParent.tableId, firstTouchedParent)
                        }
                        .sumOf { child ->
                            val p = if (child.tableId == tableId) clickedProgress else child.progress.coerceIn(0.0, 1.0)
                            p * child.wordCountOrDuration.toDouble()
                        }
                    val parentProgress = ((parentOwnWords + directChildWords) / parentTotal.toDouble()).coerceIn(0.0, 1.0)
                    database.updateDirectoryProgressByTableId(
                        getDirectoryExternalId(),
                        firstTouchedParent.tableId,
                        parentProgress,
                        true,
                        unique
                    )
                }
            }

            // The clicked item's fraction is wordCount over its words, clamped to the range 0–1.
            // Zero words counts as complete and a negative count gives 0. For example, 150 of 300
            // gives 0.5.
            if (clickedItem != null) {
                val clickedWords = clickedItem.wordCountOrDuration
                val clickedProgress = when {
                    clickedWords == 0L -> 1.0
                    clickedWords > 0L -> (wordCount.toDouble() / clickedWords.toDouble()).coerceIn(0.0, 1.0)
                    else -> 0.0
                }
                database.updateDirectoryProgressByTableId(getDirectoryExternalId(), tableId, clickedProgress, unique)
            }
        } else {
            // Same or only one present: update single item(s)
            if (tableId.isNotBlank()) {
                val item = database.getDirectoryItemByTableIdOrLevelKey(getDirectoryExternalId(), tableId, unique)
                if (item != null) {
                    val totalCount = item.wordCountOrDuration
                    val progress = when {
                        totalCount == 0L -> 1.0
                        totalCount > 0L -> (wordCount.toDouble() / totalCount.toDouble()).coerceIn(0.0, 1.0)
                        else -> 0.0
                    }
                    database.updateDirectoryProgressByTableId(getDirectoryExternalId(), tableId, progress, unique)
                }
            }

            // The start item is updated separately only when it differs from tableId. This also
            // covers a blank tableId, because a non-blank startTableId never equals "".
            if (startTableId.isNotBlank() && tableId != startTableId) {
                val startItem = database.getDirectoryItemByTableIdOrLevelKey(getDirectoryExternalId(), startTableId, unique)
                if (startItem != null) {
                    val totalCount = startItem.wordCountOrDuration
                    val progress = when {
                        totalCount == 0L -> 1.0
                        totalCount > 0L -> (startWordCount.toDouble() / totalCount.toDouble()).coerceIn(0.0, 1.0).let { if (it >= 1.0) 1.0 else it }
                        else -> 0.0
                    }
                    database.updateDirectoryProgressByTableId(getDirectoryExternalId(), startTableId, progress, unique)
                }
            }
        }
        } else {
        // 汇总该文档各 id 下所有阅读历史中访问过的页码
        val extsForPdfHistory = listOf(
            getDirectoryExternalId(),
            LocalReaderExtension.normalizeExternalId(getDirectoryExternalId()),
            "${LocalReaderExtension.normalizeExternalId(getDirectoryExternalId())}-Pdf"
        ) + listOfNotNull(database.getBackendObjectId(getDirectoryExternalId(), unique))
        // Histories are collected under every id form, including the backend ObjectId when one is
        // stored. Rows are de-duplicated by id, because the normalized id can equal the raw one
        // and return the same rows twice.
        val homeHistories = extsForPdfHistory.flatMap { ext ->
            database.getChapterHistoryListByExternalId(ext, unique, 500)
        }.distinctBy { it.id }
        val hasLeafHistory = homeHistories.any { history -> isLeafTableId(directoryItems, history.tableId) }
        // Both positions of each history count as visited pages when positive. A single page that
        // only repeats a parent entry's own start page is dropped, but only when some history
        // targets a leaf. Converting to a set removes repeated pages.
        val uiVisitedIds = ArrayList<Long>().apply {
            homeHistories.forEach { history ->
                val ids = listOf(history.startWordCount, history.wordCount).filter { it > 0L }
                if (ids.isNotEmpty()) {
                    val touchedDir = directoryItems.firstOrNull { it.tableId == history.tableId }
                    // 父目录仅记录了自身起始页时，不计入访问页码
                    val isFallbackParentPage = touchedDir != null &&
                        isParentTableId(directoryItems, history.tableId) &&
                        hasLeafHistory &&
                        ids.size == 1 &&
                        touchedDir.pageNumber > 0L &&
                        ids.single() == touchedDir.pageNumber
                    if (!isFallbackParentPage) addAll(ids)
                }
            }
        }.toMutableSet()
        // This repeats the arrival-page rule from the insert step, so a position-less click still
        // marks its landing page as visited. Because the pages form a set, adding a page already
        // read from history changes nothing.
        if (tableId.isNotBlank() && wordCount == 0L && startWordCount == 0L) {
            val clickedForArrival = database.getDirectoryItemByTableIdOrLevelKey(getDirectoryExternalId(), tableId, unique)
            if (clickedForArrival != null && clickedForArrival.pageNumber > 0L) {
                val arrivalPage = if (clickedForArrival.pageCount > 0L) {
                    clickedForArrival.pageNumber
                } else {
                    val child = directoryItems
                        .filter { it.parentId == clickedForArrival.id || (clickedForArrival.tableId.toLongOrNull()?.let { parentLong -> it.parentId == parentLong } == true) }
                        .minWithOrNull(compareBy<OfflineDirectoryItem>({ it.tableId.toLongOrNull() ?: Long.MAX_VALUE }, { it.tableId }))
                    child?.takeIf { it.pageNumber > 0L }?.pageNumber ?: clickedForArrival.pageNumber
                }
                if (arrivalPage > 0L) {
                    uiVisitedIds.add(arrivalPage)
                }
            }
        }
        // A leaf is a row with a page span and no children, using the same parent matching as
        // above. Rows without a span get no page-based progress here.
        val leafDirs = directoryItems.filter { item ->
            item.pageCount > 0 && directoryItems.none { child ->
                child.parentId == item.id || (item.tableId.toLongOrNull()?.let { child.parentId == it } == true)
            }
        }

        // The span is inclusive. For example, pageNumber 10 with pageCount 5 covers pages 10–14,
        // so visited pages {10, 12, 20} give 2/5 = 0.4.
        leafDirs.forEach { leaf ->
            val lastId = leaf.pageNumber + leaf.pageCount - 1L
            val visitedCount = uiVisitedIds.count { it in leaf.pageNumber..lastId }
            val leafProgress = (visitedCount.toDouble() / leaf.pageCount.toDouble()).coerceIn(0.0, 1.0)
            database.updateDirectoryProgressByTableId(getDirectoryExternalId(), leaf.tableId, leafProgress, true, unique)
        }

        // After the leaf updates, the PDF table list is read again and the database progress is
        // merged into it, the same merge that runs when the directory is rebuilt.
        val (tableListPath, _) = LocalReaderExtension.resolveTableListPathAndRoot(context, filePath, getDirectoryExternalId(), "pdf")
        if (tableListPath.isNotBlank()) {
            val tl = LocalReaderExtension.readTableListFromDisk(tableListPath)
            val dirData = LocalReaderExtension.getDirectoryDataFromTableList(tl)
            if (dirData != null) {
                LocalReaderExtension.mergeDirectoryProgressFromDatabase(database, getDirectoryExternalId(), dirData, unique)
            }
        }
        }

        val responseData = LocalReaderExtension.buildSuccessResponse(
            message = "章节阅读历史保存成功（本地）",
            data = localId.toString(),
        )

        // The callback is switched to the main dispatcher, while everything before it stays on the
        // caller's context.
        withContext(Dispatchers.Main) {
            callback(responseData)
        }
    } catch (e: Exception) {
        // Any exception, including one from the database or the disk, is logged and turned into an
        // error response. A fixed text is used when the exception has no message.
        Log.e("LocalReader", "createChapterHistory: ${e.message}", e)
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            callback(errorResponse)
        }
    }
}

/**
 * Sums wordCountOrDuration over every row that isDirectoryItemChildOf reports as a child of
 * tableId. Zero is returned when there are none.
 */
private fun childWordsOf(items: List<OfflineDirectoryItem>, tableId: String): Long {
    return items
        .filter { LocalReaderExtension.isDirectoryItemChildOf(it, tableId) }
        .sumOf { it.wordCountOrDuration }
}

/**
 * True when some row with this tableId has no child rows, whether linked by row id or by numeric
 * tableId. An unknown tableId gives false.
 */
private fun isLeafTableId(items: List<OfflineDirectoryItem>, tableId: String): Boolean {
    return items.any { item ->
        item.tableId == tableId && items.none { child ->
            child.parentId == item.id || (item.tableId.toLongOrNull()?.let { child.parentId == it } == true)
        }
    }
}

/**
 * The mirror of isLeafTableId: true when some row with this tableId has at least one child. If
 * tableIds are duplicated, a single matching row is enough.
 */
private fun isParentTableId(items: List<OfflineDirectoryItem>, tableId: String): Boolean {
    return items.any { item ->
        item.tableId == tableId && items.any { child ->
            child.parentId == item.id || (item.tableId.toLongOrNull()?.let { parentLong -> child.parentId == parentLong } == true)
        }
    }
}
