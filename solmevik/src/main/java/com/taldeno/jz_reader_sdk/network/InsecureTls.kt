package com.taldeno.jz_reader_sdk.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * OkHttp client for media and cover requests. It keeps the platform's certificate checks.
 */
object InsecureTls {
    fun newOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
