package com.solmevik.commonbusiness.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.solmevik.commonbusiness.net.ApiService
import i4.g_2
import java.io.InputStream
import s4.a_2

class MyAppGlideModule : a_2() {
    /**
     * Reusing ApiService's client means image requests share its connection pool and any
     * interceptors configured there.
     */
    override fun a(context: Context, glide: Glide, registry: Registry) {
        super.a(context, glide, registry)
        // Route Glide's URL loading through the app's shared OkHttp client
        registry.r(g_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ApiService.okHttpClient))
    }
}
