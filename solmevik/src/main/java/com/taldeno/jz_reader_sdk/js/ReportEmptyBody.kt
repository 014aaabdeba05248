/*
 * Handles a download whose response carried no body. It clears the progress UI, passes an error
 * object to the callback, and shows a Toast only when the listener allows download toasts.
 */
package com.taldeno.jz_reader_sdk.js

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import org.json.JSONObject

/**
 * 报告响应体为空：关闭进度 UI 后回调错误响应，并按配置决定是否 Toast。
 */
internal fun reportEmptyBody(
    callback: (JSONObject) -> Unit,
    listener: ReaderBridgeDefaultListener,
    appContext: Context,
    keepToastRunnableHolder: Array<Runnable?>,
    progressToastHolder: Array<Toast?>,
    progressDialogHolder: Array<Dialog?>,
    progressTextViewHolder: Array<TextView?>,
    mainHandler: Handler
) {
    ReaderBridgeDefaultListener.dismissProgressUi(
        keepToastRunnableHolder,
        progressToastHolder,
        listener,
        progressDialogHolder,
        progressTextViewHolder,
        mainHandler
    )

    // Unlike the HTTP failure path, this error object comes from LocalReaderExtension's shared
    // builder rather than carrying the response status.
    callback.invoke(LocalReaderExtension.buildErrorResponse("Response body is null"))
    if (listener.shouldShowDownloadToast()) {
        Toast.makeText(appContext, "下载失败: 响应体为空", Toast.LENGTH_SHORT).show()
    }
}
