/*
 * Builds result objects with the fields Success, Code, Description and Data, and sends them to
 * JavaScript in a WebView. error and success build the payload, and call posts the script to the
 * WebView's thread.
 */
package com.taldeno.jz_reader_sdk.js

import android.webkit.WebView
import org.json.JSONObject

/**
 * Android端辅助类
 * 用于向JavaScript发送消息（统一Json结构）
 */
object JsCallbackHelper {

    /**
     * 回调JS（统一包装Json结构）
     * @param webView  WebView容器
     * @param method   JSBridge上的JS方法名（如：callback）
     * @param result   Result对象，表达结果（包含Success和Description等）
     */

    fun call(webView: WebView, method: String, result: JSONObject) {
        // The JSONObject is inserted as JSON text, which JavaScript reads as an object literal.
        // The guard makes the script do nothing when window.JSBridge is undefined.
        val js = "window.JSBridge && window.JSBridge.$method($result)"
        // Posting lets call be used from any thread, because evaluateJavascript must run on the
        // WebView's thread.
        webView.post {
            webView.evaluateJavascript(js, null)
        }
    }

    /**
     * 构建统一错误Json结构
     */
    fun error(errorCode: Int = 500, message: String = "调用失败"): JSONObject = JSONObject().apply {
        put("Success", false)
        put("Code", errorCode)
        put("Description", message)
        // JSONObject.NULL keeps the Data key present with a null value.
        put("Data", JSONObject.NULL)
    }

    /**
     * 构建统一成功Json结构
     */
    fun success(data: Any?): JSONObject = JSONObject().apply {
        put("Success", true)
        put("Code", 200)
        put("Description", "调用成功")
        // With org.json, putting a Kotlin null removes the key, so success(null) produces an
        // object with no Data field.
        put("Data", data)
    }
}
