package com.solmevik.commonbusiness.net

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client. The API host is a setting: the string resource api_base_url, or the
 * system property api.base.url where a run or test sets one.
 */
object ApiService {

    @JvmStatic
    val BASE_URL: String
        get() = System.getProperty("api.base.url")
            ?: BaseApplication.getContext().getString(R.string.api_base_url)

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
    }

    private var built: Retrofit? = null

    /** The Retrofit of the current host (built again when the setting changes). */
    @get:JvmName("retrofitInstance")
    val retrofit: Retrofit
        @Synchronized get() {
            val url = BASE_URL
            built?.takeIf { it.baseUrl().toString() == url }?.let { return it }
            return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .also { built = it }
        }

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofit
}
