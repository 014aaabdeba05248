/*
 * Logs a response under createReadDuration, then hands the same object to callback on the caller's
 * dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal suspend fun LocalReaderBridgeListener.createReadDurationResponse(
    resp: JSONObject,
    callback: (JSONObject) -> Unit
) {
    LocalReaderBridgeListener.logCallback("createReadDuration", resp)
    callback(resp)
}
