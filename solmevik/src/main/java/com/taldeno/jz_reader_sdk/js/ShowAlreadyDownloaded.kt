/*
 * Answers a download request for a directory that is treated as already present. It shows a Toast
 * and returns a Code 200 success object with that directory's path, name and size.
 */
package com.taldeno.jz_reader_sdk.js

import android.content.Context
import android.widget.Toast
import java.io.File
import org.json.JSONObject

/**
 * 显示“已下载，无需重复下载”并回调成功响应（Description: Already downloaded）。
 *
 * Data 中包含：
 * filePath：目标目录绝对路径
 * fileName：目标目录名称
 * fileSize：目录所占字节数
 *
 * 参数说明：
 * @param destDir 目标目录
 */
internal fun showAlreadyDownloaded(
    appContext: Context,
    callback: (JSONObject) -> Unit,
    destDir: File,
    listener: ReaderBridgeDefaultListener
) {
    Toast.makeText(appContext, "已下载，无需重复下载", Toast.LENGTH_SHORT).show()

    val msg = JSONObject().apply {
        put("Code", 200)
        put("Success", true)
        put("Description", "Already downloaded")
        put("Data", JSONObject().apply {
            put("filePath", destDir.absolutePath)
            put("fileName", destDir.name)
            // fileSize is computed by the listener at the moment of this call, on the calling
            // thread, from the directory's contents.
            put("fileSize", listener.calcDirectorySizeBytes(destDir))
        })
    }
    callback.invoke(msg)
}
