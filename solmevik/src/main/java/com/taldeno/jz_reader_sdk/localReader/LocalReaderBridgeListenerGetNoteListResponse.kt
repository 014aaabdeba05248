/*
 * Logs a note list response under the getNoteList tag, then passes it to the callback.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

internal fun LocalReaderBridgeListener.deliverNoteListResponse(
    response: JSONObject,
    callback: (JSONObject) -> Unit
) {
    // 打印返回的 JSON 后回调
    LocalReaderBridgeListener.logCallback("getNoteList", response)
    callback.invoke(response)
}
