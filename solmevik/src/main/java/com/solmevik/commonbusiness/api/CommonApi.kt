package com.solmevik.commonbusiness.api

import com.solmevik.statistics.model.LogBean
import com.solmevik.commonbusiness.model.GlobalConfigResponse
import com.solmevik.commonbusiness.model.AppInspireTitleRespVO
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.ReportChoicesBean
import com.solmevik.commonbusiness.model.my.GetAppShareDataBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.ScoreRecordBean
import com.solmevik.commonbusiness.model.ShareScoreResponse
import com.solmevik.commonbusiness.model.my.CommitEventRequest
import com.solmevik.commonbusiness.model.folder.FolderBeanResponse
import com.solmevik.commonbusiness.model.studyroom.FolderResourceDelBean
import com.solmevik.commonbusiness.model.sharedetail.CommonRecommendedVO
import com.solmevik.commonbusiness.model.sharedetail.CommonResultAppUserRatingAvgVO
import com.solmevik.commonbusiness.model.sharedetail.CommonResultListQueryTagWithUserIdOrResourceRespVO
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
import retrofit2.http.Path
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

    /** The report reasons (the earlier app's report path). */
    @GET("api/get-report/")
    fun getReportChoices(): Deferred<ReportChoicesBean>

    /** A report of a resource: report_id, resource_id, resource_title, type_num, content, publish_img. */
    @POST("api/post-report/")
    fun postReport(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** A resource shared to the school circle (JSON: resource_type, resource_id, other_data). */
    @POST("api/mobile/school_circle/share/")
    fun postSchoolShare(@Body body: RequestBody): Observable<ShareScoreResponse>

    /** The EQ check of a periodical or article read (JSON: resource_id, resource_type). */
    @POST("api/mobile/verify_code/eq/")
    fun postVerifyCodeEQ(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** Follows or unfollows a user (JSON body). */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/school_circle/follow/user/")
    fun postFollowUser(@Body body: RequestBody): Deferred<ParserStatusBean>

    /** Removes a fan (followUserId) from userId's fans; code "0" when removed. The path is chosen here (no file names it). */
    @POST("/api/mobile/school_circle/user/befollowerlist/{userId}/remove/{followUserId}/")
    fun delFollowUser(@Path("userId") userId: String, @Path("followUserId") followUserId: String): Deferred<ParserStatusBean>

    /** Uploads an image (multipart body); the answer holds its url. */
    @POST("/api/mobile/common/upload/image/")
    fun postImageFile(@Body body: RequestBody): Deferred<HttpResponse<UploadFileBean>>

    /** Collects (tag 1) or uncollects (tag 0) a book excerpt card. */
    @GET("/dky/app-api/urcs/card-message-management-app/cardCollection/")
    fun getCardCollection(@Query("id") id: Int, @Query("tag") tag: Int): Deferred<ResponseStatusBean>

    /** Likes (tag 1) or unlikes (tag 0) a book excerpt card. */
    @GET("/dky/app-api/urcs/card-message-management-app/cardSupport/")
    fun getCardSupport(@Query("id") id: Int, @Query("tag") tag: Int): Deferred<ResponseStatusBean>

    /** The day's first study (JSON: source, original_url): its points, once a day. */
    @POST("api/mobile/study/first/score/record/")
    fun postFirstStudyScoreRecord(@Body body: RequestBody): Deferred<ScoreRecordBean>

    /** A share's points and the share count's medal (JSON: share_type). */
    @POST("api/mobile/share/score/")
    fun getShareScore(@Body body: RequestBody): Observable<ShareScoreResponse>

    /** A resource studied (JSON: type, url, title), for the study log. */
    @POST("api/mobile/study/log/")
    fun postStudyLog(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** One statistics event, the log entity's fields as JSON (the earlier app's log upload path). */
    @POST("api/mobile/logs/")
    fun postLog(@Body log: LogBean): Deferred<HttpResponse<Any>>

    /** A user's act (share, learn) for the EQ platform's records. */
    @POST("/dky/app-api/urcs/user-behavior-app/commit-event")
    fun postCommitEvent(@Body request: CommitEventRequest): Deferred<HttpResponse<Any>>

    /** The tags users gave a resource (EQ platform). */
    @GET("/dky/app-api/urcs/resource-tag-app/user-tags")
    fun getResourceTagsUs(@Query("resourceId") resourceId: Int, @Query("resourceType") resourceType: Int): Deferred<CommonResultListQueryTagWithUserIdOrResourceRespVO>

    /** The platform's tags of a resource (EQ platform). */
    @GET("/dky/app-api/urcs/resource-tag-app/system-tags")
    fun getResourceTagsSys(@Query("resourceId") resourceId: Int, @Query("resourceType") resourceType: Int): Deferred<CommonResultListQueryTagWithUserIdOrResourceRespVO>

    /** A resource's average rating (EQ platform). */
    @GET("/dky/app-api/urcs/resource-rating-app/average")
    fun getResourceAverageScore(@Query("resourceId") resourceId: Int, @Query("resourceType") resourceType: Int): Deferred<CommonResultAppUserRatingAvgVO>

    /** Resources recommended beside one of a type (EQ platform), one list per type. */
    @GET("/dky/app-api/rrs/resource-recommend-app/list")
    fun getResourceType(@Query("resourceId") resourceId: Int, @Query("resourceType") resourceType: Int): Deferred<CommonRecommendedVO>

    /** A recommended resource seen, so that it no longer shows as new. */
    @POST("api/opdata/resource/recommend/read/{id}/")
    fun updateRead(@Path("id") id: String): Observable<HttpResponse<Any>>

    /** A study list's tabs: the kinds of resource it holds. */
    @GET("api/resources/folder/menu/{folderId}/")
    fun getStudyRoomFolderMenu(@Path("folderId") folderId: String): Deferred<FolderBeanResponse>

    /** The resources of a study list that are no longer available (a path no file gives). */
    @GET("api/resources/folder/{folderId}/invalid/")
    fun getFolderResourceDelAsync(@Path("folderId") folderId: String): Deferred<HttpResponse<ArrayList<FolderResourceDelBean>>>

    /** The user's titles, shown as tags on the "my" tab (EQ host; the path is the build's own). */
    @GET("/dky/app-api/member/user-title/list")
    fun getUserTitle(): Deferred<HttpResponse<ArrayList<AppInspireTitleRespVO>>>

    /** The app share card's data (the path is the build's own). */
    @GET("api/mobile/app/share/")
    fun getAppShareData(): Deferred<GetAppShareDataBean>

    /** What sharing a resource shows: share type, resource type and id (the path is the build's own). */
    @GET("api/mobile/share/detail/")
    suspend fun getShareDetailDataNew(
        @Query("share_type") shareType: String,
        @Query("source_type") sourceType: String,
        @Query("source_id") sourceId: String
    ): HttpResponse<ShareDetailModel>

    /** A resource's default share (no share type), as the audio players and study lists read it. */
    @GET("api/mobile/share/detail/")
    fun getShareDetailData(
        @Query("source_type") sourceType: String,
        @Query("source_id") sourceId: String
    ): Deferred<HttpResponse<ShareDetailModel>>

    /** The share address and invitation of a resource (no file names the path: guessed). */
    @POST("api/mobile/cms/share/")
    suspend fun getCMSShareData(@Body body: RequestBody): HttpResponse<com.solmevik.commonbusiness.model.my.CMSShareBean>

    /** A discover tab's sub-columns: the home index's column list of that tab. */
    @GET("/api/mobile/index/sort/")
    suspend fun getChildTabSort(@Query("tab_id") tabId: Int): HttpResponse<ArrayList<DiscoverTab>>
}
