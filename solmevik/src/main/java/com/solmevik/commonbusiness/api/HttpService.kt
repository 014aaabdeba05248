package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.net.ApiService

/**
 * The API interfaces, created once on the app's Retrofit.
 */
object HttpService {

    @get:JvmName("commonApiInstance")
    val commonApi: CommonApi by lazy { ApiService.getRetrofit().create(CommonApi::class.java) }

    @JvmStatic
    fun getCommonApi(): CommonApi = commonApi
}
