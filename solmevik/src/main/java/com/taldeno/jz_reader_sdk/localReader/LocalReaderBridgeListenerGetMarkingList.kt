/*
 * Reads one page of a book's underline and marking records from the local database and wraps them
 * in the bridge's JSON envelope. The page size, page number and sync-id filter work the same way
 * as in the bookmark list. Each row's positions are emitted as numbers when they parse as numbers.
 * Missing content and colour fall back to other values. The response and the error response are
 * both logged and delivered to the callback on the main dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * 获取划线/标注列表（本地数据库，支持分页）。
 *
 * 每页大小限制在 1..100，页码从 1 开始；objectId 为空白时使用当前书籍的 externalId。
 * 查询失败时回调错误响应。
 *
 * 响应 JSON 结构：
 * ```json
 * {
 *   "Code": 200,
 *   "Success": true,
 *   "Description": "获取划线列表成功",
 *   "Data": {
 *     "AllPage": 2,
 *     "AllRecord": 30,
 *     "Datas": [
 *       {
 *         "Id": "underline_id",
 *         "ObjectId": "obj-123",
 *         "Start": 0,
 *         "End": 10,
 *         "Contents": "...",
 *         "ObjectContent": "...",
 *         "LineColor": "",
 *         "LineType": 0,
 *         "OnlyLine": 0,
 *         "TableId": "",
 *         "ChapterTitle": null,
 *         "CreateTime": "..."
 *       }
 *     ]
 *   }
 * }
 * ```
 * Start / End 能解析为数字时以数字返回，否则返回原字符串。
 */
suspend fun LocalReaderBridgeListener.getMarkingList(
    objectId: String,
    ps: Int,
    cp: Int,
    callback: (JSONObject) -> Unit
) {
    try {
        val bookId = objectId.ifBlank { externalId }
        val unionId = LocalReaderSyncManager.unique.orEmpty()

        val pageSize = ps.coerceAtLeast(1).coerceAtMost(100)
        val page = cp.coerceAtLeast(1)
        // With cp 2 and ps 20, the offset is 20, which skips the first page.
        val offset = (page - 1) * pageSize

        val totalCount = database.getMarkingCountByExternalId(bookId, unionId)
        val markings = database.getMarkingsByExternalId(bookId, unionId, pageSize, offset)

            val datasArray = JSONArray()
            markings.forEach { marking ->
                val start = runCatching { marking.startPosition.toLongOrNull() }.getOrNull() ?: marking.startPosition
                val end = runCatching { marking.endPosition.toLongOrNull() }.getOrNull() ?: marking.endPosition
                val item = JSONObject().apply {
                    put("Id", marking.id.toString())
                    put("ObjectId", marking.externalId)
                    put("Start", start)
                    put("End", end)
                    put("Contents", marking.content)
                    // When objectContent is null, the marked content itself is repeated here.
                    put("ObjectContent", marking.objectContent ?: marking.content)
                    // A null colour becomes an empty string.
                    put("LineColor", marking.color ?: "")
                    put("LineType", marking.lineType)
                    put("OnlyLine", marking.onlyLine)
                    put("TableId", marking.tableId)
                    put("ChapterTitle", marking.chapterTitle)
                    // createTime is written as stored, whereas the bookmark list formats its time.
                    put("CreateTime", marking.createTime)
                }
                datasArray.put(item)
            }

            // For example, 30 records with page size 20 gives (30 + 19) / 20 = 2 pages. A count of
            // zero or below gives 0.
            val allPage = if (totalCount <= 0) 0 else ((totalCount + pageSize - 1) / pageSize)

            val dataObj = JSONObject().apply {
                put("AllPage", allPage)
                put("AllRecord", totalCount)
                put("Datas", datasArray)
            }

            val response = JSONObject().apply {
                put("Code", 200)
                put("Success", true)
                // Only this response includes a Description field; the bookmark list response has
                // none.
                put("Description", "获取划线列表成功")
                put("Data", dataObj)
            }

            // 调试：打印最终返回的 JSON
            withContext(Dispatchers.Main) {
                LocalReaderBridgeListener.logCallback("getMarkingList", response)
                // This runs inside the main-dispatcher block, after the response has been logged.
                callback.invoke(response)
            }
    } catch (e: Exception) {
        Log.e("LocalReader", "getMarkingList: ${e.message}", e)
        // A null exception message is replaced by a fixed fallback text.
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            // 调试：打印错误返回的 JSON
            LocalReaderBridgeListener.logCallback("getMarkingList", errorResponse)
            callback.invoke(errorResponse)
        }
    }
}
