/*
 * Turns a book's directory JSON into trees and database rows, keeps per-entry reading progress,
 * and manages book folders in an offline sandbox. Directory data comes in as a JSONArray or as an
 * object holding ItemList. It is either parsed into DirectoryNode trees or persisted as
 * OfflineDirectoryItem rows, with page spans worked out when the book has pages.
 * mergeDirectoryProgressFromDatabase then reads those rows, works out progress from page history
 * (PDF) or word counts, writes it back, and copies it into the JSON's Progress fields, so
 * directory rows must be saved first. The only shared state is authDataCache, reached only through
 * two synchronized methods.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import android.content.Context
import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.LocalReaderSyncManager
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem
import com.taldeno.jz_reader_sdk.model.DownloadedOfflineFolder
import com.taldeno.jz_reader_sdk.model.DownloadedOfflineItem
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URI
import java.util.Locale
import kotlin.math.sign

object LocalReaderExtension {

    /**
     * Used both as the folder name under the app's external files dir and as the first segment of
     * the relative content paths built by the get*Path helpers near the end of the object.
     */
    const val OFFLINE_SUBDIR = "offline"
    private const val OFFLINE_META_FILE_NAME = "offline_meta.json"
    private val authDataCache = mutableMapOf<String, JSONObject>()

    /**
     * One keyword match. chapterStartInBook is the offset of the chapter that holds the match.
     * globalStartInBook is that offset plus the match position. globalKeywordEndInBook is
     * inclusive, start plus keyword length minus one, so a 2-char match at 1005 gives 1005..1006.
     */
    data class SearchHit(
        val url: String,
        val chapterStartInBook: Long,
        val globalStartInBook: Long,
        val globalKeywordEndInBook: Long,
        val value: String
    )

    @JvmStatic
    fun buildSampleFullSearchResponse(): JSONObject {
        val itemList = JSONArray()
        itemList.put(JSONObject().apply {
            put("Value", "high-light text")
            put("StartPosition", 0)
            put("Url", "5a69b8fb378599a5fd44e812d5eec821")
            put("WordCount", 110)
            put("KeyWord", "\u5b9e\u6218")
            put("KeyWordIndexs", JSONArray().apply {
                put(JSONObject().apply {
                    put("StartPosition", 8)
                    put("EndPosition", 9)
                })
            })
        })
        // Generated items i = 1..7 each start at i * 1000 and mark a two-position keyword range,
        // for example 3000..3001 when i is 3.
        for (i in 1 until 8) {
            val start = i * 1000
            itemList.put(JSONObject().apply {
                put("Value", "sample value $i")
                put("StartPosition", start)
                put("Url", "url_$i")
                put("WordCount", 100)
                put("KeyWord", "key")
                put("KeyWordIndexs", JSONArray().apply {
                    put(JSONObject().apply {
                        put("StartPosition", start)
                        put("EndPosition", start + 1)
                    })
                })
            })
        }
        itemList.put(JSONObject().apply {
            put("Value", "last item")
            put("StartPosition", 116574)
            put("Url", "84c87256264236e7a16c4057c90a8d16")
            put("WordCount", 111)
            put("KeyWord", "key")
            put("KeyWordIndexs", JSONArray().apply {
                put(JSONObject().apply {
                    put("StartPosition", 116583)
                    put("EndPosition", 116584)
                })
            })
        })
        return JSONObject().apply {
            put("Code", 200)
            put("Success", true)
            put("Description", "OK")
            put("Data", JSONObject().apply {
                put("RecordCount", 9L)
                put("ItemList", itemList)
            })
        }
    }

    /**
     * Strips at most one trailing format suffix per spelling, in the order -Epub, -epub, -Pdf,
     * -pdf. So "42-Pdf" becomes "42", and "42-Pdf-Epub" becomes "42" after two removals. Trimming
     * happens only afterwards, so "42-Pdf " keeps its suffix and comes back as "42-Pdf". Suffixes
     * that are not at the very end, as in "42-Pdf-offline", are left alone.
     */
    fun normalizeExternalId(externalId: String): String =
        externalId
            .removeSuffix("-Epub").removeSuffix("-epub")
            .removeSuffix("-Pdf").removeSuffix("-pdf")
            .trim()

    /**
     * Turns ids written in scientific notation back into plain integers by going through Double
     * and then Long, so "1.2E3" becomes "1200" and "1.5E0" becomes "1". Any other id, including
     * ones that contain an E but don't parse as a number, comes back unchanged, and blank input
     * comes back as is.
     */
    fun normalizeTableIdForStorage(tableId: String): String {
        if (tableId.isBlank()) return tableId
        if (tableId.contains("E", ignoreCase = true)) {
            val number = tableId.toDoubleOrNull()?.toLong()?.toString()?.takeIf { it.isNotBlank() }
            if (number != null) return number
        }
        var i = 0
        while (i < tableId.length && tableId[i].isDigit()) {
            i++
        }
        return tableId
    }

    /**
     * Compares dotted ids segment by segment as numbers and returns -1, 0 or 1. Missing or
     * non-numeric segments count as 0. So "1.2" sorts before "1.10", since 2 is less than 10, and
     * "1" equals "1.0".
     */
    fun compareTableIdHierarchical(a: String, b: String): Int {
        val aa = a.split(".").map { it.toLongOrNull() ?: 0L }
        val bb = b.split(".").map { it.toLongOrNull() ?: 0L }
        val len = maxOf(aa.size, bb.size)
        for (i in 0 until len) {
            val av = aa.getOrElse(i) { 0L }
            val bv = bb.getOrElse(i) { 0L }
            if (av != bv) return (av - bv).sign
        }
        return 0
    }

    /**
     * Returns the entries that lie strictly between startTableId and tableId in reading order.
     * Rows are sorted by pageNumber, with pages of 0 or less placed last. Among rows on the same
     * page the start row goes last, and row id breaks any remaining tie. The scan begins at the
     * start row, so rows that share its page come before it and are left out. Example: "2" p10,
     * "2.1" p10, "3" p12, "4" p15, start "2", target "4" sorts to 2.1, 2, 3, 4 and returns ["3"].
     * If the start row is absent the result is empty.
     */
    fun middleDirectoryItemsBetween(
        dirList: List<OfflineDirectoryItem>,
        startTableId: String,
        tableId: String
    ): List<OfflineDirectoryItem> {
        val sorted = dirList.sortedWith(
            compareBy<OfflineDirectoryItem>(
                { it.pageNumber.takeIf { p -> p > 0 } ?: Long.MAX_VALUE },
                { if (it.tableId == startTableId) Int.MAX_VALUE else 0 },
                { it.id }
            )
        )
        val result = ArrayList<OfflineDirectoryItem>()
        var begin = false
        for (t in sorted) {
            if (t.tableId == startTableId) begin = true
            if (begin && t.tableId == tableId) break
            if (begin && t.tableId != startTableId) result.add(t)
        }
        // A final hierarchical check drops anything not ordered before the target. It applies even
        // when the target was never reached and the scan ran to the end of the list.
        return result.filter { compareTableIdHierarchical(it.tableId, tableId) < 0 }
    }

    /**
     * True for a dotted descendant at any depth, or for a row whose parentId equals the parent's
     * tableId read as a number. The row id is not used for that second test. A blank parent never
     * matches.
     */
    fun isDirectoryItemChildOf(item: OfflineDirectoryItem, parentTableId: String): Boolean {
        if (parentTableId.isBlank()) return false
        if (isTableIdDescendant(item.tableId, parentTableId)) return true
        val parentLong = parentTableId.toLongOrNull() ?: return false
        return item.parentId == parentLong
    }

    /**
     * A non-zero parentId is treated as a row id and must equal the parent's row id. Roots are
     * stored with parentId 0, so for them the check falls back to the dotted-id descendant test,
     * which matches at any depth.
     */
    fun isParentOf(parent: OfflineDirectoryItem, child: OfflineDirectoryItem): Boolean {
        if (child.parentId != 0L) {
            return child.parentId == parent.id
        }
        return isTableIdDescendant(child.tableId, parent.tableId)
    }

    /**
     * The first row whose tableId or levelKey equals the key wins. A numeric key also matches a
     * levelKey of the form "gid-<key>".
     */
    private fun findDirItem(list: List<OfflineDirectoryItem>, tableId: String): OfflineDirectoryItem? =
        list.firstOrNull { 
            it.tableId == tableId || 
            it.levelKey == tableId || 
            (tableId.toLongOrNull() != null && it.levelKey == "gid-$tableId")
        }

    /**
     * A row counts as a child if its parentId equals the row id or the numeric tableId, because
     * both forms can end up in parentId. An unknown id returns false here and in isParentTableId,
     * so the two are not exact opposites.
     */
    private fun isLeafTableId(list: List<OfflineDirectoryItem>, tableId: String): Boolean {
        val item = findDirItem(list, tableId) ?: return false
        return list.none { 
            it.parentId == item.id || 
            (item.tableId.toLongOrNull() != null && it.parentId == item.tableId.toLong())
        }
    }

    private fun isParentTableId(list: List<OfflineDirectoryItem>, tableId: String): Boolean {
        val item = findDirItem(list, tableId) ?: return false
        return list.any { 
            it.parentId == item.id || 
            (item.tableId.toLongOrNull() != null && it.parentId == item.tableId.toLong())
        }
    }

    /**
     * Same parent test as the helpers above, but for a known pair of rows and with no dotted-id
     * fallback.
     */
    private fun isChildByParentRef(parent: OfflineDirectoryItem, child: OfflineDirectoryItem): Boolean {
        if (child.parentId == parent.id) return true
        val pLong = parent.tableId.toLongOrNull() ?: return false
        return child.parentId == pLong
    }

    /**
     * Accepts a bare array or an object with ItemList or itemList; anything else, including null,
     * gives an empty list. With pages, each node's span is the start page of the next node at the
     * same or a shallower depth, in preorder, minus its own start. Roots A p1 (A1 p2, A2 p5) and B
     * p9 give A=8, A1=3, A2=4. A node with no such later node keeps Long.MAX_VALUE as its end.
     */
    fun parseDirectoryFromTableListData(data: Any?, hasPages: Boolean, defaultWordCount: Long = 0L): List<DirectoryNode> {
        if (data == null) return emptyList()
        val itemArray = when (data) {
            is JSONArray -> data
            is JSONObject -> data.optJSONArray("ItemList") ?: data.optJSONArray("itemList") ?: return emptyList()
            else -> return emptyList()
        }
        val roots = mutableListOf<DirectoryNode>()
        for (i in 0 until itemArray.length()) {
            val item = itemArray.optJSONObject(i) ?: continue
            val node = parseNode(hasPages, defaultWordCount, item) ?: continue
            roots.add(node)
        }
        if (hasPages && roots.isNotEmpty()) {
            val flat = mutableListOf<Triple<String, Long, Int>>()
            collectPageNodes(flat, roots, 0)
            val n = flat.size
            val nextSameOrLessStarts = LongArray(n) { Long.MAX_VALUE }
            for (i in 0 until n) {
                val depth = flat[i].third
                for (j in i + 1 until n) {
                    if (flat[j].third <= depth) {
                        nextSameOrLessStarts[i] = flat[j].second
                        break
                    }
                }
            }
            // The map is keyed by tableId, so when tableIds repeat, the last one in preorder
            // decides the count for all of them.
            val pageCountMap = flat.mapIndexed { i, (tableId, start, _) ->
                tableId to (nextSameOrLessStarts[i] - start).coerceAtLeast(0L)
            }.toMap()
            assignPageCount(pageCountMap, roots)
        }
        return roots
    }

    /**
     * Parses one node and its Childs recursively. A node without a usable Id is dropped together
     * with its whole subtree. levelKey falls back to ExternalId, then to the tableId. A negative
     * Level is clamped to 0. A missing or non-positive word count takes defaultWordCount.
     * PageNumber is read only for paged books, and pageCount stays 0 until assignPageCount fills
     * it.
     */
    private fun parseNode(hasPages: Boolean, defaultWordCount: Long, obj: JSONObject): DirectoryNode? {
        val id = obj.opt("Id")?.toString()?.takeIf { it.isNotBlank() } ?: return null
        val tableId = normalizeTableIdForStorage(id)
        var levelKey = obj.optString("LevelKey", "")
        if (levelKey.isBlank()) {
            levelKey = obj.optString("ExternalId", "").ifBlank { tableId }
        }
        val title = obj.optString("Title", "")
        val url = obj.optString("Url", "")
        val level = obj.opt("Level").toId().coerceAtLeast(0L)
        var wordCount = 0L
        var pageNumber = 0L
        if (hasPages) {
            pageNumber = obj.opt("PageNumber").toId()
        } else {
            wordCount = obj.opt("WordCountOrDuration").toId().takeIf { it > 0L } ?: defaultWordCount
        }
        val pageCount = 0L
        val children = mutableListOf<DirectoryNode>()
        val childArray = obj.optJSONArray("Childs")
        if (childArray != null) {
            for (i in 0 until childArray.length()) {
                val child = childArray.optJSONObject(i) ?: continue
                val childNode = parseNode(hasPages, defaultWordCount, child) ?: continue
                children.add(childNode)
            }
        }
        return DirectoryNode(
            tableId,
            levelKey,
            title,
            url,
            level,
            wordCount,
            pageNumber,
            pageCount,
            0.0,
            children
        )
    }

    /**
     * Walks the tree and sets pageCount from the tableId map. Nodes not in the map get 0.
     */
    private fun assignPageCount(pageCountMap: Map<String, Long>, nodes: List<DirectoryNode>) {
        nodes.forEach { node ->
            node.pageCount = pageCountMap[node.tableId] ?: 0L
            assignPageCount(pageCountMap, node.children)
        }
    }

    /**
     * Flattens the tree in preorder into (tableId, pageNumber, depth) triples, with roots at depth
     * 0. The span calculation relies on this order.
     */
    private fun collectPageNodes(
        out: MutableList<Triple<String, Long, Int>>,
        nodes: List<DirectoryNode>,
        depth: Int
    ) {
        nodes.forEach { node ->
            out.add(Triple(node.tableId, node.pageNumber, depth))
            collectPageNodes(out, node.children, depth + 1)
        }
    }

    fun recomputeParentProgressOnNodes(nodes: List<DirectoryNode>) {
        recomputeParentProgress(nodes)
    }

    /**
     * Works bottom-up: children are recomputed before their parent reads them. A parent's own
     * words, its total minus the children's sum, count only once every child is done. Example:
     * parent 1000 words, children 300 at 1.0 and 500 at 0.5, gives (0 + 300 + 250) / 1000 = 0.55.
     * With both children done it gives (200 + 800) / 1000 = 1.0. The total is clamped to at least
     * 1 so a zero count can't divide by zero, and leaves keep their progress.
     */
    private fun recomputeParentProgress(nodes: List<DirectoryNode>) {
        nodes.forEach { node ->
            recomputeParentProgress(node.children)
            if (node.children.isNotEmpty()) {
                val total = node.wordCountOrDuration.coerceAtLeast(1L)
                val childSum = node.children.sumOf { it.wordCountOrDuration }
                val remain = (total - childSum).coerceAtLeast(0L)
                val allDone = node.children.all { it.progress >= 1.0 }
                val base = if (allDone) remain.toDouble() else 0.0
                val childWeightedReal = node.children.sumOf { child ->
                    child.progress.coerceIn(0.0, 1.0) * child.wordCountOrDuration
                }
                node.progress = ((base + childWeightedReal) / total).coerceIn(0.0, 1.0)
            }
        }
    }

    /**
     * Pulls out the part of a table-list response that the parse, save and merge methods accept.
     * That is Data when it is an array, or an object holding ItemList or itemList; otherwise null.
     */
    fun getDirectoryDataFromTableList(listObj: JSONObject?): Any? {
        if (listObj == null) return null
        val data = listObj.opt("Data") ?: return null
        if (data is JSONArray) return data
        if (data is JSONObject) {
            if (data.has("ItemList") || data.has("itemList")) return data
        }
        return null
    }

    /**
     * Without an exception id, one bulk database call marks everything done. With one, every row
     * is written either 1.0 or 0.0, so the excepted entry and its subtree are reset to 0. The
     * return value counts only the rows set to 1.0, and an empty directory returns 0.
     */
    @JvmStatic
    fun setAllDirectoryProgressTo100Except(
        database: LocalReaderDatabase,
        extId: String,
        exceptTableId: String? = null,
        directoryData: Any? = null,
        userUnique: String = ""
    ): Int {
        val dirList = database.getDirectoryItemsByExternalId(extId, userUnique)
        if (dirList.isEmpty()) return 0
        
        if (!exceptTableId.isNullOrBlank()) {
            var count = 0
            val updatedTo100 = mutableListOf<String>()
            val updatedTo0 = mutableListOf<String>()
            // When JSON data is given, the subtree comes from its nesting. If the id isn't found
            // there, the set is empty and the row-based relation checks below are used instead.
            val idsToSkip = if (directoryData != null) {
                collectTableIdAndDescendantsFromDirectoryData(directoryData, exceptTableId)
            } else {
                emptySet<String>()
            }
            
            dirList.forEach { item ->
                val shouldSkip = if (idsToSkip.isNotEmpty()) {
                    // Both the stored and the normalized form are checked, because the set holds
                    // normalized ids while rows may hold either form.
                    val normalizedItemId = normalizeTableIdForStorage(item.tableId)
                    idsToSkip.contains(normalizedItemId) || idsToSkip.contains(item.tableId)
                } else {
                    item.tableId == exceptTableId || isDirectoryItemChildOf(item, exceptTableId)
                }
                if (!shouldSkip) {
                    database.updateDirectoryProgressByTableId(extId, item.tableId, 1.0, true, userUnique)
                    count++
                    updatedTo100.add(item.tableId)
                } else {
                    database.updateDirectoryProgressByTableId(extId, item.tableId, 0.0, true, userUnique)
                    updatedTo0.add(item.tableId)
                }
            }
            return count
        }
        return database.setAllDirectoryProgressTo100(extId, userUnique)
    }

    /**
     * Depth-first search for the first node whose normalized Id equals the normalized target. The
     * result is that id plus every Id nested below it. The search stops at the first match. An
     * empty set comes back when the target is absent, blank or the data is null.
     */
    @JvmStatic
    fun collectTableIdAndDescendantsFromDirectoryData(data: Any?, exceptTableId: String): Set<String> {
        if (data == null || exceptTableId.isBlank()) return emptySet()
        val normalized = normalizeTableIdForStorage(exceptTableId)
        val result = mutableSetOf<String>()
        val list = when (data) {
            is JSONArray -> data
            is JSONObject -> data.optJSONArray("ItemList") ?: data.optJSONArray("itemList")
            else -> null
        }
        // Adds every Id at every depth. A child without an Id is skipped together with its own
        // Childs.
        fun collectFromList(arr: JSONArray?) {
            if (arr == null) return
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                val id = o.opt("Id")?.toString()?.takeIf { it.isNotBlank() } ?: continue
                result.add(normalizeTableIdForStorage(id))
                collectFromList(o.optJSONArray("Childs"))
            }
        }
        fun findAndCollectDescendants(target: String, arr: JSONArray?): Boolean {
            if (arr == null) return false
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                val id = o.opt("Id")?.toString()?.takeIf { it.isNotBlank() } ?: continue
                val idNorm = normalizeTableIdForStorage(id)
                if (idNorm == target) {
                    result.add(idNorm)
                    collectFromList(o.optJSONArray("Childs"))
                    return true
                }
                if (findAndCollectDescendants(target, o.optJSONArray("Childs"))) return true
            }
            return false
        }
        if (list != null) {
            findAndCollectDescendants(normalized, list)
        }
        return result
    }

    /**
     * Writes each node's progress to its row in preorder, parents before their children, matching
     * rows by tableId.
     */
    fun writeProgressBackToDatabase(database: LocalReaderDatabase, extId: String, nodes: List<DirectoryNode>, userUnique: String = "") {
        fun writeNodeProgress(nodes: List<DirectoryNode>) {
            nodes.forEach { node ->
                database.updateDirectoryProgressByTableId(extId, node.tableId, node.progress, true, userUnique)
                writeNodeProgress(node.children)
            }
        }
        writeNodeProgress(nodes)
    }

    private data class NodeInfo(
        val tableId: String,
        val pageNumber: Long,
        val depth: Int
    )

    /**
     * Raw-JSON counterpart of collectPageNodes. It reads PageNumber directly and normalizes ids,
     * so the span map keys match what persist stores.
     */
    private fun collectPreorder(out: MutableList<NodeInfo>, itemArray: JSONArray, depth: Int) {
        for (j in 0 until itemArray.length()) {
            val o = itemArray.optJSONObject(j) ?: continue
            val id = o.opt("Id")?.toString()?.takeIf { it.isNotBlank() } ?: continue
            val tableId = normalizeTableIdForStorage(id)
            val pageNumber = o.opt("PageNumber").toId()
            out.add(NodeInfo(tableId, pageNumber, depth))
            o.optJSONArray("Childs")?.let { collectPreorder(out, it, depth + 1) }
        }
    }

    /**
     * Stores the directory tree as rows and keeps any progress already saved for the same tableId.
     * For paged books, each span is the next same-or-shallower start page minus the entry's own
     * page. An entry with nothing after it uses maxPage + 1, so pages 1, 5, 9 give the last entry
     * 1 page. When the book's total PDF page count is known, those entries use the total instead,
     * plus 1 below the top level. With a total of 120 that gives 20 for a root on page 100 and 11
     * for a child on page 110.
     */
    fun saveDirectoryToDatabase(
        database: LocalReaderDatabase,
        extId: String,
        directoryData: Any?,
        defaultWordCount: Long = 0L,
        hasPages: Boolean = false,
        userUnique: String = ""
    ) {
        if (directoryData == null) return
        
        val itemArray = when (directoryData) {
            is JSONArray -> directoryData
            is JSONObject -> directoryData.optJSONArray("ItemList") ?: directoryData.optJSONArray("itemList") ?: return
            else -> return
        }

        val now = System.currentTimeMillis()
        val pageCountMap = if (hasPages) {
            val out = mutableListOf<NodeInfo>()
            collectPreorder(out, itemArray, 0)
            val maxPage = out.maxOfOrNull { it.pageNumber } ?: 0L
            val n = out.size
            val nextSameOrLessStarts = LongArray(n) { maxPage + 1 }
            for (i in out.indices) {
                val depth = out[i].depth
                for (j in i + 1 until n) {
                    if (out[j].depth <= depth) {
                        nextSameOrLessStarts[i] = out[j].pageNumber
                        break
                    }
                }
            }
            val totalPdf = database.getTotalPdfPagesByExternalId(extId, userUnique)
            if (totalPdf > 0) {
                for (i in nextSameOrLessStarts.indices) {
                    if (nextSameOrLessStarts[i] == maxPage + 1) {
                        nextSameOrLessStarts[i] = if (out[i].depth == 0) totalPdf else totalPdf + 1
                    }
                }
            }
            out.mapIndexed { i, info ->
                info.tableId to (nextSameOrLessStarts[i] - info.pageNumber).coerceAtLeast(0L)
            }.toMap()
        } else {
            emptyMap()
        }

        // Preorder, so each parent is upserted first and its returned row id becomes the parentId
        // of its children. Top-level rows get 0.
        fun persist(array: JSONArray, parentId: Long) {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val id = item.opt("Id")?.toString()?.takeIf { it.isNotBlank() } ?: continue
                val tableId = normalizeTableIdForStorage(id)
                var levelKey = item.optString("LevelKey", "")
                if (levelKey.isBlank()) {
                    levelKey = item.optString("ExternalId", "").ifBlank { tableId }
                }
                val title = item.optString("Title", "")
                val url = item.optString("Url", "")
                val level = item.opt("Level").toId().coerceAtLeast(0L)
                var wordCount = 0L
                var pageNumber = 0L
                var pageCount = 0L
                if (hasPages) {
                    pageNumber = item.opt("PageNumber").toId()
                    pageCount = pageCountMap[tableId] ?: 0L
                } else {
                    wordCount = item.opt("WordCountOrDuration").toId().takeIf { it > 0L } ?: defaultWordCount
                }
                // Existing progress is looked up under the normalized id first and then under the
                // raw id. This keeps progress that was saved before the id was normalized.
                val existing = database.getDirectoryItemByTableId(extId, tableId, userUnique)
                    ?: if (tableId != id) database.getDirectoryItemByTableId(extId, id, userUnique) else null
                val progress = existing?.progress ?: 0.0
                val rawJson = item.toString()
                val newId = database.upsertDirectoryItem(
                    OfflineDirectoryItem(
                        parentId = parentId,
                        externalId = extId,
                        tableId = tableId,
                        levelKey = levelKey,
                        title = title,
                        url = url,
                        level = level,
                        wordCountOrDuration = wordCount,
                        pageNumber = pageNumber,
                        pageCount = pageCount,
                        progress = progress,
                        rawJson = rawJson,
                        createTime = now,
                        updateTime = now,
                        userUnique = userUnique
                    )
                )
                item.optJSONArray("Childs")?.let { persist(it, newId) }
            }
        }
        persist(itemArray, 0L)
    }

    /**
     * Persists an already parsed tree. Progress already in the database wins over the node's
     * value. The new row id and parent id are written back into each node, so the tree can be
     * matched to rows afterwards. No raw JSON is stored.
     */
    fun saveDirectoryFromNodes(
        database: LocalReaderDatabase,
        extId: String,
        nodes: List<DirectoryNode>,
        hasPages: Boolean,
        userUnique: String = ""
    ) {
        val now = System.currentTimeMillis()
        fun persist(list: List<DirectoryNode>, parentId: Long) {
            for (node in list) {
                val existing = database.getDirectoryItemByTableId(extId, node.tableId, userUnique)
                val progress = existing?.progress ?: node.progress
                val newId = database.upsertDirectoryItem(
                    OfflineDirectoryItem(
                        parentId = parentId,
                        externalId = extId,
                        tableId = node.tableId,
                        levelKey = node.levelKey,
                        title = node.title,
                        url = node.url,
                        level = node.level,
                        wordCountOrDuration = node.wordCountOrDuration,
                        pageNumber = node.pageNumber,
                        pageCount = node.pageCount,
                        progress = progress,
                        rawJson = null,
                        createTime = now,
                        updateTime = now,
                        userUnique = userUnique
                    )
                )
                node.id = newId
                node.parentId = parentId
                persist(node.children, newId)
            }
        }
        persist(nodes, 0L)
    }

    /**
     * Copies stored progress onto nodes by tableId. Nodes with no matching row keep their current
     * value, and if two rows share a tableId the later one wins.
     */
    fun loadProgressFromDatabaseIntoNodes(database: LocalReaderDatabase, extId: String, nodes: List<DirectoryNode>, userUnique: String = "") {
        val list = database.getDirectoryItemsByExternalId(extId, userUnique)
        val progressMap = mutableMapOf<String, Double>()
        list.forEach { progressMap[it.tableId] = it.progress }
        fun fillProgress(ns: List<DirectoryNode>) {
            ns.forEach { n ->
                n.progress = progressMap[n.tableId] ?: n.progress
                fillProgress(n.children)
            }
        }
        fillProgress(nodes)
    }

    /**
     * Recomputes stored progress and writes it into directoryData's Progress fields in place. PDF
     * ids whose rows are missing try the normalized id, then the normalized id with -Pdf added.
     * Progress is saved under both the raw and the normalized tableId so lookups in either form
     * hit. PDF entries get progress from pages read in the chapter history; other books use
     * word-weighted sums over their children. Entries the database doesn't know keep their
     * existing JSON Progress.
     */
    fun mergeDirectoryProgressFromDatabase(
        database: LocalReaderDatabase,
        extId: String,
        directoryData: Any?,
        userUnique: String = ""
    ) {
        if (directoryData == null) return
        var dirList = database.getDirectoryItemsByExternalId(extId, userUnique)
        val isPdf = extId.contains("-Pdf", ignoreCase = true)
        if (isPdf && dirList.isEmpty()) {
            val normalized = normalizeExternalId(extId)
            dirList = database.getDirectoryItemsByExternalId(normalized, userUnique)
            if (dirList.isEmpty()) {
                dirList = database.getDirectoryItemsByExternalId("$normalized-Pdf", userUnique)
            }
        }
        val progressMap = mutableMapOf<String, Double>()
        for (item in dirList) {
            progressMap[item.tableId] = item.progress
            normalizeTableIdForStorage(item.tableId).takeIf { it != item.tableId }?.let { progressMap[it] = item.progress }
        }
        // Take the higher progress stored under the alternative PDF ids
        if (isPdf && dirList.isNotEmpty()) {
            val normalized = normalizeExternalId(extId)
            for (otherId in listOf(normalized, "$normalized-Pdf")) {
                if (otherId == extId) continue
                for (item in database.getDirectoryItemsByExternalId(otherId, userUnique)) {
                    if (item.progress > (progressMap[item.tableId] ?: 0.0)) {
                        progressMap[item.tableId] = item.progress
                        normalizeTableIdForStorage(item.tableId).takeIf { it != item.tableId }?.let { progressMap[it] = item.progress }
                    }
                }
            }
        }
        if (isPdf && dirList.isNotEmpty()) {
            val normalized = normalizeExternalId(extId)
            val relatedIds = (listOf(extId, normalized, "$normalized-Pdf") +
                listOfNotNull(database.getBackendObjectId(extId, userUnique))).distinct()
            // History is gathered from every related id, including the backend object id when
            // there is one, up to 500 records per id, and deduplicated by record id.
            // startWordCount and wordCount are then treated as page numbers.
            val histories = relatedIds
                .flatMap { database.getChapterHistoryListByExternalId(it, userUnique, 500) }
                .distinctBy { it.id }
            val hasLeafHistory = histories.any { isLeafTableId(dirList, it.tableId) }
            // Pages recorded as read; a single page pointing at a parent's first page is ignored when leaf history exists
            val readPages = histories.flatMap { history ->
                val pages = listOf(history.startWordCount, history.wordCount).filter { it > 0L }
                if (pages.isEmpty()) {
                    emptyList()
                } else {
                    val dirItem = findDirItem(dirList, history.tableId)
                    if (dirItem != null && isParentTableId(dirList, history.tableId) && hasLeafHistory &&
                        pages.size == 1 && dirItem.pageNumber > 0L && pages.first() == dirItem.pageNumber
                    ) {
                        emptyList()
                    } else {
                        pages
                    }
                }
            }.toSet()

            // A leaf's progress is the number of distinct read pages inside its span divided by
            // its page count. Page 10 with 5 pages and read pages {10, 12, 20} gives 2/5 = 0.4.
            // The update goes to the row's own externalId, because the rows may have come from one
            // of the alternative ids.
            for (item in dirList) {
                if (item.pageCount > 0L) {
                    val children = dirList.filter { isChildByParentRef(item, it) }
                    if (children.isEmpty()) {
                        val lastPage = item.pageNumber + item.pageCount - 1L
                        val readCount = readPages.count { it in item.pageNumber..lastPage }
                        val progress = (readCount.toDouble() / item.pageCount).coerceIn(0.0, 1.0)
                        progressMap[item.tableId] = progress
                        normalizeTableIdForStorage(item.tableId).takeIf { it != item.tableId }?.let { progressMap[it] = progress }
                        database.updateDirectoryProgressByTableId(item.externalId, item.tableId, progress, true, userUnique)
                    }
                }
            }

            // The largest total stored under any related id is used. If there is none, the end of
            // the last directory span is stored as the total for every related id.
            var totalPages = relatedIds.maxOfOrNull { database.getTotalPdfPagesByExternalId(it, userUnique) } ?: 0L
            val lastDirPage = dirList.filter { it.pageCount > 0L }
                .maxOfOrNull { it.pageNumber + it.pageCount - 1L } ?: 0L
            if (totalPages == 0L && lastDirPage > 0L) {
                for (id in relatedIds) {
                    database.setTotalPdfPages(id, lastDirPage)
                }
                totalPages = lastDirPage
            }
            // Pages after the last directory entry count towards the last entry
            if (totalPages > lastDirPage && lastDirPage > 0L) {
                // Example: the last span covers 96..100 and the book has 110 pages, so tailPages
                // is 11. Read pages {96, 97} and a furthest read page of 105 give readTail 5 and
                // (2 + 5) / (5 + 11 - 1) = 7/15, about 0.47. Reading is assumed to run up to the
                // furthest page read.
                val allPages = relatedIds
                    .flatMap { database.getChapterHistoryListByExternalId(it, userUnique, 500) }
                    .distinctBy { it.id }
                    .flatMap { listOf(it.startWordCount, it.wordCount) }
                    .filter { it > 0L }
                val maxReadPage = allPages.maxOrNull() ?: 0L
                val tailPages = (totalPages - lastDirPage + 1L).toInt().coerceAtLeast(1)
                for (item in dirList) {
                    if (item.pageCount > 0L) {
                        val lastPage = item.pageNumber + item.pageCount - 1L
                        if (lastPage == lastDirPage) {
                            val readTail = if (maxReadPage > lastPage) {
                                (minOf(maxReadPage, totalPages) - lastPage).coerceAtLeast(0L)
                            } else {
                                0L
                            }
                            val readOwn = readPages.count { it in item.pageNumber..lastPage }
                            val progress = ((readOwn + readTail).toDouble() / (item.pageCount + tailPages - 1L)).coerceIn(0.0, 1.0)
                            progressMap[item.tableId] = progress
                            normalizeTableIdForStorage(item.tableId).takeIf { it != item.tableId }?.let { progressMap[it] = progress }
                            database.updateDirectoryProgressByTableId(item.externalId, item.tableId, progress, true, userUnique)
                        }
                    }
                }
            }

            // Deepest level first, and higher row id first within a level.
            val parentsFirstDeepest = dirList.sortedWith(
                compareByDescending<OfflineDirectoryItem> { it.level }
                    .then(compareByDescending<OfflineDirectoryItem> { it.id })
            )
            // For PDFs a parent is scored directly from read pages, not from its children's
            // values. Its pages are those before the first child plus the sum of the children's
            // spans. Parent p5 with children p6 (3 pages) and p9 (4 pages) gives 1 + 7 = 8. Read
            // pages {5, 6, 7, 11} within 5..12 give 4/8 = 0.5.
            for (item in parentsFirstDeepest) {
                val children = dirList.filter { isChildByParentRef(item, it) }
                if (children.isNotEmpty()) {
                    val childPageSum = children.sumOf { it.pageCount }
                    val firstChild = children.minByOrNull { it.pageNumber }
                    val firstChildPage = firstChild?.pageNumber ?: (item.pageNumber + 1L)
                    val totalParentPages = ((firstChildPage - item.pageNumber).coerceAtLeast(0L) + childPageSum).coerceAtLeast(1L)
                    val lastPage = children.maxOfOrNull { it.pageNumber + it.pageCount - 1L } ?: item.pageNumber
                    val readCount = readPages.count { it in item.pageNumber..lastPage }
                    val progress = (readCount.toDouble() / totalParentPages).coerceIn(0.0, 1.0)
                    progressMap[item.tableId] = progress
                    normalizeTableIdForStorage(item.tableId).takeIf { it != item.tableId }?.let { progressMap[it] = progress }
                    database.updateDirectoryProgressByTableId(extId, item.tableId, progress, true, userUnique)
                }
            }
        } else if (!isPdf && dirList.isNotEmpty()) {
            // For word-count books the order matters: deeper parents are written to progressMap
            // before shallower parents read them as children.
            val parentsFirstDeepest = dirList.sortedWith(
                compareByDescending<OfflineDirectoryItem> { it.level }
                    .then(compareByDescending<OfflineDirectoryItem> { it.id })
            )
            for (item in parentsFirstDeepest) {
                val children = dirList.filter { isChildByParentRef(item, it) }
                if (children.isNotEmpty()) {
                    // The parent total is its own count, or the children's sum when its own count
                    // is 0 or less, and it is always at least 1. remain is the parent's own text
                    // beyond its children.
                    val childSum = children.sumOf { it.wordCountOrDuration }
                    val total = when {
                        item.wordCountOrDuration <= 0L -> childSum.coerceAtLeast(1L)
                        item.wordCountOrDuration > childSum -> item.wordCountOrDuration.coerceAtLeast(1L)
                        else -> item.wordCountOrDuration.coerceAtLeast(1L)
                    }
                    val remain = (total - childSum).coerceAtLeast(0L)
                    val childWeighted = children.sumOf { child ->
                        (progressMap[child.tableId] ?: 0.0).coerceIn(0.0, 1.0) * child.wordCountOrDuration
                    }
                    // firstChild is chosen by numeric order of tableId, so "9" comes before "10".
                    val firstChild = children.minWithOrNull(compareBy<OfflineDirectoryItem>({ it.tableId.toLongOrNull() ?: Long.MAX_VALUE }, { it.tableId }))
                    val stored = progressMap[item.tableId] ?: 0.0
                    // The parent's own text counts as read once its first child has been started
                    var base: Double
                    if (remain <= 0L) {
                        base = 0.0
                    } else {
                        base = if (firstChild != null && (progressMap[firstChild.tableId] ?: 0.0) > 0.0) {
                            remain.toDouble()
                        } else {
                            0.0
                        }
                        // Example: total 1000, children 300 at 1.0 and 500 at 0, stored 0.5.
                        // childWeighted is 300 and remain is 200. The first child has started, so
                        // base is 200, and ownRead = 500 - 300 = 200, capped at remain. Progress
                        // is (200 + 300) / 1000 = 0.5.
                        val ownRead = (stored * total - childWeighted).coerceAtLeast(0.0)
                        if (ownRead > 0.0) {
                            base = minOf(remain.toDouble(), ownRead).coerceAtLeast(base)
                        }
                    }
                    var progress = ((base + childWeighted) / total).coerceIn(0.0, 1.0)
                    // When the recomputed value falls below 1% but a positive value was stored,
                    // the stored value is kept. This stops a parent with its own text from
                    // dropping back to near zero.
                    if (remain > 0L && progress < 0.01 && stored > 0.0) {
                        progress = maxOf(progress, stored)
                    }
                    progressMap[item.tableId] = progress
                    normalizeTableIdForStorage(item.tableId).takeIf { it != item.tableId }?.let { progressMap[it] = progress }
                    database.updateDirectoryProgressByTableId(extId, item.tableId, progress, true, userUnique)
                }
            }
        }
        // Finally the merged values are copied into the JSON tree itself, which callers then pass
        // on.
        val itemArray = when (directoryData) {
            is JSONArray -> directoryData
            is JSONObject -> directoryData.optJSONArray("ItemList") ?: directoryData.optJSONArray("itemList")
            else -> null
        } ?: return
        for (i in 0 until itemArray.length()) {
            itemArray.optJSONObject(i)?.let { mergeProgress(progressMap, it) }
        }
    }

    /**
     * Builds the same Id, Childs, ItemList-item shape that the parsers accept. Id is the stored
     * tableId. Progress is clamped to 0..1. PageNumber and PageCount are written only when
     * positive, and Childs is always present, even if empty.
     */
    fun serializeDirectoryNodesToData(nodes: List<DirectoryNode>): Any {
        val array = JSONArray()
        fun serializeNode(node: DirectoryNode): JSONObject {
            val obj = JSONObject()
            obj.put("Id", node.tableId)
            obj.put("LevelKey", node.levelKey)
            obj.put("Title", node.title)
            obj.put("Url", node.url)
            obj.put("Level", node.level)
            obj.put("WordCountOrDuration", node.wordCountOrDuration)
            obj.put("Progress", node.progress.coerceIn(0.0, 1.0))
            if (node.pageNumber > 0) {
                obj.put("PageNumber", node.pageNumber)
            }
            if (node.pageCount > 0) {
                obj.put("PageCount", node.pageCount)
            }
            val childArray = JSONArray()
            node.children.forEach { child ->
                childArray.put(serializeNode(child))
            }
            obj.put("Childs", childArray)
            return obj
        }
        nodes.forEach { node ->
            array.put(serializeNode(node))
        }
        return array
    }

    /**
     * Merges into any existing metadata file: a null or blank argument keeps the previous value
     * for that field, so callers can update a single field. savedAt is refreshed on every write.
     * Any failure, whether creating folders or writing the file, is swallowed.
     */
    fun writeOfflineMetadata(
        bookRootDir: File,
        title: String?,
        coverUrl: String?,
        downloadUrl: String?,
        coverLocalPath: String? = null
    ) {
        runCatching {
            if (!bookRootDir.exists()) {
                bookRootDir.mkdirs()
            }
            val oldMeta = readOfflineMetadata(bookRootDir)
            val meta = JSONObject()
            meta.put("title", title?.trim().orEmpty().ifBlank { oldMeta.optString("title", "") })
            meta.put("coverUrl", coverUrl?.trim().orEmpty().ifBlank { oldMeta.optString("coverUrl", "") })
            meta.put("downloadUrl", downloadUrl?.trim().orEmpty().ifBlank { oldMeta.optString("downloadUrl", "") })
            meta.put("coverLocalPath", coverLocalPath?.trim().orEmpty().ifBlank { oldMeta.optString("coverLocalPath", "") })
            meta.put("savedAt", System.currentTimeMillis())
            getOfflineMetaFile(bookRootDir).writeText(meta.toString(), Charsets.UTF_8)
        }.onFailure {
        }
    }

    /**
     * Returns an empty object when the file is missing, is not a regular file or isn't valid JSON.
     * Callers can read fields with defaults without null checks.
     */
    fun readOfflineMetadata(bookRootDir: File): JSONObject {
        val file = getOfflineMetaFile(bookRootDir)
        if (!file.exists() || !file.isFile) return JSONObject()
        return runCatching { JSONObject(file.readText(Charsets.UTF_8)) }.getOrDefault(JSONObject())
    }

    /**
     * Clamps the four progress-like keys to 0..1 wherever they appear as numbers, at any depth in
     * nested objects and in arrays of objects. String values are left alone. After
     * stringifyNumbers, Long and whole-valued Double fields are already strings, so only values
     * such as Integer or fractional Double get clamped.
     */
    fun fixProgressInJson(obj: JSONObject) {
        fun fixProgress(o: JSONObject) {
            listOf("Progress", "CurrentProgress", "RealityReadPercentage", "AllowReadPercentage").forEach { key ->
                if (o.has(key)) {
                    val v = o.opt(key)
                    if (v is Number) o.put(key, v.toDouble().coerceIn(0.0, 1.0))
                }
            }
            val it = o.keys()
            while (it.hasNext()) {
                val k = it.next()
                val v = o.opt(k)
                if (v is JSONObject) fixProgress(v)
                else if (v is JSONArray) {
                    for (i in 0 until v.length()) {
                        v.optJSONObject(i)?.let { fixProgress(it) }
                    }
                }
            }
        }
        fixProgress(obj)
    }

    /**
     * Uses the raw Id first and the normalized form second, matching the two keys stored per row.
     * An item without an Id, or with no known progress, keeps its fields but still has its Childs
     * visited.
     */
    private fun mergeProgress(progressMap: Map<String, Double>, itemObj: JSONObject) {
        val id = itemObj.opt("Id")?.toString()?.takeIf { it.isNotBlank() } ?: ""
        if (id.isNotBlank()) {
            val progress = progressMap[id] ?: progressMap[normalizeTableIdForStorage(id)]
            if (progress != null) {
                itemObj.put("Progress", progress)
            }
        }
        itemObj.optJSONArray("Childs")?.let { childArray ->
            for (i in 0 until childArray.length()) {
                childArray.optJSONObject(i)?.let { mergeProgress(progressMap, it) }
            }
        }
    }

    /**
     * Returns the same instance it was given; nothing is copied or changed.
     */
    fun createFixedJsonObjectWrapper(processedJson: JSONObject): JSONObject = processedJson

    /**
     * Works in place and returns the same container. The progress clamp runs only when the
     * top-level value is an object.
     */
    fun stringifyNumbersAndFixProgress(data: Any?): Any? {
        val out = stringifyNumbers(data)
        if (out is JSONObject) {
            fixProgressInJson(out)
        }
        return out
    }

    /**
     * Every Long counts, and so does a Double that holds a whole number: 3.0 yes, 3.5 no. NaN and
     * infinities are checked explicitly, because turning them into a Long and back doesn't give
     * the same value. Integer, Float and other Number types stay numeric.
     */
    private fun shouldStringifyNumber(value: Number): Boolean {
        return when (value) {
            is Long -> true
            is Double -> value.isNaN() || value.isInfinite() || value.toLong().toDouble() == value
            else -> false
        }
    }

    /**
     * Recursively replaces matching numbers with their string form, in objects and arrays alike,
     * and returns the same container.
     */
    private fun stringifyNumbers(value: Any?): Any? {
        return when (value) {
            null -> null
            is JSONObject -> {
                val longKeys = mutableListOf<String>()
                val it = value.keys()
                while (it.hasNext()) {
                    val k = it.next()
                    val v = value.opt(k)
                    when (v) {
                        is Number -> if (shouldStringifyNumber(v)) longKeys.add(k)
                        is JSONObject -> value.put(k, stringifyNumbers(v))
                        is JSONArray -> value.put(k, stringifyNumbers(v))
                    }
                }
                // Number replacements are applied after the key iteration has finished, so the
                // iterator is no longer running while those keys are rewritten.
                longKeys.forEach { k ->
                    val v = value.opt(k)
                    if (v is Number && shouldStringifyNumber(v)) {
                        value.put(k, v.toString())
                    }
                }
                value
            }
            is JSONArray -> {
                for (i in 0 until value.length()) {
                    val v = value.opt(i)
                    when (v) {
                        is Number -> if (shouldStringifyNumber(v)) value.put(i, v.toString())
                        is JSONObject -> value.put(i, stringifyNumbers(v))
                        is JSONArray -> value.put(i, stringifyNumbers(v))
                    }
                }
                value
            }
            else -> value
        }
    }

    /**
     * Numbers are truncated to Long. Strings must parse as whole integers, so "3.5" and "" give 0,
     * as do null and any other type.
     */
    private fun Any?.toId(): Long = when (this) {
        is Number -> this.toLong()
        is String -> this.toLongOrNull() ?: 0L
        else -> 0L
    }

    /**
     * True only for a strict dotted extension whose extra segments are all numeric. "1.2.3"
     * descends from "1" and from "1.2"; "12", "1.2a" and "1." do not descend from "1".
     */
    fun isTableIdDescendant(tableId: String, ancestorTableId: String): Boolean {
        if (tableId == ancestorTableId || !tableId.startsWith("$ancestorTableId.")) return false
        val rest = tableId.removePrefix("$ancestorTableId.")
        return rest.split(".").all { it.toLongOrNull() != null }
    }

    /**
     * Requires the general child relation first. It then accepts a parentId link to the given
     * parent row, or exactly one extra dotted segment, so "1.2" is a direct child of "1" but
     * "1.2.3" is not.
     */
    fun isDirectChildOf(item: OfflineDirectoryItem, parentTableId: String, parentItem: OfflineDirectoryItem?): Boolean {
        if (!isDirectoryItemChildOf(item, parentTableId)) return false
        if (parentItem != null && item.parentId == parentItem.id) return true
        if (parentTableId.isNotBlank() && item.tableId.startsWith(parentTableId + ".")) {
            val rest = item.tableId.removePrefix(parentTableId + ".")
            if (rest.isNotBlank() && !rest.contains(".")) return true
        }
        return false
    }

    /**
     * Stores the same object under every id variant, so a later lookup by the Pdf, Epub, offline
     * or bare form hits it. A blank id is ignored.
     */
    @Synchronized
    fun cacheAuthData(externalId: String, dataObj: JSONObject) {
        if (externalId.isBlank()) return
        cacheKeys(externalId).forEach { key -> authDataCache[key] = dataObj }
    }

    /**
     * Returns the entry for the first variant that has one. Variants of both formats share a
     * normalized id, so an Epub lookup can return data cached for the Pdf form.
     */
    @Synchronized
    fun getCachedAuthData(externalId: String): JSONObject? {
        if (authDataCache.isEmpty() || externalId.isBlank()) return null
        return cacheKeys(externalId).firstNotNullOfOrNull { authDataCache[it] }
    }

    /**
     * Accepts either key spelling. It returns null when nothing is cached or the array is absent.
     */
    fun getSplitFilesFromCachedAuth(externalId: String): JSONArray? {
        val dataObj = getCachedAuthData(externalId) ?: return null
        return dataObj.optJSONArray("SplitFiles") ?: dataObj.optJSONArray("splitFiles")
    }

    /**
     * Returns the sum of WordCount over the split files that come before the matching one, with
     * matching done on the fn query value or on URL containment. Counts 100, 200, 300 with the
     * third file matching give 300. No match returns the sum of all files; a blank key returns 0.
     */
    fun getChapterStartInBookFromSplitFiles(chapterUrlOrFn: String, splitFiles: JSONArray): Long {
        if (chapterUrlOrFn.isBlank()) return 0L
        var offset = 0L
        for (i in 0 until splitFiles.length()) {
            val item = splitFiles.optJSONObject(i) ?: continue
            val url = item.optString("Url", item.optString("url", ""))
            if (url.isBlank()) continue
            val fn = url.substringAfter("?fn=", "").substringBefore("&").trim().ifBlank { url }
            if (fn == chapterUrlOrFn || url.contains(chapterUrlOrFn)) return offset
            offset += item.optLong("WordCount", item.optLong("wordCount", 0L))
        }
        return offset
    }

    /**
     * Checks both the path suffix and the last path segment for a -pdf or -epub tag, ignoring
     * case. Anything unrecognized, including a blank path, is treated as epub.
     */
    fun detectOfflineMediaTypeFromPathOrFolder(path: String): String {
        if (path.isBlank()) return "epub"
        val pathLower = path.lowercase(Locale.ROOT)
        val folderLower = File(path).name.lowercase(Locale.ROOT)
        return when {
            pathLower.endsWith(".pdf") || folderLower.contains("-pdf") -> "pdf"
            pathLower.endsWith(".epub") || folderLower.contains("-epub") -> "epub"
            File(path).extension.lowercase(Locale.ROOT) == "pdf" -> "pdf"
            else -> "epub"
        }
    }

    /**
     * Returns the tableList.json path and the book root as a file URI. An explicit path is used
     * without checking that it exists. Otherwise the sandbox folder named normalized id plus -Pdf
     * or -Epub is used, and ("", "") comes back when it is missing.
     */
    fun resolveTableListPathAndRoot(context: Context, inputPath: String?, externalId: String, inferredMediaType: String): Pair<String, String> {
        val normalizedExternalId = normalizeExternalId(externalId)
        if (!inputPath.isNullOrBlank()) {
            val bookDir = resolveOfflineBookRoot(inputPath) ?: File(inputPath)
            return Pair(File(bookDir, "tableList.json").absolutePath, toLocalFileUri(bookDir.absolutePath))
        }
        val offlineRoot = getOfflineSandboxRoot(context)
        val suffix = if (inferredMediaType.lowercase(Locale.ROOT) == "pdf") "-Pdf" else "-Epub"
        val candidate = File(offlineRoot, "$normalizedExternalId$suffix")
        if (candidate.isDirectory) return Pair(File(candidate, "tableList.json").absolutePath, toLocalFileUri(candidate.absolutePath))
        return Pair("", "")
    }

    /**
     * Uses a bundled h5/index.html inside the book root when present; otherwise returns the
     * fallback URL.
     */
    fun getLocalReaderH5Url(filePath: String?, fallbackH5Url: String): String {
        if (filePath.isNullOrBlank()) return fallbackH5Url
        val bookDir = resolveOfflineBookRoot(filePath) ?: File(filePath)
        if (!bookDir.isDirectory) return fallbackH5Url
        val indexFile = File(bookDir, "h5/index.html")
        return if (indexFile.exists() && indexFile.isFile) toLocalFileUri(indexFile.absolutePath) else fallbackH5Url
    }

    fun toLocalFileUri(path: String): String {
        val trimmed = path.trimEnd('/')
        return if (!trimmed.startsWith("file://")) "file://$trimmed" else trimmed
    }

    /**
     * Deletes a downloaded book folder and its database records. Returns false for a blank or
     * missing path, for anything outside the sandbox, or when any step throws, after logging it.
     */
    fun deleteDownloadedOfflineBookByFilePath(ctx: Context, filePath: String): Boolean {
        if (filePath.isBlank()) return false
        val offlineRoot = getOfflineSandboxRoot(ctx)
        val bookRootDir = resolveOfflineBookRoot(filePath) ?: File(filePath)
        if (!bookRootDir.exists() || !bookRootDir.isDirectory) return false
        return runCatching {
            // Canonical paths resolve ".." and symbolic links before the containment check below.
            val canonicalRoot = offlineRoot.canonicalFile
            val canonicalBook = bookRootDir.canonicalFile
            // Only delete inside the offline sandbox
            if (canonicalBook.path != canonicalRoot.path && !canonicalBook.path.startsWith(canonicalRoot.path + File.separator)) return false
            // The book row and its reading time for the current user are removed before the files.
            // The result is that of the recursive delete.
            val db = LocalReaderDatabase.getDatabase(ctx)
            val bookModel = db.getBookByFilePath(canonicalBook.absolutePath)
            if (bookModel != null) {
                db.deleteBook(bookModel)
                db.deleteReadDurationByExternalId(bookModel.externalId, LocalReaderSyncManager.unique ?: "")
            }
            canonicalBook.deleteRecursively()
        }.getOrElse { throwable ->
            Log.e("LocalReader", "deleteDownloadedOfflineBookByFilePath failed: ${throwable.message}", throwable)
            false
        }
    }

    /**
     * The caller's id, the normalized id, and each format and -offline variant. Blank entries are
     * dropped, so an empty id yields only the suffix-only forms.
     */
    private fun cacheKeys(externalId: String): List<String> {
        val normalizedId = normalizeExternalId(externalId)
        return listOf(externalId, normalizedId, "$normalizedId-Epub", "$normalizedId-Pdf", "$normalizedId-Epub-offline", "$normalizedId-Pdf-offline").filter { it.isNotBlank() }
    }

    /**
     * These paths are relative to the sandbox's parent. The PDF content-folder path and the PDF
     * offline path produce the same string, and so do the two EPUB forms.
     */
    fun getPdfContentFolderPath(extId: String): String = "$OFFLINE_SUBDIR/$extId-Pdf"
    fun getEpubContentFolderPath(extId: String): String = "$OFFLINE_SUBDIR/$extId-Epub"
    fun getEpubTxtPath(extId: String): String = "${getEpubContentFolderPath(extId)}/$extId.txt"
    fun getPdfDetailJsonPath(extId: String): String = "${getPdfContentFolderPath(extId)}/detail.json"
    fun getEpubDetailJsonPath(extId: String): String = "${getEpubContentFolderPath(extId)}/detail.json"
    fun getPdfOfflinePath(cleanExternalId: String): String = "$OFFLINE_SUBDIR/$cleanExternalId-Pdf"
    fun getEpubOfflinePath(cleanExternalId: String): String = "$OFFLINE_SUBDIR/$cleanExternalId-Epub"

    /**
     * Same Code, Success, Description and Data envelope used by every response built here. Data
     * defaults to JSON null.
     */
    fun buildSuccessResponse(message: String, data: Any = JSONObject.NULL): JSONObject = JSONObject().apply {
        put("Code", 200); put("Success", true); put("Description", message); put("Data", data)
    }

    fun buildErrorResponse(message: String): JSONObject = JSONObject().apply {
        put("Code", 500); put("Success", false); put("Description", message); put("Data", JSONObject.NULL)
    }

    /**
     * The disk readers return null on any read or parse failure. The array reader also returns
     * null when the trimmed text doesn't start with "[".
     */
    fun readJsonFromDisk(path: String): JSONObject? = runCatching { JSONObject(File(path).readText(Charsets.UTF_8)) }.getOrNull()
    fun readJsonArrayFromDisk(path: String): JSONArray? {
        return runCatching {
            val t = File(path).readText(Charsets.UTF_8).trim()
            if (t.startsWith("[")) JSONArray(t) else null
        }.getOrNull()
    }
    /**
     * Text that is empty after trimming is treated the same as a missing file.
     */
    fun readTextFromDisk(path: String): String? = runCatching { File(path).readText(Charsets.UTF_8).trim().takeIf { it.isNotEmpty() } }.getOrNull()

    /**
     * Normalizes three file shapes into one envelope. A bare array or an object holding ItemList
     * is wrapped as Data with code 200 and a fixed description. An object that already has Data
     * comes back unchanged. Anything else, including read or parse errors, gives null.
     */
    fun readTableListFromDisk(path: String): JSONObject? {
        val text = try {
            File(path).readText(Charsets.UTF_8).trim()
        } catch (e: Exception) {
            return null
        }
        if (text.isBlank()) return null
        return try {
            if (text.startsWith("[")) {
                val array = JSONArray(text)
                JSONObject().apply {
                    put("Code", 200)
                    put("Success", true)
                    put("Description", "\u83b7\u53d6\u76ee\u5f55\u6210\u529f")
                    put("Data", array)
                }
            } else if (text.startsWith("{")) {
                val obj = JSONObject(text)
                if (obj.has("Data")) {
                    obj
                } else if (obj.has("ItemList") || obj.has("itemList")) {
                    JSONObject().apply {
                        put("Code", 200)
                        put("Success", true)
                        put("Description", "\u83b7\u53d6\u76ee\u5f55\u6210\u529f")
                        put("Data", obj)
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A JSON file is used as is, with FileRoot filled in when blank. Otherwise each non-blank line
     * becomes one split file URL with zero word counts, so offsets computed from it by
     * getChapterStartInBookFromSplitFiles are always 0. Null comes back when there are no lines or
     * parsing fails.
     */
    fun readAuthDataFromTxt(txtPath: String, fileRoot: String): JSONObject? {
        val raw = readTextFromDisk(txtPath) ?: return null
        return runCatching {
            if (raw.startsWith("{")) {
                JSONObject(raw).apply {
                    if (optString("FileRoot", "").isBlank()) put("FileRoot", fileRoot)
                }
            } else {
                val urls = raw.lines().map { it.trim() }.filter { it.isNotBlank() }
                if (urls.isEmpty()) return null
                
                // 构建 SplitFileUrls 数组（字符串数组）
                val splitFileUrls = JSONArray().apply { 
                    urls.forEach { put(it) } 
                }
                
                // 构建 SplitFiles 数组（对象数组，包含 WordCount、Url、TotalWordCount、FileRoot）
                val splitFiles = JSONArray().apply {
                    urls.forEach { urlFn ->
                        put(JSONObject().apply {
                            put("WordCount", 0)
                            put("Url", urlFn)
                            put("TotalWordCount", 0)
                            put("FileRoot", JSONObject.NULL)
                        })
                    }
                }
                
                JSONObject().apply {
                    put("SplitFileUrls", splitFileUrls)
                    put("SplitFiles", splitFiles)
                    put("FileRoot", fileRoot)
                    put("WordCountOrDuration", 0)
                }
            }
        }.getOrNull()
    }

    fun parseFnToRelativePathFromTxt(txtPath: String): Map<String, String> {
        val txtFile = File(txtPath)
        if (!txtFile.exists()) return emptyMap()
        val result = mutableMapOf<String, String>()
        txtFile.forEachLine(Charsets.UTF_8) { line ->
            val fn = line.substringAfter("?fn=", "").substringBefore("&").trim()
            if (fn.isNotBlank()) {
                runCatching {
                    val uri = URI(line)
                    val relativePath = uri.path.trimStart('/')
                    if (relativePath.isNotBlank()) {
                        result[fn] = relativePath
                    }
                }
            }
        }
        return result
    }

    /**
     * Searches a local book folder for a keyword, ignoring case, and returns one page of hits in
     * the search-response envelope. A blank keyword or a missing folder gives zero records with
     * success. Chapters come from "<folder name without -offline>.json". When that finds nothing,
     * the text of EPUB.json or of the first .txt file listed is searched instead.
     */
    fun fulltextSearchInEpub(
        filePathOrKey: String?,
        keyword: String,
        pageSize: Int,
        pageNumber: Int,
        splitFilesForBookOffset: JSONArray? = null
    ): JSONObject {
        if (keyword.isBlank()) return JSONObject().apply {
            put("Code", 200); put("Success", true); put("Description", "OK")
            put("Data", JSONObject().apply { put("RecordCount", 0L); put("ItemList", JSONArray()) })
        }

        val dir = if (!filePathOrKey.isNullOrBlank()) File(filePathOrKey.removePrefix("file://")) else null
        if (dir == null || !dir.isDirectory) return JSONObject().apply {
            put("Code", 200); put("Success", true); put("Description", "OK")
            put("Data", JSONObject().apply { put("RecordCount", 0L); put("ItemList", JSONArray()) })
        }

        val hits = mutableListOf<SearchHit>()
        val baseName = dir.name.removeSuffix("-offline").trim().ifBlank { dir.name }
        val chapterListPath = File(dir, "$baseName.json").absolutePath
        val list = readJsonArrayFromDisk(chapterListPath)
        if (list != null && list.length() > 0) {
            var chapterStartInBook = 0L
            for (i in 0 until list.length()) {
                val item = list.optJSONObject(i) ?: continue
                val url = item.optString("Url", "").trim()
                val text = item.optString("text", "").trim()
                if (text.isEmpty()) continue

                // With split files the chapter offset comes from their word counts. Otherwise it
                // is the running length of the earlier non-empty chapter texts, since empty
                // chapters are skipped before the sum grows.
                val startBook = if (splitFilesForBookOffset != null && url.isNotBlank()) {
                    try {
                        getChapterStartInBookFromSplitFiles(url, splitFilesForBookOffset)
                    } catch (e: Exception) {
                        chapterStartInBook
                    }
                } else {
                    chapterStartInBook
                }

                // Matches don't overlap, because the search resumes after the match. "ab" in
                // "abab" hits at 0 and 2. Each snippet keeps up to 50 characters before and 80
                // after, with the keyword wrapped in a high-light span in the text's own letter
                // case.
                var idx = 0
                while (true) {
                    val pos = text.indexOf(keyword, idx, ignoreCase = true)
                    if (pos < 0) break
                    val headmore = 50
                    val length = 80
                    val headStart = (pos - headmore).coerceAtLeast(0)
                    val headEnd = minOf(pos + keyword.length + length, text.length)
                    val keywordText = text.substring(pos, pos + keyword.length)
                    val head = text.substring(headStart, pos)
                    val tail = text.substring(pos + keyword.length, headEnd)
                    val combined = head + "<span class=\"high-light\">" + keywordText + "</span>" + tail
                    val globalHeadStartInBook = startBook + pos
                    val globalHeadEndInBook = globalHeadStartInBook + keyword.length - 1L
                    hits.add(SearchHit(if (url.isBlank()) "chapter-$i" else url, startBook, globalHeadStartInBook, globalHeadEndInBook, combined))
                    idx = pos + keyword.length
                }
                if (splitFilesForBookOffset == null) {
                    chapterStartInBook += text.length.toLong()
                }
            }
        }

        // Single-text fallback hits use chapter offset 0 and a synthetic "local-<position>" url.
        if (hits.isEmpty()) {
            val singleJson = File(dir, "EPUB.json")
            val fullText = (if (singleJson.exists() && singleJson.isFile) {
                readJsonFromDisk(singleJson.absolutePath)?.optString("text", "")?.trim()?.takeIf { it.isNotEmpty() }
            } else null) ?: dir.listFiles()?.firstOrNull { it.name.endsWith(".txt", ignoreCase = true) }?.readText(Charsets.UTF_8)?.trim()?.takeIf { it.isNotEmpty() }

            if (!fullText.isNullOrBlank()) {
                var idx = 0
                while (true) {
                    val pos = fullText.indexOf(keyword, idx, ignoreCase = true)
                    if (pos < 0) break
                    val keywordEnd = pos + keyword.length
                    val headmore = 50
                    val length = 80
                    val headStart = (pos - headmore).coerceAtLeast(0)
                    val headEnd = minOf(keywordEnd + length, fullText.length)
                    hits.add(SearchHit("local-$pos", 0L, pos.toLong(), (keywordEnd - 1).toLong(), fullText.substring(headStart, pos) + "<span class=\"high-light\">" + fullText.substring(pos, keywordEnd) + "</span>" + fullText.substring(keywordEnd, headEnd)))
                    idx = pos + keyword.length
                }
            }
        }

        // pageNumber is 1-based, and values of 0 or below are treated as 1. Page 3 of size 10
        // skips 20 hits and takes up to 10. RecordCount always reports the full hit count, and
        // WordCount is the snippet length including the markup.
        val pageIndex = (pageNumber - 1).coerceAtLeast(0)
        val offset = pageIndex * pageSize
        val pageItems = hits.drop(offset).take(pageSize)

        return JSONObject().apply {
            put("Code", 200); put("Success", true); put("Description", "OK")
            put("Data", JSONObject().apply {
                put("RecordCount", hits.size.toLong())
                put("ItemList", JSONArray().apply {
                    pageItems.forEach { h ->
                        put(JSONObject().apply {
                            put("Value", h.value)
                            put("StartPosition", h.chapterStartInBook)
                            put("Url", h.url)
                            put("WordCount", h.value.length.toLong())
                            put("KeyWord", keyword)
                            put("KeyWordIndexs", JSONArray().apply {
                                put(JSONObject().apply {
                                    put("StartPosition", h.globalStartInBook)
                                    put("EndPosition", h.globalKeywordEndInBook)
                                })
                            })
                        })
                    }
                })
            })
        }
    }

    /**
     * Creating the folder is a side effect of every call.
     */
    fun getOfflineSandboxRoot(ctx: Context): File = File(ctx.getExternalFilesDir(null), OFFLINE_SUBDIR).also { if (!it.exists()) it.mkdirs() }
    fun getOfflineMetaFile(bookRootDir: File): File = File(bookRootDir, OFFLINE_META_FILE_NAME)
    /**
     * Returns the folder itself when it holds detail.json, else its single subfolder when that
     * holds detail.json, else the folder unchanged. So "42-Pdf/" containing only "42/detail.json"
     * resolves to "42". Null means the path is blank or not a directory.
     */
    fun resolveOfflineBookRoot(path: String?): File? {
        if (path.isNullOrBlank()) return null
        val dir = File(path)
        if (!dir.isDirectory) return null
        if (File(dir, "detail.json").exists()) return dir
        val subDirs = dir.listFiles()?.filter { it.isDirectory } ?: return null
        return if (subDirs.size == 1 && File(subDirs[0], "detail.json").exists()) subDirs[0] else dir
    }
    /**
     * Sums file sizes recursively. A missing path counts as 0.
     */
    private fun getDirectorySizeBytes(file: File): Long = if (!file.exists()) 0L else if (file.isFile) file.length() else file.listFiles()?.sumOf { getDirectorySizeBytes(it) } ?: 0L
    /**
     * A folder qualifies with detail.json or tableList.json at its top, or with exactly one
     * subfolder holding detail.json.
     */
    private fun isDownloadedBookDir(file: File): Boolean = file.isDirectory && (File(file, "detail.json").exists() || File(file, "tableList.json").exists() || file.listFiles()?.filter { it.isDirectory }.orEmpty().let { it.size == 1 && File(it[0], "detail.json").exists() })

    /**
     * Either location being tagged pdf is enough to report pdf.
     */
    private fun resolveOfflineMediaTypeForItem(folder: File, bookRoot: File): String {
        val typeFromRoot = detectOfflineMediaTypeFromPathOrFolder(bookRoot.absolutePath)
        val typeFromFolder = detectOfflineMediaTypeFromPathOrFolder(folder.absolutePath)
        return if (typeFromRoot == "pdf" || typeFromFolder == "pdf") "pdf" else "epub"
    }

    /**
     * Lists one group per qualifying sandbox folder, each with exactly one item for its resolved
     * book root. Cover fields come from the metadata file, and the title falls back to the root
     * folder name. externalId is the folder name normalized. Order follows the file listing, which
     * is not sorted here.
     */
    fun getAllDownloadedOfflineFolders(ctx: Context): List<DownloadedOfflineFolder> {
        val root = getOfflineSandboxRoot(ctx)
        if (!root.exists() || !root.isDirectory) return emptyList()
        val groups = mutableListOf<DownloadedOfflineFolder>()
        root.listFiles()?.filter { it.isDirectory }.orEmpty().forEach { folder ->
            if (!isDownloadedBookDir(folder)) return@forEach
            val bookRoot = resolveOfflineBookRoot(folder.absolutePath) ?: folder
            val metaObj = readOfflineMetadata(bookRoot)
            groups.add(DownloadedOfflineFolder(
                folderName = folder.name,
                files = listOf(DownloadedOfflineItem(
                    fileName = bookRoot.name,
                    filePath = bookRoot.absolutePath,
                    fileSizeBytes = getDirectorySizeBytes(bookRoot),
                    coverUrl = metaObj.optString("coverUrl", ""),
                    coverLocalPath = metaObj.optString("coverLocalPath", ""),
                    title = metaObj.optString("title", "").ifBlank { bookRoot.name },
                    mediaType = resolveOfflineMediaTypeForItem(folder, bookRoot),
                    externalId = normalizeExternalId(folder.name)
                ))
            ))
        }
        return groups
    }
}
