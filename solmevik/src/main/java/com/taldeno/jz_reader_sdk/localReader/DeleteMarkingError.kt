/*
 * Logs a deleteMarking error payload, then passes it to the callback unchanged.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal fun deleteMarkingError(err: JSONObject, callback: (JSONObject) -> Unit) {
    LocalReaderBridgeListener.logCallback("deleteMarking", err)
    callback(err)
}
