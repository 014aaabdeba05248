/*
 * Logs a deleteBookmark error payload, then passes it to the callback unchanged.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal fun deleteBookmarkError(err: JSONObject, callback: (JSONObject) -> Unit) {
    LocalReaderBridgeListener.logCallback("deleteBookmark", err)
    callback(err)
}
