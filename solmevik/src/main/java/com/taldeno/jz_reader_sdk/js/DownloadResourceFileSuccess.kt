/*
 * Completes a successful resource download. The listener dismisses the progress UI, a success
 * toast is shown, and the main handler cancels that toast after 5000 ms. The callback then gets a
 * Code 200 response that describes the downloaded destination directory.
 */
package com.taldeno.jz_reader_sdk.js

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import org.json.JSONObject
import java.io.File

internal fun downloadResourceFileSuccess(
    appContext: Context,
    mainHandler: Handler,
    listener: ReaderBridgeDefaultListener,
    destDir: File,
    callback: (JSONObject) -> Unit,
    keepToastRunnableHolder: Array<Runnable?>,
    progressToastHolder: Array<Toast?>,
    progressDialogHolder: Array<Dialog?>,
    progressTextViewHolder: Array<TextView?>
) {
    listener.downloadResourceFileDismissProgressUi(
        keepToastRunnableHolder,
        progressToastHolder,
        progressDialogHolder,
        progressTextViewHolder,
        mainHandler
    )
    // 提示下载成功，5 秒后关闭提示
    val successToast = Toast.makeText(appContext, "下载成功", Toast.LENGTH_SHORT)
    successToast.show()
    // The cancel is posted on mainHandler, so it runs on that handler's thread 5000 ms after
    // scheduling, whichever thread called this function.
    mainHandler.postDelayed({ successToast.cancel() }, 5000)
    // The listener measures the whole destination directory. So Data.fileSize is the directory's
    // total size, and fileName is the directory's own name, not a single file's.
    val fileSize = listener.calcDirectorySizeBytes(destDir)
    // Uses the same envelope as the other bridge responses: Code, Success, Description and a
    // nested Data object.
    val response = JSONObject().apply {
        put("Code", 200)
        put("Success", true)
        put("Description", "Download successful")
        put("Data", JSONObject().apply {
            put("filePath", destDir.absolutePath)
            put("fileName", destDir.name)
            put("fileSize", fileSize)
        })
    }
    callback.invoke(response)
}
