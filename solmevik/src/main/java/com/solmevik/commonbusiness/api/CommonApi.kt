package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.GlobalConfigResponse
import com.solmevik.commonbusiness.model.HttpResponse
import kotlinx.coroutines.Deferred
import com.google.gson.JsonObject
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app-wide calls of the HTTP API.
 */
interface CommonApi {
    /** The platform's look: gray mode and the skin of the day. */
    @GET("api/mobile/common/platform/config/")
    fun getPlatformGray(): Deferred<HttpResponse<GlobalConfigResponse>>

    /** The current version of the privacy policy; the app's stored version goes along. */
    @GET("api/mobile/privacy/version/")
    fun getPrivacyPolicyCheck(@Query("version") version: String): Deferred<HttpResponse<PrivacyPolicyCheckBean>>

    /** How many of the user's system messages are unread. */
    @GET("api/web/message/system_message/unread/")
    fun getUnreadMessages(): Deferred<HttpResponse<JsonObject>>

    /** Follows or unfollows a user (the body holds follow_user_id and follow_status as JSON). */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/school_circle/follow/user/")
    fun postFollowUser(@Body body: RequestBody): Deferred<ParserStatusBean>
}
