package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

/**
 * Errors are logged under the same "createReadHistory" name, then passed on.
 */
internal fun createReadHistoryError(err: JSONObject, callback: (JSONObject) -> Unit) {
    LocalReaderBridgeListener.logCallback("createReadHistory", err)
    callback(err)
}
