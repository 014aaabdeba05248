/*
 * Logs a successful createChapterHistory response under the bridge tag, then passes it to the
 * callback.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

    internal suspend fun createChapterHistoryResponse(resp: JSONObject, callback: (JSONObject) -> Unit){
        LocalReaderBridgeListener.logCallback("createChapterHistory", resp)
        callback.invoke(resp)
    }
