/*
 * Handles a failed download response. It tears down the progress UI first, then hands the caller a
 * JSON failure object built from the HTTP status and message, and shows a Toast only when the
 * listener allows download toasts.
 */
package com.taldeno.jz_reader_sdk.js

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import okhttp3.Response
import org.json.JSONObject

/**
 * 报告下载失败：关闭进度 UI 后回调错误响应，并按配置决定是否 Toast。
 *
 * @param response 下载失败的 Response（fail 时）
 */
internal fun reportDownloadFailure(
    callback: (JSONObject) -> Unit,
    listener: ReaderBridgeDefaultListener,
    appContext: Context,
    response: Response,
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

    // The HTTP status, e.g. 404, becomes Code, so the caller sees the server's status instead of a
    // fixed error code. Data is present as JSON null, not left out.
    val msg = JSONObject().apply {
        put("Code", response.code)
        put("Success", false)
        put("Description", "下载失败: ${response.message}")
        put("Data", JSONObject.NULL)
    }
    callback.invoke(msg)
    if (listener.shouldShowDownloadToast()) {
        Toast.makeText(appContext, "下载失败: ${response.message}", Toast.LENGTH_SHORT).show()
    }
}
