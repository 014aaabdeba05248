/*
 * Finds an offline book's folder, reads auth data from a .txt file inside it, caches that data,
 * and reports one JSON result through callback on the main thread. Each outcome has its own helper
 * that logs the result and invokes callback: missing folder, missing auth data, success, or a
 * thrown exception.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * getResourceAuth：读取书根目录下 <externalId>.txt 的分片信息，缓存后在主线程回调。
 * The book root is filePath when given, else the sandbox folder "<id>-Epub" or "<id>-Pdf".
 */
internal suspend fun LocalReaderBridgeListener.getResourceAuth(
    externalId: String,
    callback: (JSONObject) -> Unit
) {
    try {
        // A blank argument falls back to the listener's own externalId.
        val normalizedId = LocalReaderExtension.normalizeExternalId(externalId.ifBlank { this.externalId })
        val bookRoot = if (!filePath.isNullOrBlank()) {
            LocalReaderExtension.resolveOfflineBookRoot(filePath) ?: File(filePath)
        } else {
            // Any mediaType other than pdf, in any letter case, selects the -Epub folder.
            val suffix = if (mediaType.equals("pdf", ignoreCase = true)) "-Pdf" else "-Epub"
            File(LocalReaderExtension.getOfflineSandboxRoot(context), "$normalizedId$suffix")
        }
        if (!bookRoot.isDirectory) {
            val err = LocalReaderExtension.buildErrorResponse("本地资源不存在")
            withContext(Dispatchers.Main) { getResourceAuthNoResource(err, callback) }
            return
        }
        val fileRoot = LocalReaderExtension.toLocalFileUri(bookRoot.absolutePath)
        // Without <id>.txt, the .txt file with the smallest name is used, so a.txt wins over
        // b.txt. A null listing leaves txt null, which leads to the no-auth-data branch.
        val txt = File(bookRoot, "$normalizedId.txt").takeIf { it.isFile }
            ?: bookRoot.listFiles()?.filter { it.isFile && it.name.endsWith(".txt", ignoreCase = true) }?.minByOrNull { it.name }
        val data = txt?.let { LocalReaderExtension.readAuthDataFromTxt(it.absolutePath, fileRoot) }
        if (data == null) {
            val err = LocalReaderExtension.buildErrorResponse("本地授权信息不存在")
            withContext(Dispatchers.Main) { getResourceAuthNoAuthData(err, callback) }
            return
        }
        // The data is cached under the normalized id before the success callback runs.
        LocalReaderExtension.cacheAuthData(normalizedId, data)
        val finalJson = LocalReaderExtension.buildSuccessResponse("获取资源授权成功", data)
        withContext(Dispatchers.Main) { getResourceAuthSuccess(finalJson, callback) }
    } catch (e: Exception) {
        Log.e("LocalReader", "getResourceAuth: ${e.message}", e)
        val err = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
        withContext(Dispatchers.Main) { getResourceAuthError(err, callback) }
    }
}
