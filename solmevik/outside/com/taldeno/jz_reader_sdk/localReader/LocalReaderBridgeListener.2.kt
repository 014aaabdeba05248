/*
 * Answers JS-side reader requests against an injected LocalReaderDatabase: full-text search, and
 * deletion of markings and notes by comma-separated IDs. Each handler does its database work in
 * the caller's coroutine context and builds a JSON response (success, empty result or error). It
 * then switches to Dispatchers.Main, where the companion's logCallback records the response and
 * the callback receives it. database is lateinit and must be assigned before any handler runs.
 * Otherwise the access throws, and the handler's catch block reports that as an error response.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * 本地阅读器桥接监听类
 * 
 * 提供全文搜索、书签、划线和笔记的本地实现
 */
open class LocalReaderBridgeListener : BaseReaderBridgeListener() {

    /** 本地数据库，由调用方注入 */
    lateinit var database: LocalReaderDatabase

    /**
     * 全文检索方法
     * @param params JS 侧透传的参数，包含 query 和 options
     * @param callback 回调函数，用于通知 JS 层结果
     */
    override suspend fun fulltextSearch(
        params: JSONObject,
        callback: (JSONObject) -> Unit
    ) {
        try {
            // 解析搜索参数
            val query = params.optString("query", "")
            // A missing or empty "query" returns early with a success response whose data is
            // JSONObject.NULL, so the database is never queried.
            if (query.isNullOrEmpty()){
                val emptyResp = LocalReaderExtension.buildSuccessResponse("搜索结果为空", JSONObject.NULL)
                withContext(Dispatchers.Main) {
                    fulltextSearchEmpty1(emptyResp, callback)
                }
                return
            }
            // Without an "options" object, a default of limit 100 and offset 0 is used. An options
            // object lacking either key falls back to the same values through the optInt defaults
            // below.
            val options = params.optJSONObject("options")
                ?: JSONObject().apply {
                    put("limit", 100)
                    put("offset", 0)
                }

            // 执行全文搜索
            val limit = options.optInt("limit", 100)
            val offset = options.optInt("offset", 0)
            // limit and offset go to database.search exactly as parsed, with no range checks here,
            // so zero or negative values reach it unchanged.
            val results = database.search(query, limit, offset)
            // An empty result list produces the same payload as an empty query, so the JS side
            // cannot tell the two cases apart from the response alone.
            if (results.isEmpty()){
                val emptyResp = LocalReaderExtension.buildSuccessResponse("搜索结果为空", JSONObject.NULL)
                withContext(Dispatchers.Main) {
                    fulltextSearchEmpty3(emptyResp, callback)
                }
                return
            }
            // Response shape: code 0, a message, and data holding total and items. total is
            // results.size, so it counts only the items this call returned, not all matches beyond
            // the limit.
            val finalJson = JSONObject().apply {
                put("code", 0)
                put("message", "搜索完成")
                put("data", JSONObject().apply {
                    put("total", results.size)
                    put("items", JSONArray(results.map { item ->
                        JSONObject().apply {
                            put("chapterIndex", item.chapterIndex)
                            put("chapterTitle", item.chapterTitle)
                            put("text", item.text)
                            // A null position or match is written as JSONObject.NULL, so every
                            // item keeps both keys with a stable shape.
                            put("position", item.position?.let {
                                JSONObject().apply {
                                    put("start", it.start)
                                    put("end", it.end)
                                }
                            } ?: JSONObject.NULL)
                            put("match", item.match?.let {
                                JSONObject().apply {
                                    put("keyword", it.keyword)
                                    put("startIndex", it.startIndex)
                                    put("endIndex", it.endIndex)
                                }
                            } ?: JSONObject.NULL)
                        }
                    }))
                })
            }
            // The callback and its logging run on the main thread, while the search itself stays
            // on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                fulltextSearchFinal(finalJson, callback)
            }
        } catch (e: Exception) {
            // Any exception from parsing, the database call or JSON building ends up here. A null
            // exception message becomes the generic unknown-error text.
            Log.e("LocalReader", "fulltextSearch: ${e.message}", e)
            val err = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
            withContext(Dispatchers.Main) {
                fulltextSearchError(err, callback)
            }
        }
    }

    /**
     * Each of these helpers logs the response under the "fulltextSearch" tag and then invokes the
     * callback. They are called from inside the Main context.
     */
    private suspend fun fulltextSearchEmpty1(emptyResp: JSONObject, callback: (JSONObject) -> Unit) {
        logCallback("fulltextSearch", emptyResp)
        callback(emptyResp)
    }

    private suspend fun fulltextSearchEmpty3(emptyResp: JSONObject, callback: (JSONObject) -> Unit) {
        logCallback("fulltextSearch", emptyResp)
        callback(emptyResp)
    }

    private suspend fun fulltextSearchFinal(finalJson: JSONObject, callback: (JSONObject) -> Unit) {
        logCallback("fulltextSearch", finalJson)
        callback(finalJson)
    }

    private suspend fun fulltextSearchError(err: JSONObject, callback: (JSONObject) -> Unit) {
        logCallback("fulltextSearch", err)
        callback(err)
    }

    private suspend fun getBookmarkListResponse(response: JSONObject, callback: (JSONObject) -> Unit) {
        logCallback("getBookmarkList", response)
        callback(response)
    }

    /**
     * 删除划线
     * @param ids 划线ID（多个用逗号分隔）
     * @param callback 回调方法
     */
    override suspend fun deleteMarking(ids: String, callback: (JSONObject) -> Unit) {
        try {
            // Malformed entries are skipped silently, so "3, x,5,,7" yields [3, 5, 7]. An empty
            // string deletes nothing and still reports success.
            val idArray = ids.split(",").mapNotNull { it.trim().toLongOrNull() }
            // 循环删除每个ID对应的划线
            var count = 0
            for (id in idArray) {
                // IDs are deleted one call at a time. If a later deletion throws, the earlier ones
                // have already been applied, yet the callback receives an error response.
                count += database.deleteMarkingById(id)
            }

            // Success is reported whatever number of rows were actually deleted.
            val response = LocalReaderExtension.buildSuccessResponse("划线删除成功", JSONObject.NULL)
            withContext(Dispatchers.Main) {
                logCallback("deleteMarking", response)
                callback(response)
            }
        } catch (e: Exception) {
            Log.e("LocalReader", "deleteMarking: ${e.message}", e)
            val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
            withContext(Dispatchers.Main) {
                logCallback("deleteMarking", errorResponse)
                callback(errorResponse)
            }
        }
    }

    /**
     * 删除笔记
     * @param ids 笔记ID（多个用逗号分隔）
     * @param callback 回调方法
     */
    override suspend fun deleteNote(ids: String, callback: (JSONObject) -> Unit) {
        try {
            // 循环逐条删除
            val idArray = ids.split(",").mapNotNull { it.trim().toLongOrNull() }
            // Uses the same lenient ID parsing as deleteMarking, and likewise leaves earlier
            // deletions in place if a later one throws.
            for (id in idArray) {
                database.deleteNoteById(id)
            }

            val response = LocalReaderExtension.buildSuccessResponse("笔记删除成功", JSONObject.NULL)
            withContext(Dispatchers.Main) {
                logCallback("deleteNote", response)
                callback(response)
            }
        } catch (e: Exception) {
            Log.e("LocalReader", "deleteNote: ${e.message}", e)
            val err = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
            withContext(Dispatchers.Main) {
                logCallback("deleteNote", err)
                callback(err)
            }
        }
    }

    /**
     * logCallback lives in the companion so it can be called without an instance. It writes each
     * response at debug level under the "LocalReader" tag.
     */
    companion object {
        /** 记录回调给 JS 层的结果 */
        fun logCallback(method: String, response: JSONObject) {
            Log.d("LocalReader", "$method callback: $response")
        }
    }
}
