/*
 * Computes a book's overall reading progress as a fraction from 0.0 to 1.0 from records in
 * LocalReaderDatabase. calculateBookProgress adds the latest chapter history's starting word
 * offset to the read share of that chapter and divides by a cached total word count. It falls back
 * to the stored book progress when data is missing or an exception is thrown.
 * calculateBookProgressFromDatabase sends ids containing "-Pdf" to a page-counting path and all
 * other ids to an EPUB path that sums read words over the directory tree. Every result is rounded
 * to six decimals, and the object keeps no state besides the log tag.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem
import java.util.Locale

object LocalProgressCalculator {

    private const val TAG = "LocalProgressCalc"

    /**
     * 根据数据库记录和总字数缓存，计算书籍的整体学习进度（0.0 ~ 1.0）。
     */
    fun calculateBookProgress(
        database: LocalReaderDatabase,
        totalWordCountCache: Map<String, Long>,
        extId: String,
        userUnique: String = "",
        currentChapterProgressPercent: Double? = null
    ): Double {
        return try {
            // Without any chapter history there is no start offset to build on, so the stored
            // book-level progress is returned, clamped to the valid range.
            val lastChapterRecord = database.getLatestChapterHistoryByExternalId(extId, userUnique)
            if (lastChapterRecord == null) {
                val progress = database.getProgressByExternalId(extId, userUnique)
                val progressValue = progress?.progress ?: 0.0
                Log.d(TAG, "calculateBookProgress: 无章节历史记录，使用数据库进度: $progressValue")
                return progressValue.coerceIn(0.0, 1.0)
            }

            val totalWordCount = totalWordCountCache[extId]
            // A missing or non-positive total would make the division meaningless, so the stored
            // book progress is used instead.
            if (totalWordCount == null || totalWordCount <= 0) {
                val progress = database.getProgressByExternalId(extId, userUnique)
                val progressValue = progress?.progress ?: 0.0
                Log.d(TAG, "calculateBookProgress: 无总字数缓存，使用数据库进度: $progressValue")
                return progressValue.coerceIn(0.0, 1.0)
            }

            // The caller's percent wins; otherwise the directory item's own progress is used, and
            // then the book's stored progress.
            val chapterProgress = if (currentChapterProgressPercent != null) {
                currentChapterProgressPercent
            } else {
                val currentChapterItem = database.getDirectoryItemByTableIdOrLevelKey(
                    extId,
                    lastChapterRecord.tableId,
                    userUnique
                )
                if (currentChapterItem != null) {
                    currentChapterItem.progress
                } else {
                    val progress = database.getProgressByExternalId(extId, userUnique)
                    progress?.progress ?: 0.0
                }
            }

            // Looked up again, even when a percent was passed in, because the chapter's word count
            // comes from this item.
            val currentChapterItem = database.getDirectoryItemByTableIdOrLevelKey(
                extId,
                lastChapterRecord.tableId,
                userUnique
            )
            // The directory item's word count is used only if it is positive; otherwise the
            // history record's wordCount is used.
            val chapterTotalWords = if (currentChapterItem != null) {
                if (currentChapterItem.wordCountOrDuration > 0) {
                    currentChapterItem.wordCountOrDuration
                } else {
                    lastChapterRecord.wordCount
                }
            } else {
                lastChapterRecord.wordCount
            }

            // A floor of 1 keeps a chapter with no word count from zeroing or negating its term.
            // Example: start 2000, chapter 1000 words, progress 0.5 and total 10000 give 2500 /
            // 10000 = 0.25.
            val safeChapterTotalWords = maxOf(chapterTotalWords, 1L)
            val chapterReadWords = chapterProgress * safeChapterTotalWords
            val currentPosition = lastChapterRecord.startWordCount.toDouble() + chapterReadWords
            val overallProgress = (currentPosition / totalWordCount.toDouble()).coerceIn(0.0, 1.0)
            val formattedProgress = String.format(Locale.US, "%.6f", overallProgress).toDouble()

            Log.d(
                TAG,
                "calculateBookProgress: extId=$extId, chapterProgress=$chapterProgress, " +
                    "startWordCount=${lastChapterRecord.startWordCount}, chapterTotalWords=$safeChapterTotalWords, " +
                    "currentPosition=$currentPosition, totalWords=$totalWordCount, " +
                    "overallProgress=$overallProgress, formattedProgress=$formattedProgress"
            )

            formattedProgress
        } catch (e: Exception) {
            Log.e(TAG, "calculateBookProgress failed: extId=$extId, ${e.message}", e)
            val progress = database.getProgressByExternalId(extId, userUnique)
            (progress?.progress ?: 0.0).coerceIn(0.0, 1.0)
        }
    }

    fun calculateBookProgressFromDatabase(
        database: LocalReaderDatabase,
        totalWordCountCache: Map<String, Long>,
        extId: String,
        userUnique: String = ""
    ): Double {
        // Routing is a case-insensitive substring match on the id.
        return if (extId.contains("-Pdf", ignoreCase = true)) {
            calculatePdfProgress(database, extId, userUnique)
        } else {
            calculateEpubProgress(database, totalWordCountCache, extId, userUnique)
        }
    }

    private fun calculateEpubProgress(
        database: LocalReaderDatabase,
        totalWordCountCache: Map<String, Long>,
        extId: String,
        userUnique: String
    ): Double {
        val items = database.getDirectoryItemsByExternalId(extId, userUnique)
        // An empty directory gives 0.0, and a directory whose every node is complete gives 1.0
        // whatever the word counts are.
        if (items.isEmpty()) return 0.0
        if (items.all { it.progress >= 1.0 }) {
            Log.d(TAG, "calculateBookProgressFromDatabase [EPUB]: extId=$extId, 所有目录节点已 100%，学习进度=1.0")
            return 1.0
        }

        // Children are keyed by parentId and looked up by a node's id in ownWords and the position
        // sum.
        val childrenByParent = items.groupBy { it.parentId }
        val normalizedExtId = LocalReaderExtension.normalizeExternalId(extId)
        val backendBookId = database.getBackendObjectId(extId, userUnique)
            ?: database.getBackendObjectId(normalizedExtId, userUnique)
        // The raw id, normalized id, normalized id with "-Epub" and the backend id, if any, are
        // all tried. The largest cached total wins, and a missing key counts as 0.
        val candidateKeys = listOf(extId, normalizedExtId, "$normalizedExtId-Epub").let { keys ->
            keys + listOfNotNull(backendBookId)
        }.distinct()

        var totalBookWords = candidateKeys
            .maxOfOrNull { id -> totalWordCountCache[id] ?: 0L } ?: 0L

        // 节点自身字数 = 节点字数 - 直接子节点字数之和
        fun ownWords(item: OfflineDirectoryItem): Long {
            val raw = maxOf(item.wordCountOrDuration, 0L)
            val children = childrenByParent[item.id].orEmpty()
            if (children.isEmpty()) return raw
            val childrenSum = children.sumOf { maxOf(it.wordCountOrDuration, 0L) }
            return maxOf(raw - childrenSum, 0L)
        }

        // Fallbacks run in order: first the sum of own words, then the plain sum of every item's
        // word count.
        if (totalBookWords <= 0L) {
            totalBookWords = items.sumOf { ownWords(it) }
            Log.d(
                TAG,
                "calculateBookProgressFromDatabase [EPUB]: extId=$extId, 未命中 totalWordCountCache，回退自身字数之和=$totalBookWords"
            )
        }
        if (totalBookWords <= 0L) {
            totalBookWords = items.sumOf { it.wordCountOrDuration }.coerceAtLeast(0L)
            if (totalBookWords > 0) {
                Log.d(
                    TAG,
                    "calculateBookProgressFromDatabase [EPUB]: extId=$extId, 再回退目录项 wordCountOrDuration 之和=$totalBookWords"
                )
            }
        }
        if (totalBookWords <= 0L) {
            Log.d(TAG, "calculateBookProgressFromDatabase [EPUB]: extId=$extId, 总字数为0")
            return 0.0
        }

        // A leaf contributes its progress times its words, truncated. A parent contributes its
        // progress times its total minus its children's read words, capped at its own words.
        // Example: a parent of 5000 words at 0.6 gives 3000. Children of 3000 at 1.0 and 1500 at
        // 0.0 give 3000. The parent's own share is min(500, 0) = 0.
        val totalCurrentPosition = items.sumOf { item ->
            val children = childrenByParent[item.id].orEmpty()
            val progressPercent = item.progress.coerceIn(0.0, 1.0)
            val totalWordCount = maxOf(item.wordCountOrDuration, 0L)

            if (children.isEmpty()) {
                if (totalWordCount <= 0) {
                    0L
                } else {
                    (progressPercent * totalWordCount)
                        .toLong()
                        .coerceIn(0L, totalWordCount)
                }
            } else {
                val ownWords = ownWords(item)
                if (ownWords <= 0) {
                    0L
                } else {
                    val descendantsCurrent = children.sumOf { child ->
                        val childWords = maxOf(child.wordCountOrDuration, 0L)
                        if (childWords <= 0) 0L
                        else (child.progress.coerceIn(0.0, 1.0) * childWords)
                            .toLong()
                            .coerceIn(0L, childWords)
                    }
                    val ownCurrent = minOf(
                        ownWords,
                        (progressPercent * totalWordCount - descendantsCurrent).coerceAtLeast(0.0).toLong()
                    )
                    ownCurrent
                }
            }
        }

        // Clamped because rounding and fallback totals can push the ratio outside 0..1.
        val result = (totalCurrentPosition.toDouble() / totalBookWords.toDouble())
            .coerceIn(0.0, 1.0)
        val formatted = String.format(Locale.US, "%.6f", result).toDouble()

        Log.d(
            TAG,
            "calculateBookProgressFromDatabase [EPUB]: extId=$extId, 已读=$totalCurrentPosition, 总字数=$totalBookWords, 学习进度=$formatted"
        )
        return formatted
    }

    private fun calculatePdfProgress(
        database: LocalReaderDatabase,
        extId: String,
        userUnique: String
    ): Double {
        val normalizedExtId = LocalReaderExtension.normalizeExternalId(extId)
        val backendBookId = database.getBackendObjectId(extId, userUnique)
            ?: database.getBackendObjectId(normalizedExtId, userUnique)
        // "-Pdf-offline" is tried only for the page total, and the largest total among the keys is
        // used.
        val candidateKeys = listOf(
            extId,
            normalizedExtId,
            "$normalizedExtId-Pdf",
            "$normalizedExtId-Pdf-offline"
        ) + listOfNotNull(backendBookId)

        var totalPages = candidateKeys
            .distinct()
            .maxOfOrNull { id -> database.getTotalPdfPagesByExternalId(id, userUnique) } ?: 0L

        if (totalPages <= 0L) {
            Log.d(TAG, "calculateBookProgressFromDatabase [PDF]: extId=$extId, 无目录或总页数为0")
            return 0.0
        }

        // Histories are gathered from every id, up to 500 per id, and merged by record id so a
        // record returned under two keys counts once.
        val pdfIds = listOf(extId, normalizedExtId, "$normalizedExtId-Pdf") + listOfNotNull(backendBookId)
        val pdfHistories = pdfIds
            .distinct()
            .flatMap { id -> database.getChapterHistoryListByExternalId(id, userUnique, 500) }
            .distinctBy { it.id }

        // The sequence stops at the first id that has directory items, so later ids are not
        // queried.
        val directoryItems = pdfIds
            .distinct()
            .asSequence()
            .map { id -> database.getDirectoryItemsByExternalId(id, userUnique) }
            .firstOrNull { items -> items.isNotEmpty() }
            .orEmpty()

        // PDF 的历史记录中 startWordCount / wordCount 存放的是页码
        val readPageNumbers: Set<Long> = if (directoryItems.isEmpty()) {
            // With no directory to check against, every positive start or wordCount value counts
            // as a read page.
            pdfHistories
                .flatMap { listOf(it.startWordCount, it.wordCount) }
                .filter { it > 0L }
                .toSet()
        } else {
            // Computed once, so the parent-entry rule below applies only when at least one history
            // points at a leaf node.
            val hasLeafHistory = pdfHistories.any { isLeafTableId(directoryItems, it.tableId) }
            pdfHistories.flatMap { history ->
                val pages = listOf(history.startWordCount, history.wordCount)
                    .filter { it > 0L }
                if (pages.isEmpty()) return@flatMap emptyList()
                val matchedItem = findDirItem(directoryItems, history.tableId)
                // A history on a parent node whose single page equals that node's pageNumber is
                // dropped, so that page is not counted from the parent record alone.
                if (matchedItem != null &&
                    isParentTableId(directoryItems, history.tableId) &&
                    hasLeafHistory &&
                    pages.size == 1 &&
                    matchedItem.pageNumber > 0 &&
                    pages.last() == matchedItem.pageNumber
                ) {
                    emptyList()
                } else {
                    pages
                }
            }.toSet()
        }

        // Only pages within 1..totalPages are counted. Example: pages {1, 2, 3, 40} with 30 total
        // pages give 3 / 30 = 0.1.
        val readCount = readPageNumbers.count { it in 1..totalPages }
        val result = (readCount.toDouble() / totalPages.toDouble())
            .coerceIn(0.0, 1.0)
        val formatted = String.format(Locale.US, "%.6f", result).toDouble()

        Log.d(
            TAG,
            "calculateBookProgressFromDatabase [PDF]: extId=$extId, 已读页数(去重)=$readCount, 总页=$totalPages, 学习进度=$formatted"
        )
        return formatted
    }

    private fun findDirItem(
        items: List<OfflineDirectoryItem>,
        tableId: String
    ): OfflineDirectoryItem? {
        // A match is made by tableId or levelKey, or for a numeric id by a levelKey of "gid-"
        // followed by that id.
        return items.firstOrNull {
            it.tableId == tableId || it.levelKey == tableId ||
                (tableId.toLongOrNull() != null && it.levelKey == "gid-$tableId")
        }
    }

    private fun isLeafTableId(items: List<OfflineDirectoryItem>, tableId: String): Boolean {
        // An item is a leaf when no item's parentId equals its id or its numeric tableId.
        val current = findDirItem(items, tableId) ?: return false
        val currentTableId = current.tableId.toLongOrNull()
        return !items.any { it.parentId == current.id || (currentTableId != null && it.parentId == currentTableId) }
    }

    private fun isParentTableId(items: List<OfflineDirectoryItem>, tableId: String): Boolean {
        // Because both checks return false for an unmatched id, such a history is neither a leaf
        // nor a parent.
        val current = findDirItem(items, tableId) ?: return false
        val currentTableId = current.tableId.toLongOrNull()
        return items.any { it.parentId == current.id || (currentTableId != null && it.parentId == currentTableId) }
    }
}
