/*
 * Logs a successful createMarking response under the bridge tag, then passes it to the callback.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

    internal suspend fun createMarkingResponse(resp: JSONObject, callback: (JSONObject) -> Unit){
        LocalReaderBridgeListener.logCallback("createMarking", resp)
        callback.invoke(resp)
    }
