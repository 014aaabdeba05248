package com.solmevik.commonbusiness.net

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP clients, one for each of its hosts: the API and the EQ platform. Each host is a
 * setting: the string resources api_base_url and api_eq_base_url, or the system properties
 * api.base.url and api.eq.base.url where a run or test sets them.
 */
object ApiService {

    @JvmStatic
    val BASE_URL: String
        get() = System.getProperty("api.base.url")
            ?: BaseApplication.getContext().getString(R.string.api_base_url)

    @JvmStatic
    val EQ_BASE_URL: String
        get() = System.getProperty("api.eq.base.url")
            ?: BaseApplication.getContext().getString(R.string.api_eq_base_url)

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
    }

    /** The client of every host, which image loading shares too. */
    val okHttpClient: OkHttpClient
        get() = client

    private val built = HashMap<String, Retrofit>()

    /** The Retrofit of a host (built again when the setting changes). */
    @Synchronized
    private fun retrofitFor(url: String): Retrofit = built.getOrPut(url) {
        Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @get:JvmName("retrofitInstance")
    val retrofit: Retrofit
        get() = retrofitFor(BASE_URL)

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofit

    /** The course platform's Retrofit: the same host setting as [retrofit]. */
    val xtRetrofit: Retrofit
        get() = retrofit

    @JvmStatic
    fun getEQRetrofit(): Retrofit = retrofitFor(EQ_BASE_URL)
}
