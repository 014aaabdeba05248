/*
 * Logs a statistics response under getReadStatisticInfo, then passes it unchanged to the callback
 * on the caller's context.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

/**
 * 获取阅读统计信息成功回调
 */
internal suspend fun LocalReaderBridgeListener.getReadStatisticInfoSuccess(
    response: JSONObject,
    callback: (JSONObject) -> Unit
) {
    LocalReaderBridgeListener.logCallback("getReadStatisticInfo", response)
    callback(response)
}
