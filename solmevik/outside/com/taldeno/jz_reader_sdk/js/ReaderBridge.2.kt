package com.taldeno.jz_reader_sdk.js

import android.webkit.WebView
import com.taldeno.jz_reader_sdk.view.SystemReaderWebView
import org.json.JSONArray
import org.json.JSONObject

/**
 * 调用 WebView 中的 JS 方法
 * @param webView WebView 或 SystemReaderWebView 实例
 * @param method JS 方法名
 * @param data 要传递的数据（可以是 JSONObject、JSONArray、String、数字、布尔值或 null）
 */
fun callJs(webView: Any, method: String, data: Any? = null) {
    // 将数据序列化为 JS 参数
    val payload = when (data) {
        // Becomes the JS literal null, not the string "null".
        null -> "null"
        is JSONObject -> {
            // JSONObject.quote() 返回带引号的字符串，需要再用 JSON.parse() 解析
            val jsonStr = data.toString()
            "JSON.parse(${JSONObject.quote(jsonStr)})"
        }
        is JSONArray -> data.toString()
        is String -> {
            // 字符串需要转义引号等特殊字符
            JSONObject.quote(data)
        }
        is Number, is Boolean -> data.toString()
        else -> {
            // 尝试使用 JSONObject 包装
            val wrapped = JSONObject.wrap(data)
            // wrap returns null for types it cannot convert, and those are sent as JS null.
            wrapped?.toString() ?: "null"
        }
    }

    // JS 返回执行状态：ok / no_handler / no_jsbridge
    val js = """
        (function(){
            var bridge = (window.JSBridge || (window.top && window.top.JSBridge));
            if (bridge && typeof bridge.$method === 'function') {
                bridge.$method($payload);
                return 'ok';
            }
            return bridge ? 'no_handler' : 'no_jsbridge';
        })()
    """.trimIndent()

    // A webView of any other type is ignored and nothing is logged.
    when (webView) {
        is WebView -> {
            // post moves execution onto the view's UI thread, so callJs may be called from any
            // thread. method is inserted into the script verbatim and must be a valid JS
            // identifier.
            webView.post {
                try {
                    // The script's result ('ok', 'no_handler' or 'no_jsbridge') is discarded by
                    // the empty callback.
                    webView.evaluateJavascript(js) { }
                } catch (e: Exception) {
                    android.util.Log.e("LocalReader", "callJs: evaluateJavascript failed for $method: ${e.message}", e)
                }
            }
        }
        is SystemReaderWebView -> {
            // 通过 post 在主线程执行 evaluateJavascript
            webView.post {
                try {
                    webView.evaluateJavascript(js) { }
                } catch (e: Exception) {
                    android.util.Log.e("LocalReader", "callJs: evaluateJavascript failed for $method: ${e.message}", e)
                    e.printStackTrace()
                }
            }
        }
    }
}
