/*
 * Reads one page of a user's notes for a book from the local database and returns them to a
 * callback as a JSON envelope with paging totals. The total count and the page query run first,
 * and then each stored note becomes one object in Datas, which mixes the note's own fields with
 * fixed values. The callback runs on the main dispatcher in every case, with an error response
 * built from the exception if any step throws.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * 获取笔记列表
 */
internal suspend fun LocalReaderBridgeListener.getNoteList(
    objectID: String,
    pageSize: Int,
    pageIndex: Int,
    callback: (JSONObject) -> Unit
) {
    try {
        val finalObjectID = if (objectID.isNotBlank()) objectID else externalId
        val currUserId = LocalReaderSyncManager.unique ?: ""
        // Page size is held to 1..100 and page numbers start at 1, so pageIndex 3 with pageSize 20
        // skips 40 rows, while a pageIndex of 0 or below reads the first page.
        val safePageSize = pageSize.coerceAtLeast(1).coerceAtMost(100)
        val offset = (pageIndex.coerceAtLeast(1) - 1) * safePageSize

        // 获取总数
        val count = database.getNoteCountByExternalId(finalObjectID, currUserId)
        
        val list = database.getNotesByExternalId(finalObjectID, currUserId, safePageSize, offset)

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val contentArray = JSONArray()
        
        for (m in list) {
            // 位置可转为数字时输出数字，否则保留原字符串
            val sPos = runCatching { m.startPosition.toLongOrNull() }.getOrNull() ?: m.startPosition
            val ePos = runCatching { m.endPosition.toLongOrNull() }.getOrNull() ?: m.endPosition
            val timeStr = sdf.format(Date(m.createTime))
            val obj = JSONObject()
            obj.put("Audit", 1)
            obj.put("AuditedContents", m.content)
            obj.put("IsSelf", true)
            obj.put("Id", m.id.toString())
            obj.put("IsDeleted", 0)
            obj.put("Contents", m.content)
            obj.put("UpdateTime", timeStr)
            obj.put("UserId", "0")
            obj.put("CreateTime", timeStr)
            obj.put("ObjectId", m.externalId)
            obj.put("IsPublic", m.isPublic)
            obj.put("Format", "Epub")
            obj.put("Start", sPos)
            obj.put("End", ePos)
            obj.put("ObjectContent", m.objectContent ?: "")
            obj.put("ChapterId", if (m.tableId.isBlank()) "0" else m.tableId)
            obj.put("ChapterTitle", m.chapterTitle)
            obj.put("LineType", 0)
            obj.put("OnlyLine", m.onlyLine)
            obj.put("LineColor", m.color ?: "")
            contentArray.put(obj)
        }
        
        // This is ceiling division: 45 notes at 20 per page give (45 + 19) / 20 = 3 pages, and no
        // notes give 0.
        val allPage = if (count <= 0) 0 else (count + safePageSize - 1) / safePageSize

        val data = JSONObject()
        data.put("AllPage", allPage)
        data.put("AllRecord", count)
        data.put("Datas", contentArray)

        val response = JSONObject()
        response.put("Code", 200)
        response.put("Success", true)
        response.put("Data", data)
        
        // 确保使用主线程回调
        withContext(Dispatchers.Main) {
            callback(response)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "getNoteList: ${e.message}", e)
        withContext(Dispatchers.Main) {
             callback(LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误"))
        }
    }
}
