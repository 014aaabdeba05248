/*
 * Deletes bookmarks listed as comma-separated numeric ids, then reports through
 * deleteBookmarkResult or deleteBookmarkError on the main dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 删除书签。
 */
internal suspend fun LocalReaderBridgeListener.deleteBookmark(ids: String, callback: (JSONObject) -> Unit) {
    try {
        // Tokens that are not numbers are dropped silently: "3, x,7" deletes 3 and 7, and an empty
        // string deletes nothing but still reports success.
        val idList = ids.split(",").mapNotNull { s: String -> s.trim().toLongOrNull() }
        idList.forEach { database.deleteBookmarkById(it) }
        val resp = LocalReaderExtension.buildSuccessResponse("书签删除成功", JSONObject.NULL)
        withContext(Dispatchers.Main) { deleteBookmarkResult(resp, callback) }
    } catch (e: Exception) {
        Log.e("LocalReader", "deleteBookmark: ${e.message}", e)
        withContext(Dispatchers.Main) { deleteBookmarkError(LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误"), callback) }
    }
}
