package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.GlobalConfigResponse
import com.solmevik.commonbusiness.model.HttpResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

/**
 * The app-wide calls of the HTTP API.
 */
interface CommonApi {
    /** The platform's look: gray mode and the skin of the day. */
    @GET("api/mobile/common/platform/config/")
    fun getPlatformGray(): Deferred<HttpResponse<GlobalConfigResponse>>
}
