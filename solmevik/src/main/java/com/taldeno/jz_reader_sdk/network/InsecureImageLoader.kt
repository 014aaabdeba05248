/*
 * Fetches image bytes with OkHttp and hands them to callbacks on the main thread, tracking at most
 * one in-flight call per ImageView. load cancels the view's previous call and registers the new
 * one. deliver runs a callback only if that same call is still registered and not cancelled.
 */
package com.taldeno.jz_reader_sdk.network

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * 通过 [InsecureTls] 的客户端拉取图片字节，主线程回调。
 * One request per view: a new load or [cancel] drops the previous one, so a late answer never
 * lands on a reused view.
 */
object InsecureImageLoader {
    private val client by lazy { InsecureTls.newOkHttpClient() }
    private val main = Handler(Looper.getMainLooper())
    /**
     * Weak keys let a discarded view drop out of the map. Access is locked on the map because
     * OkHttp callbacks run off the main thread.
     */
    private val calls = java.util.WeakHashMap<ImageView, Call>()

    fun load(url: String, target: ImageView, onBytes: (ByteArray) -> Unit, onFailure: () -> Unit) {
        cancel(target)
        val call = try {
            client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            // A malformed URL makes the builder throw, so failure is reported at once on the
            // caller's thread and nothing is registered.
            onFailure(); return
        }
        synchronized(calls) { calls[target] = call }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver(target, call) { onFailure() }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the OkHttp thread and the response is closed before posting;
                // a non-2xx status yields null.
                val bytes = response.use { if (it.isSuccessful) it.body?.bytes() else null }
                deliver(target, call) { if (bytes != null && bytes.isNotEmpty()) onBytes(bytes) else onFailure() }
            }
        })
    }

    fun cancel(target: ImageView) {
        synchronized(calls) { calls.remove(target) }?.cancel()
    }

    private fun deliver(target: ImageView, call: Call, action: () -> Unit) {
        main.post {
            val current = synchronized(calls) { calls[target] }
            // This is an identity check: after a newer load for this view, calls holds the newer
            // call, and this result is dropped.
            if (current === call && !call.isCanceled()) {
                synchronized(calls) { calls.remove(target) }
                action()
            }
        }
    }
}
