/*
 * Rejects a repeated download request with Code 202 and Success false, invoking the callback
 * before showing the matching Toast.
 */
package com.taldeno.jz_reader_sdk.js

import android.content.Context
import android.widget.Toast
import org.json.JSONObject

/**
 * 回调“正在下载中”错误响应（Code: 202）并显示提示。
 */
internal fun showDownloadingToast(appContext: Context, callback: (JSONObject) -> Unit) {
    callback.invoke(JSONObject().apply {
        put("Code", 202)
        put("Success", false)
        put("Description", "资源正在下载中，请勿重复点击")
        put("Data", JSONObject.NULL)
    })
    Toast.makeText(appContext, "资源正在下载中，请勿重复点击", Toast.LENGTH_SHORT).show()
}
