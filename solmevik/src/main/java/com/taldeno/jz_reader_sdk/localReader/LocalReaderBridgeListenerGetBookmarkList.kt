/*
 * Reads one page of a book's bookmarks from the local database and turns them into the bridge's
 * JSON envelope. Both queries are filtered by the current sync id. The page size and page number
 * are clamped first. A count query and a paged query then run, each row becomes a JSON item, and
 * the page total is derived from the count. Both the success response and the error response are
 * logged and handed to the callback on the main dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 获取书签列表（本地数据库，支持分页）。
 *
 * 每页大小限制在 1..100，页码从 1 开始；objectId 为空白时使用当前书籍的 externalId。
 * 查询失败时回调错误响应。
 *
 * 响应 JSON 结构：
 * ```json
 * {
 *   "Code": 200,
 *   "Success": true,
 *   "Data": {
 *     "AllPage": 1,
 *     "AllRecord": 3,
 *     "Datas": [
 *       {
 *         "Id": "bookmark_id",
 *         "IsDeleted": 0,
 *         "CreateTime": "yyyy-MM-dd HH:mm:ss",
 *         "ObjectId": "obj-123",
 *         "UpdateTime": "yyyy-MM-dd HH:mm:ss",
 *         "UserId": "0",
 *         "Position": "...",
 *         "Progress": "...",
 *         "Title": "...",
 *         "Abstracts": "...",
 *         "CoverUrl": "",
 *         "ObjectType": 0,
 *         "Format": "..."
 *       }
 *     ]
 *   }
 * }
 * ```
 */
suspend fun LocalReaderBridgeListener.getBookmarkList(
    objectId: String,
    ps: Int,
    cp: Int,
    callback: (JSONObject) -> Unit
) {
    try {
        // A blank or whitespace-only objectId falls back to the listener's own externalId.
        val bookId = objectId.ifBlank { externalId }
        // The count query and the page query use the same id, so AllRecord and Datas describe the
        // same set of rows.
        val unionId = LocalReaderSyncManager.unique.orEmpty()

        // For example, ps 0 becomes 1 and ps 500 becomes 100.
        val pageSize = ps.coerceAtLeast(1).coerceAtMost(100)
        val page = cp.coerceAtLeast(1)
        // With cp 3 and ps 20, the offset is 40. A cp of zero or below is treated as page 1.
        val offset = (page - 1) * pageSize

        // This counts all matching rows, not only the rows on the requested page.
        val totalCount = database.getBookmarkCountByExternalId(bookId, unionId)
        val bookmarks = database.getBookmarksByExternalId(bookId, unionId, pageSize, offset)

            // The format is built on each call with the default locale, so it is never shared
            // between threads.
            val dateFormat =
                java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
            val datasArray = org.json.JSONArray()
            bookmarks.forEach { bookmark ->
                val timeStr = dateFormat.format(Date(bookmark.createTime))
                // A non-numeric objectType becomes 0.
                val objectTypeInt = bookmark.objectType.toIntOrNull() ?: 0
                val item = JSONObject().apply {
                    put("Id", bookmark.id.toString())
                    // IsDeleted, UserId and CoverUrl are fixed values, not read from the bookmark.
                    put("IsDeleted", 0)
                    put("CreateTime", timeStr)
                    put("ObjectId", bookmark.externalId)
                    put("UpdateTime", timeStr)
                    put("UserId", "0")
                    put("Position", bookmark.position)
                    // Progress：阅读进度
                    put("Progress", bookmark.progress)
                    put("Title", bookmark.title)
                    put("Abstracts", bookmark.abstracts)
                    put("CoverUrl", "")
                    put("ObjectType", objectTypeInt)
                    put("Format", bookmark.format)
                }
                datasArray.put(item)
            }

            // This is ceiling division: 45 records with page size 20 gives (45 + 19) / 20 = 3. A
            // count of zero or below gives 0.
            val allPage =
                if (totalCount <= 0) 0 else ((totalCount + pageSize - 1) / pageSize)

            val dataObj = JSONObject().apply {
                put("AllPage", allPage)
                put("AllRecord", totalCount)
                put("Datas", datasArray)
            }

            val response = JSONObject().apply {
                put("Code", 200)
                put("Success", true)
                put("Data", dataObj)
            }

            withContext(Dispatchers.Main) {
                // 调试：打印最终返回的 JSON
                LocalReaderBridgeListener.logCallback("getBookmarkList", response)
                callback.invoke(response)
            }
    } catch (e: Exception) {
        Log.e("LocalReader", "getBookmarkList: ${e.message}", e)
        // A null exception message is replaced by a fixed fallback text.
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            // 调试：打印错误返回的 JSON
            LocalReaderBridgeListener.logCallback("getBookmarkList", errorResponse)
            callback.invoke(errorResponse)
        }
    }
}
