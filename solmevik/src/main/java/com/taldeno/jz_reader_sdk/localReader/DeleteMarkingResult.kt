/*
 * Logs a deleteMarking success payload, then passes it to the callback unchanged.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal fun deleteMarkingResult(resp: JSONObject, callback: (JSONObject) -> Unit) {
    LocalReaderBridgeListener.logCallback("deleteMarking", resp)
    callback(resp)
}
