/*
 * Writes each console message from the web page to the debug log, with its source and line number.
 */
package com.taldeno.jz_reader_sdk.js

import android.content.Context
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** 阅读页 WebChromeClient：把 H5 控制台输出写入日志 */
class ReaderChromeClient(private val context: Context) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("ReaderChromeClient", "${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        // Returning true tells WebView that this client has handled the message.
        return true
    }
}
