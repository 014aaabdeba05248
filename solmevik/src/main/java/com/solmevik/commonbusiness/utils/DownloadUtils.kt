package com.solmevik.commonbusiness.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Fetches a file to a path (call it off the main thread). */
object DownloadUtils {
    private val client by lazy { OkHttpClient() }

    /** True once the whole answer is on disk; a failed answer or error leaves no file behind. */
    fun download(url: String, filePath: String): Boolean {
        val file = File(filePath)
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return false
                file.parentFile?.mkdirs()
                file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                true
            }
        } catch (e: Exception) {
            file.delete()
            false
        }
    }
}
