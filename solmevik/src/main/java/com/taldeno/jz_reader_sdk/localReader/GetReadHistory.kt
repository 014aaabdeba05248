/*
 * Finds the most recent reading progress for a book and returns it to the callback as a fraction
 * from 0 to 1. Progress rows are fetched for several candidate ids, and the row with the latest
 * read time wins. The value is clamped and rounded, then passed through the LocalReaderExtension
 * fix and wrapper steps, and it is logged before a main-dispatcher callback. Any failure still
 * produces a success response with progress 0.0.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 获取阅读历史
 */
internal suspend fun LocalReaderBridgeListener.getReadHistory(
    objectId: String,
    callback: (JSONObject) -> Unit
) {
    try {
        val defaultID = if (objectId.isNotBlank()) objectId else directoryExternalId
        val currUserId = LocalReaderSyncManager.unique ?: ""
        
        // The candidates are the requested or directory id, the directory id, the requested or
        // external id, and the backend id mapped from the directory id. Nulls and repeats are
        // removed, so each id is queried once.
        val queryIds = listOf(
            defaultID, 
            directoryExternalId, 
            if (objectId.isNotBlank()) objectId else externalId,
            database.getBackendObjectId(directoryExternalId, currUserId)
        ).filterNotNull().distinct()
        
        // 直接在协程中处理数据库查询
        val list = database.getProgressListByExternalIds(queryIds, currUserId)

        // 取 lastReadTime 最大的（最新的）
        val progressObj = list.maxByOrNull { it.lastReadTime }
        // If no row is stored, the progress is 0.0. A stored 1.3 is clamped to 1.0, and 0.1234567
        // is printed with Locale.US as "0.123457", which keeps a dot as the decimal point before
        // the text is parsed back.
        val rawProgress = progressObj?.progress ?: 0.0
        // 确保进度值在 0-1 范围内
        // rawProgress 应该是一个 0-1 之间的小数，表示阅读进度百分比
        val safeProgress = rawProgress.coerceIn(0.0, 1.0)
        // 格式化为6位小数
        val formattedProgress = String.format(Locale.US, "%.6f", safeProgress).toDouble()
        
        val response = JSONObject().apply {
            put("Code", 200)
            put("Success", true)
            put("Description", "获取阅读进度成功")
            put("Data", formattedProgress)
        }
        
        // 修复数字序列化和进度值，然后包装为兼容的 JSONObject
        val fixedResponse = LocalReaderExtension.stringifyNumbersAndFixProgress(response) as JSONObject
        val responseWrapper = LocalReaderExtension.createFixedJsonObjectWrapper(fixedResponse)
        
        // 确保使用主线程回调
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("getReadHistory", responseWrapper)
            callback(responseWrapper)
        }
    } catch (e: Exception) {
        Log.e("LocalReader", "getReadHistory: ${e.message}", e)
        val fallbackResponse = JSONObject().apply {
            put("Code", 200)
            put("Success", true)
            put("Description", "获取阅读进度成功")
            put("Data", 0.0)
        }
        
        val fixedResponse = LocalReaderExtension.stringifyNumbersAndFixProgress(fallbackResponse) as JSONObject
        val responseWrapper = LocalReaderExtension.createFixedJsonObjectWrapper(fixedResponse)
        
        // 确保使用主线程回调
        withContext(Dispatchers.Main) {
            LocalReaderBridgeListener.logCallback("getReadHistory", responseWrapper)
            callback(responseWrapper)
        }
    }
}
