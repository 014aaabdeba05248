/*
 * Logs a createReadHistory success payload, then passes it to the callback unchanged.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal fun createReadHistoryResult(resp: JSONObject, callback: (JSONObject) -> Unit) {
    LocalReaderBridgeListener.logCallback("createReadHistory", resp)
    callback(resp)
}
