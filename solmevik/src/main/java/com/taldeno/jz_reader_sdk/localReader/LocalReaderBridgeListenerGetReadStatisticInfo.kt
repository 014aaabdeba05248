/*
 * Builds a reading summary for one book and hands it to the callback as JSON. It first collects
 * every identifier form the book may be stored under. It then takes the highest read-duration
 * count and the highest progress found across those ids. The callback runs on the main thread,
 * with either the success object or an error response.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.extension.LocalProgressCalculator
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun LocalReaderBridgeListener.getReadStatisticInfo(
    objectId: String,
    callback: (JSONObject) -> Unit
) {
    try {
        val actualExternalId = if (objectId.isNotBlank()) objectId else directoryExternalId
        val actualUnique = LocalReaderSyncManager.unique ?: ""
        val normalizedDirExtId = LocalReaderExtension.normalizeExternalId(directoryExternalId)
        val normalizedActualExtId = if (objectId.isNotBlank()) LocalReaderExtension.normalizeExternalId(objectId) else null
        // Nulls, blanks and duplicates are dropped, so each distinct id is looked up once in both
        // loops below.
        val candidateIds = listOf(
            actualExternalId,
            directoryExternalId,
            normalizedActualExtId,
            externalId,
            database.getBackendObjectId(directoryExternalId, actualUnique),
            normalizedDirExtId,
            "$normalizedDirExtId-Pdf",
            "$normalizedDirExtId-Epub"
        ).filterNotNull().distinct().filter { it.isNotBlank() }

        // Uses the largest count found under any single id rather than a sum across ids; with no
        // candidates the count is 0.
        val times = candidateIds.map { candidateId ->
            database.getReadDurationCountByExternalId(candidateId, actualUnique)
        }.maxOrNull() ?: 0

        // Converts to the long before multiplying by 15, e.g. a count of 4 gives 60.
        val readDurationSec = times.toLong() * 15L

        var bestProgress = 0.0
        // Each value is clamped to 0..1 before comparison, so the result stays in that range and
        // is 0.0 when no id yields progress.
        candidateIds.forEach { candidateId ->
            val progress = LocalProgressCalculator.calculateBookProgressFromDatabase(
                database,
                totalWordCountCache,
                candidateId,
                actualUnique
            ).coerceIn(0.0, 1.0)
            if (progress > bestProgress) {
                bestProgress = progress
            }
        }

        val bridgeResult = JSONObject().apply {
            put("Code", 200)
            put("Success", true)
            put("Description", "获取学习概况成功")
            put("Data", JSONObject().apply {
                put("Times", readDurationSec)
                put("Progress", bestProgress)
            })
        }

        withContext(Dispatchers.Main) {
            callback(bridgeResult)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "getReadStatisticInfo: ${e.message}", e)
        val errorResult = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            callback(errorResult)
        }
    }
}
