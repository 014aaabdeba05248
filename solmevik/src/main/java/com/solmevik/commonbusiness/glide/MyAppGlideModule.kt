/*
 * Registers an app Glide module that swaps the default GlideUrl-to-InputStream loader for an
 * OkHttp-backed one, so image downloads use the client held by ApiService.
 */
package com.solmevik.commonbusiness.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.solmevik.commonbusiness.net.ApiService
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The base registration runs first, so the replace call below takes the final say for
        // GlideUrl loading.
        super.registerComponents(context, glide, registry)
        // Route Glide's URL loading through the app's shared OkHttp client
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ApiService.okHttpClient))
    }
}
