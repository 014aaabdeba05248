package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.net.ApiService

/**
 * The API interfaces, on the app's Retrofit for the current host.
 */
object HttpService {

    @get:JvmName("commonApiInstance")
    val commonApi: CommonApi
        get() = ApiService.getRetrofit().create(CommonApi::class.java)

    @JvmStatic
    fun getCommonApi(): CommonApi = commonApi
}
