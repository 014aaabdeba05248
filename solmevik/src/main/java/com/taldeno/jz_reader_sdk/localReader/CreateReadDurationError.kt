/*
 * Logs an already-built error object under createReadDuration, then passes it unchanged to
 * callback without switching dispatcher.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal suspend fun LocalReaderBridgeListener.createReadDurationError(
    err: JSONObject,
    callback: (JSONObject) -> Unit
) {
    LocalReaderBridgeListener.logCallback("createReadDuration", err)
    callback(err)
}
