/*
 * Logs the final authorization result and passes it unchanged to the callback, on the caller's
 * current thread.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log
import org.json.JSONObject

internal suspend fun LocalReaderBridgeListener.getResourceAuthSuccess(
    finalJson: JSONObject,
    callback: (JSONObject) -> Unit
) {
    LocalReaderBridgeListener.logCallback("getResourceAuth", finalJson)
    // Exceptions thrown by the callback are logged and swallowed, so they do not reach the caller.
    try {
        callback(finalJson)
    } catch (e: Exception) {
        Log.e("LocalReader", "getResourceAuth callback: ${e.message}", e)
    }
}
