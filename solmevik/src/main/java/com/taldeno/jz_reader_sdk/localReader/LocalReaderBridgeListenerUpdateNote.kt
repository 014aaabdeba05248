/*
 * Updates an existing note's content from bridge JSON parameters and reports the outcome through
 * the callback on the main thread. It reads the id, looks the note up in database, replaces only
 * its content and writes it back. A missing note or a thrown exception produces an error response
 * instead. Every path calls logCallback, then callback, inside Dispatchers.Main.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * updateNote 笔记更新
 * 1. 更新笔记
 * 2. 成功：返回 success
 * 3. 失败：返回 error
 * 回调在主线程执行
 */
internal suspend fun LocalReaderBridgeListener.updateNote(params: JSONObject, callback: (JSONObject) -> Unit) {
    try {
        // "Id" is checked before "id"; opt returns null for an absent key, so lookup falls through
        // to the next option.
        val idStr = params.opt("Id")?.toString()
            ?: params.opt("id")?.toString()
            ?: ""
        // A non-numeric id such as "abc" becomes 0L and is looked up as id 0.
        val id = idStr.toLongOrNull() ?: 0L
        val existing = database.getNoteById(id)
        if (existing != null) {
            // "Contents" wins over "contents"; if both are absent the existing content is kept,
            // yet the note is still written and success is reported.
            val content = params.optString("Contents", params.optString("contents", existing.content))
            // copy keeps every other field of the stored note unchanged.
            val updated = existing.copy(content = content)
            database.updateNote(updated)
            val resp = LocalReaderExtension.buildSuccessResponse("笔记更新成功", updated.id.toString())
            withContext(Dispatchers.Main) {
                LocalReaderBridgeListener.logCallback("updateNote", resp)
                callback(resp)
            }
        } else {
            val err = LocalReaderExtension.buildErrorResponse("笔记不存在")
            withContext(Dispatchers.Main) {
                LocalReaderBridgeListener.logCallback("updateNote", err)
                callback(err)
            }
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "updateNote: ${e.message}", e)
        // A null exception message falls back to the fixed unknown-error text.
        val err = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("updateNote", err)
            callback(err)
        }
    }
}
