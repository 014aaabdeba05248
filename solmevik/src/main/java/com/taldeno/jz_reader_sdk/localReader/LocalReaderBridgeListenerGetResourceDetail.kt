/*
 * Builds the detail response for a resource by reading a detail.json from local storage, and
 * always hands a JSON object to the callback on the main dispatcher. An explicit filePath takes
 * priority over the sandbox. Without one, the id's suffix or the listener's mediaType chooses the
 * -Pdf or -Epub folder. Missing detail still reports success with empty Data, and any exception
 * becomes the error response instead.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** getResourceDetail：从磁盘读取 detail.json，在主线程回调 */
internal suspend fun LocalReaderBridgeListener.getResourceDetailInternal(
    externalId: String,
    callback: (JSONObject) -> Unit
) {
    try {
        // -Epub is tested before -Pdf, so an id containing both counts as epub; the type is only
        // consulted in the sandbox branch below.
        val type = when {
            externalId.contains("-Epub", ignoreCase = true) -> "epub"
            externalId.contains("-Pdf", ignoreCase = true) -> "pdf"
            else -> mediaType
        }
        val normalizedId = LocalReaderExtension.normalizeExternalId(externalId)
        val (detailData, fileRoot) = if (!filePath.isNullOrBlank()) {
            // If no offline book root can be resolved from filePath, filePath itself is used as
            // the folder holding detail.json.
            val bookRootDir = LocalReaderExtension.resolveOfflineBookRoot(filePath)
                ?: File(filePath)
            val detailDiskPath = File(bookRootDir, "detail.json").absolutePath
            Pair(LocalReaderExtension.readJsonFromDisk(detailDiskPath), LocalReaderExtension.toLocalFileUri(bookRootDir.absolutePath))
        } else {
            val offlineRoot = LocalReaderExtension.getOfflineSandboxRoot(context)
            // Any type other than pdf, including an unrecognised mediaType, falls through to the
            // -Epub folder; for example an id ending in -Pdf reads
            // offlineRoot/<normalizedId>-Pdf/detail.json.
            if (type.equals("pdf", ignoreCase = true)) {
                val pdfDetailPath = File(offlineRoot, "$normalizedId-Pdf/detail.json").absolutePath
                val data = LocalReaderExtension.readJsonFromDisk(pdfDetailPath)
                if (data != null) {
                    val pdfFolderPath = File(offlineRoot, "$normalizedId-Pdf").absolutePath
                    Pair(data, LocalReaderExtension.toLocalFileUri(pdfFolderPath))
                } else {
                    Pair(null, "")
                }
            } else {
                val epubDetailPath = File(offlineRoot, "$normalizedId-Epub/detail.json").absolutePath
                Pair(LocalReaderExtension.readJsonFromDisk(epubDetailPath), LocalReaderExtension.toLocalFileUri(File(offlineRoot, "$normalizedId-Epub").absolutePath))
            }
        }
        // A missing or unreadable detail is not treated as an error: it reports success with an
        // empty Data object and no FileRoot or Url.
        if (detailData == null) {
            val jsonObject = JSONObject()
            jsonObject.put("Code", 200)
            jsonObject.put("Success", true)
            jsonObject.put("Description", "获取资源详情成功")
            jsonObject.put("Data", JSONObject())
            withContext(Dispatchers.Main) { callback(jsonObject) }
            return
        }
        val data = detailData.optJSONObject("Data") ?: JSONObject()
        val jsonObject = JSONObject()
        jsonObject.put("Code", 200)
        jsonObject.put("Success", true)
        jsonObject.put("Description", "获取资源详情成功")
        jsonObject.put("Data", data)
        // FileRoot and Url both carry the local file URI of the book folder.
        if (fileRoot.isNotBlank()) {
            jsonObject.put("FileRoot", fileRoot)
            jsonObject.put("Url", fileRoot)
        }
        val fixed = LocalReaderExtension.stringifyNumbersAndFixProgress(jsonObject) as JSONObject
        withContext(Dispatchers.Main) { callback(fixed) }
    } catch (e: Exception) {
        Log.e("LocalReader", "getResourceDetail: ${e.message}", e)
        val errorJson = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) { callback(errorJson) }
    }
}
