/*
 * Turns a JSON request from the reader bridge into an OfflineMarking row, stores it, asks
 * LocalReaderSyncManager to upload it and answers through callback. Each field is read under its
 * PascalCase key, then its camelCase key, then a default. A blank ObjectId falls back to the
 * listener's own externalId. The id returned by database.insertMarking becomes both the response
 * data and the key passed to syncSingleDataItem, and callback is invoked on Dispatchers.Main for
 * both success and failure.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineMarking
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * As an extension on LocalReaderBridgeListener, it takes externalId, database and context from the
 * listener, and callback receives either the success or the error response.
 */
internal suspend fun LocalReaderBridgeListener.createMarking(
    param: JSONObject,
    callback: (JSONObject) -> Unit
) {
    try {
        // 从参数中获取标注信息（支持新旧格式）
        val objectId = param.optString("ObjectId", param.optString("objectId", ""))
        // The PascalCase key wins when present. Otherwise the camelCase key is used, else "". The
        // same text fills both objectContent and content.
        val markingText = param.optString("Contents", param.optString("contents", ""))

        // 如果 ObjectId 为空，使用 LocalReader 实例的 externalId
        val finalExternalId = if (objectId.isNotBlank()) objectId else externalId

        // 解析 TableId
        val tableId = param.optString("TableId", param.optString("tableId", ""))
        
        // 解析 ChapterTitle
        val chapterTitle = param.optString("ChapterTitle", param.optString("chapterTitle", ""))
        
        // 解析 Start/End
        val start = param.opt("Start")?.toString()
            ?: param.opt("start")?.toString() // 兼容小写格式
            ?: ""
        val end = param.opt("End")?.toString()
            ?: param.opt("end")?.toString() // 兼容小写格式
            ?: ""
        
        // 解析 LineColor
        val lineColor = param.optString("LineColor", param.optString("lineColor", ""))
        
        // 解析 LineType（默认值为 1）
        val lineType = param.optInt("LineType", param.optInt("lineType", 1))
        
        // 解析 OnlyLine（默认值为 1）
        val onlyLine = param.optInt("OnlyLine", param.optInt("onlyLine", 1))

        // 离线创建记录当前登录用户
        val creatorId = LocalReaderSyncManager.getUnique() ?: ""

        val marking = OfflineMarking(
            externalId = finalExternalId,
            tableId = tableId,
            chapterTitle = chapterTitle,
            objectContent = markingText, // 标注文字
            startPosition = start,
            endPosition = end,
            content = markingText,
            color = lineColor,
            lineType = lineType,
            onlyLine = onlyLine,
            userUnique = creatorId
        )

        // The insert comes first because its returned id feeds both the response and the upload
        // request.
        val localId = database.insertMarking(marking)

        val response = LocalReaderExtension.buildSuccessResponse(
            message = "划线创建成功",
            data = localId.toString()
        )

        // 立即上传
        LocalReaderSyncManager.syncSingleDataItem(
            context = context,
            externalId = marking.externalId,
            dataType = "marking",
            localId = localId
        )

        // On success this runs only after syncSingleDataItem has returned, and the callback is
        // delivered on the main thread.
        withContext(Dispatchers.Main) {
            callback(response)
        }
    } catch (e: Exception) {
        // Any exception in the try ends here, including one from the sync call after the row was
        // already inserted, and produces an error response.
        Log.e("LocalReader", "createMarking: ${e.message}", e)
        // A null exception message is replaced by the fixed fallback text.
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            callback(errorResponse)
        }
    }
}
