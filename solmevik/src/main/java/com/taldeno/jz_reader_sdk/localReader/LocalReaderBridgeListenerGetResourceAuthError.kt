/*
 * Logs the given error JSON and passes it unchanged to the callback, on the caller's current
 * thread.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal suspend fun LocalReaderBridgeListener.getResourceAuthError(
    err: JSONObject,
    callback: (JSONObject) -> Unit
) {
    LocalReaderBridgeListener.logCallback("getResourceAuth", err)
    callback(err)
}
