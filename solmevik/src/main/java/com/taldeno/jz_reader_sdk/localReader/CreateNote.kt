/*
 * Turns a JSON request from the reader bridge into an OfflineNote row, stores it, asks
 * LocalReaderSyncManager to upload it and answers through callback. Keys are read as in
 * createMarking, PascalCase first and then camelCase. Here the note text from Contents and the
 * text from ObjectContent are kept as separate fields. The local id from database.insertNote
 * becomes the response data and the sync key, and each response is passed to logCallback before
 * callback receives it on Dispatchers.Main.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineNote
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * externalId, database and context come from the LocalReaderBridgeListener receiver; callback
 * receives either the success or the error response.
 */
internal suspend fun LocalReaderBridgeListener.createNote(
    param: JSONObject,
    callback: (JSONObject) -> Unit
) {
    try {
        // 从参数中获取标注信息（支持新旧格式）
        val objectId = param.optString("ObjectId", param.optString("objectId", ""))
        val noteText = param.optString("Contents", param.optString("contents", ""))
        val objectContent = param.optString("ObjectContent", param.optString("objectContent", ""))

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
        // opt keeps the raw value, so a numeric position such as 45 becomes "45"; if both
        // spellings are missing the position is "".
        val end = param.opt("End")?.toString()
            ?: param.opt("end")?.toString() // 兼容小写格式
            ?: ""

        // ObjectContent 为空时不保存
        val chapterContent = if (objectContent.isBlank()) null else objectContent
        
        // 解析 OnlyLine（默认值 0）
        val onlyLine = param.optInt("OnlyLine", param.optInt("onlyLine", 0))
        
        // 解析 IsPublic
        val isPublic = param.optInt("IsPublic", param.optInt("isPublic", 0))

        // 离线创建记录当前登录用户
        val creatorId = LocalReaderSyncManager.getUnique() ?: ""

        val note = OfflineNote(
            externalId = finalExternalId,
            tableId = tableId,
            chapterTitle = chapterTitle,
            content = noteText,
            startPosition = start,
            endPosition = end,
            objectContent = chapterContent,
            onlyLine = onlyLine,
            isPublic = isPublic,
            userUnique = creatorId
        )

        // The insert must come first because its returned id is needed for both the response and
        // the upload request.
        val localId = database.insertNote(note)

        val response = LocalReaderExtension.buildSuccessResponse(
            message = "笔记创建成功",
            data = localId.toString()
        )

        // 立即上传
        LocalReaderSyncManager.syncSingleDataItem(
            context = context,
            externalId = note.externalId,
            dataType = "note",
            localId = localId
        )

        // Logging inside the Main block records the response on the same thread, right before it
        // is delivered.
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("createNote", response)
            callback(response)
        }
    } catch (e: Exception) {
        // Any exception in the try lands here, including one raised by the sync after the note was
        // already inserted.
        Log.e("LocalReader", "createNote: ${e.message}", e)
        val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("createNote", errorResponse)
            callback(errorResponse)
        }
    }
}
