/*
 * Answers a directory request by locating a table-list file, extracting its directory data,
 * storing it in the database and merging saved reading progress back in before responding. Every
 * outcome, including a missing file or an exception, is logged through logCallback and delivered
 * on the main dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** getResourceDirectory：从磁盘读取目录、写入数据库并合并进度，在主线程回调 */
internal suspend fun LocalReaderBridgeListener.getResourceDirectoryInternal(
    externalId: String,
    callback: (JSONObject) -> Unit
) {
    try {
        val type = when {
            externalId.contains("-Epub", ignoreCase = true) -> "epub"
            externalId.contains("-Pdf", ignoreCase = true) -> "pdf"
            else -> mediaType
        }
        // The resolver returns the table-list path plus a root to report; a blank path goes
        // straight to the empty-directory response.
        val (tableListPath, roOrDiskPath) = LocalReaderExtension.resolveTableListPathAndRoot(context, filePath, externalId, type)
        if (tableListPath.isNotBlank()) {
            val tableListJson = LocalReaderExtension.readTableListFromDisk(tableListPath)
            val directoryData = LocalReaderExtension.getDirectoryDataFromTableList(tableListJson)
            // Both the parsed file and its directory data must be present; otherwise the reply is
            // a success with an empty Data array.
            if (tableListJson != null && directoryData != null) {
                // Storage is keyed by getDirectoryExternalId() rather than the incoming
                // externalId, and the pdf flag comes from that id, not from the type computed
                // above.
                val normalizedExternalId = getDirectoryExternalId()
                val isPdf = normalizedExternalId.contains("-Pdf", ignoreCase = true)
                // Saving runs before merging, so the progress merge works over the same
                // directoryData just written; a null unique value becomes an empty string for both
                // calls.
                LocalReaderExtension.saveDirectoryToDatabase(database, normalizedExternalId, directoryData, 0L, isPdf, LocalReaderSyncManager.getUnique() ?: "")
                LocalReaderExtension.mergeDirectoryProgressFromDatabase(database, normalizedExternalId, directoryData, LocalReaderSyncManager.getUnique() ?: "")
                val result = JSONObject()
                // Code, Success and Description are copied from the file, defaulting to 200, true
                // and a fixed description when absent.
                result.put("Code", tableListJson.optInt("Code", 200))
                result.put("Success", tableListJson.optBoolean("Success", true))
                result.put("Description", tableListJson.optString("Description", "获取目录成功"))
                result.put("Data", directoryData)
                if (roOrDiskPath.isNotBlank()) {
                    result.put("FileRoot", roOrDiskPath)
                    result.put("Url", roOrDiskPath)
                }
                // The stringified copy gets a second progress pass and is then wrapped; only the
                // wrapped object is logged and returned.
                val fixed = LocalReaderExtension.stringifyNumbersAndFixProgress(result) as JSONObject
                LocalReaderExtension.fixProgressInJson(fixed)
                val wrapped = LocalReaderExtension.createFixedJsonObjectWrapper(fixed)
                withContext(Dispatchers.Main) {
                    LocalReaderBridgeListener.logCallback("getResourceDirectory", wrapped)
                    callback(wrapped)
                }
                return
            }
        }
        val emptyResult = JSONObject()
        emptyResult.put("Code", 200)
        emptyResult.put("Success", true)
        emptyResult.put("Description", "获取目录成功")
        emptyResult.put("Data", JSONArray())
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("getResourceDirectory", emptyResult)
            callback(emptyResult)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "getResourceDirectory: ${e.message}", e)
        val errorJson = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("getResourceDirectory", errorJson)
            callback(errorJson)
        }
    }
}
