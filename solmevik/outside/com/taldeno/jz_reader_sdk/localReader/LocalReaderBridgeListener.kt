package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBookmark
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class LocalReaderBridgeListener {

        /**
         * Accepts each field under a capitalized or camelCase key, the capitalized one winning;
         * callback always runs on the main thread with the new row id or the error.
         */
        private suspend fun createBookmark(params: JSONObject, callback: (JSONObject) -> Unit) {
            try {
                val objectId = params.optString("ObjectId", params.optString("objectId", ""))
                // Numbers are taken as they are, anything else is parsed from its text form
                val position = when (val p = params.opt("Position") ?: params.opt("position")) {
                    is Number -> p.toLong()
                    // Missing under both keys. Text that is not a whole number, e.g. "abc" or
                    // "1.5", also gives 0; the Number 12.7 truncates to 12.
                    null -> 0L
                    else -> p.toString().toLongOrNull() ?: 0L
                }
                // Same rules as position but as a double: "0.42" gives 0.42, "abc" gives 0.0.
                val progress = when (val p = params.opt("Progress") ?: params.opt("progress")) {
                    is Number -> p.toDouble()
                    null -> 0.0
                    else -> p.toString().toDoubleOrNull() ?: 0.0
                }

                // Without an object id the bookmark belongs to the listener's own book
                val extDefault = if (objectId.isBlank()) externalId else objectId
                val bookmark = OfflineBookmark(
                    externalId = extDefault,
                    title = params.optString("Title", params.optString("title", "")),
                    abstracts = params.optString("Abstracts", params.optString("abstracts", "")),
                    position = position,
                    progress = progress,
                    format = params.optString("Format", params.optString("format", "epub")),
                    objectType = params.optString("ObjectType", params.optString("objectType", "")),
                    uniqueId = LocalReaderSyncManager.unique ?: ""
                )
                val id = database.insertBookmark(bookmark)
                val response = LocalReaderExtension.buildSuccessResponse("书签创建成功", id.toString())
                // Needs the id returned by the insert, so it must stay after it.
                LocalReaderSyncManager.syncSingleDataItem(
                    context,
                    bookmark.externalId,
                    "bookmark",
                    id
                )
                withContext(Dispatchers.Main) {
                    logCallback("createBookmark", response)
                    callback.invoke(response)
                }
            } catch (e: Exception) {
                Log.e("LocalReader", "createBookmark: ${e.message}", e)
                val errorResponse = LocalReaderExtension.buildErrorResponse(e.message ?: "未知错误")
                withContext(Dispatchers.Main) {
                    logCallback("createBookmark", errorResponse)
                    callback.invoke(errorResponse)
                }
            }
        }

    }
