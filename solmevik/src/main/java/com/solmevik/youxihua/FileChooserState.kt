package com.solmevik.youxihua

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/** Request code of the permissions a page asks for ("grantPermission"); the result goes back under the saved request id. */
const val TIMEOUT_MS = 10000

private var fileChooserParams: WebChromeClient.FileChooserParams? = null
private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
private var tempPath: String? = null

fun setFileChooserParams(params: WebChromeClient.FileChooserParams?) {
    fileChooserParams = params
}

fun getFileChooserParams(): WebChromeClient.FileChooserParams? = fileChooserParams

fun setFileChooserCallback(callback: ValueCallback<Array<Uri>>?) {
    fileChooserCallback = callback
}

fun getFileChooserCallback(): ValueCallback<Array<Uri>>? = fileChooserCallback

/** The request id of the page's pending permission request. */
fun setTempPath(path: String?) {
    tempPath = path
}

fun getTempPath(): String? = tempPath
