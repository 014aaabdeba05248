/*
 * Handles a failed resource download. It first has the listener take down the progress toast,
 * dialog and text view held in the holder arrays, then passes an error response to the callback.
 * If the listener allows it, it also shows a short failure toast.
 */
package com.taldeno.jz_reader_sdk.js

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import org.json.JSONObject

internal fun downloadResourceFileFailure(
    callback: (JSONObject) -> Unit,
    e: Exception,
    listener: ReaderBridgeDefaultListener,
    appContext: Context,
    keepToastRunnableHolder: Array<Runnable?>,
    progressToastHolder: Array<Toast?>,
    progressDialogHolder: Array<Dialog?>,
    progressTextViewHolder: Array<TextView?>,
    mainHandler: Handler
) {
    // Dismissing first clears the progress UI before the callback runs or the failure toast
    // appears.
    listener.downloadResourceFileDismissProgressUi(
        keepToastRunnableHolder,
        progressToastHolder,
        progressDialogHolder,
        progressTextViewHolder,
        mainHandler
    )
    // If the exception has no message, the error text becomes "Unknown error". The toast below
    // puts e.message straight into its string instead.
    callback.invoke(LocalReaderExtension.buildErrorResponse(e.message ?: "Unknown error"))
    if (listener.shouldShowDownloadToast()) {
        Toast.makeText(appContext, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
