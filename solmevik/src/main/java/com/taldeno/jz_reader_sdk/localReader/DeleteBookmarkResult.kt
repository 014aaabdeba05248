/*
 * Logs a deleteBookmark success payload, then passes it to the callback unchanged.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal fun deleteBookmarkResult(resp: JSONObject, callback: (JSONObject) -> Unit) {
    LocalReaderBridgeListener.logCallback("deleteBookmark", resp)
    callback(resp)
}
