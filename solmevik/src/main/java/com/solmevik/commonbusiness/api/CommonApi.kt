package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.GlobalConfigResponse
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.ShareScoreResponse
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import com.google.gson.JsonObject
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.commonbusiness.model.my.ResponseStatusBean
import com.solmevik.commonbusiness.model.my.UploadFileBean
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

    /**
     * Study points for a resource studied (JSON: type, url, title). The path is the earlier app's
     * point upload (global.Urls.UPLOAD_USER_POINT_URL), the same job on the same server.
     */
    @POST("api/upload-user-point/")
    fun postUserPoint(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** The EQ check of a periodical or article read (JSON: resource_id, resource_type). */
    /** A resource shared to the school circle (JSON: resource_type, resource_id, other_data). */
    @POST("api/mobile/school_circle/share/")
    fun postSchoolShare(@Body body: RequestBody): Observable<ShareScoreResponse>

    @POST("api/mobile/verify_code/eq/")
    fun postVerifyCodeEQ(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** Follows or unfollows a user (JSON body). */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/school_circle/follow/user/")
    fun postFollowUser(@Body body: RequestBody): Deferred<ParserStatusBean>

    /** Uploads an image (multipart body); the answer holds its url. */
    @POST("/api/mobile/common/upload/image/")
    fun postImageFile(@Body body: RequestBody): Deferred<HttpResponse<UploadFileBean>>

    /** Collects (tag 1) or uncollects (tag 0) a book excerpt card. */
    @GET("/dky/app-api/urcs/card-message-management-app/cardCollection/")
    fun getCardCollection(@Query("id") id: Int, @Query("tag") tag: Int): Deferred<ResponseStatusBean>

    /** Likes (tag 1) or unlikes (tag 0) a book excerpt card. */
    @GET("/dky/app-api/urcs/card-message-management-app/cardSupport/")
    fun getCardSupport(@Query("id") id: Int, @Query("tag") tag: Int): Deferred<ResponseStatusBean>
}
