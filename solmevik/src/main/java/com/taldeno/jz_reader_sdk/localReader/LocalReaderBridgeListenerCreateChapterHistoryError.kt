/*
 * Logs a createChapterHistory error response under the bridge tag, then passes it to the callback.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

    internal suspend fun createChapterHistoryError(err: JSONObject, callback: (JSONObject) -> Unit){
        LocalReaderBridgeListener.logCallback("createChapterHistory", err)
        callback.invoke(err)
    }
