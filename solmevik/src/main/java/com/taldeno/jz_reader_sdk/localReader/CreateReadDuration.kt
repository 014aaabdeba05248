/*
 * Saves a read-progress value for an object into the local database, links numeric backend ids to
 * the listener's ids, starts a sync for that item and reports success or error. The callback
 * always runs on the main dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 保存阅读时长。本地保存。
 */
internal suspend fun LocalReaderBridgeListener.createReadDuration(objectId: String, process: String, callback: (JSONObject) -> Unit) {
    try {
        // A blank objectId falls back to the listener's own externalId, so the progress row is
        // then keyed by the current book.
        val objectExternalId = objectId.ifBlank { this@createReadDuration.externalId }
        val unique = LocalReaderSyncManager.unique ?: ""
        val backendId = objectId
        // A purely numeric id is a backend object id: link it to the local ids
        if (backendId.isNotBlank() && backendId.all { it.isDigit() }) {
            database.setBackendObjectId(this@createReadDuration.directoryExternalId, unique, backendId)
            database.setBackendObjectId(this@createReadDuration.externalId, unique, backendId)
            // Normalized forms are written only when they differ from the raw id, which avoids a
            // second write of the same mapping.
            LocalReaderExtension.normalizeExternalId(this@createReadDuration.directoryExternalId).takeIf { it != this@createReadDuration.directoryExternalId }?.let { database.setBackendObjectId(it, unique, backendId) }
            LocalReaderExtension.normalizeExternalId(this@createReadDuration.externalId).takeIf { it != this@createReadDuration.externalId }?.let { database.setBackendObjectId(it, unique, backendId) }
        }
        // Parsed and clamped: "0.37" gives 0.37, "1.5" gives 1.0, and "abc" gives 0.0 instead of
        // failing.
        val duration = try { process.toDouble().coerceIn(0.0, 1.0) } catch (_: Exception) { 0.0 }
        database.upsertReadDuration(objectExternalId, unique, duration)
        // Sync runs only after the upsert, so it reads the value just saved.
        LocalReaderSyncManager.syncSingleDataItem(context, objectExternalId, "readDuration", null)
        val resp = LocalReaderExtension.buildSuccessResponse("阅读时长保存成功（本地）", "15")
        withContext(Dispatchers.Main) { callback(resp) }
    } catch (e: Exception) {
        Log.e("LocalReader", "createReadDuration: ${e.message}", e)
        withContext(Dispatchers.Main) { callback(LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")) }
    }
}
