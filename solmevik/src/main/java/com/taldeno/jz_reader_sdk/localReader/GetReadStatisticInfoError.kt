/*
 * Logs an error JSON under getReadStatisticInfo, then passes it unchanged to the callback on the
 * caller's context.
 */
package com.taldeno.jz_reader_sdk.localReader

import org.json.JSONObject

/**
 * 获取阅读统计信息错误回调
 */
internal suspend fun LocalReaderBridgeListener.getReadStatisticInfoError(
    err: JSONObject,
    callback: (JSONObject) -> Unit
) {
    LocalReaderBridgeListener.logCallback("getReadStatisticInfo", err)
    callback(err)
}
