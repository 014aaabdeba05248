package com.solmevik.setting

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.setting.UserSettingBean
import com.solmevik.setting.model.AppVersionBean
import com.solmevik.setting.model.InteractionMsgBean
import com.solmevik.setting.model.SettingCourseMsgBean
import com.solmevik.setting.model.UpdateLogItem
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The settings module's calls: the user's privacy settings, the message settings (interaction
 * messages and each course's update notice), the app's update log and its latest version.
 */
interface SettingApi {
    @GET("/api/mobile/user/setting/")
    fun getUserSetting(): Deferred<HttpResponse<UserSettingBean>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/user/setting/")
    fun postUserSetting(@Body body: RequestBody): Deferred<HttpResponse<UserSettingBean>>

    /** The courses the user follows, each with its update notice switch. */
    @GET("/api/mobile/message/setting/course/")
    fun courseBean(): Deferred<ArrayList<SettingCourseMsgBean>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/message/setting/course/")
    fun postCourseMsg(@Body body: RequestBody): Deferred<SettingCourseMsgBean>

    /** Whether other users may send the user interaction messages. */
    @GET("/api/mobile/message/setting/interaction/")
    fun interactionMsg(): Deferred<InteractionMsgBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/message/setting/interaction/")
    fun postInteractionMsg(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** One page of the app's version history, newest first. */
    @GET("/api/mobile/app/update_log/")
    suspend fun updateLogs(@Query("page") page: Int): HttpResponse<ArrayList<UpdateLogItem>>

    /** The app's latest version (the update check). */
    @GET("/api/mobile/app/version/")
    fun getAppVersion(): Deferred<HttpResponse<AppVersionBean>>
}
