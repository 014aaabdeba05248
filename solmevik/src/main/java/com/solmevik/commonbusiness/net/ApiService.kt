package com.solmevik.commonbusiness.net

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.R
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
    val BASE_URL: String by lazy {
        System.getProperty("api.base.url")
            ?: BaseApplication.getContext().getString(R.string.api_base_url)
    }

    @get:JvmName("retrofitInstance")
    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofit
}
