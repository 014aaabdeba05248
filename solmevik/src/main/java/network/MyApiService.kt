/*
 * Declares the Retrofit endpoints for check-in, study lists, the student profile, feedback
 * threads, daily reading, questions, school-circle follows and likes, certificates and home-page
 * cards. Most methods return a Deferred, so callers start the request and await it from a
 * coroutine. getDailyRead and postCheckin are suspend functions instead, and postCheckinCheer
 * returns an Observable. JSON POSTs take a RequestBody the caller builds, and list calls page
 * either by limit and offset or by pageNo and pageSize. The methods share no state, so each call
 * is a separate request.
 */
package network

import io.reactivex.Observable
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.commonbusiness.model.my.UploadFileBean
import com.solmevik.my.model.BookExcerptDetailBean
import com.solmevik.my.model.BookExcerptListBean
import com.solmevik.my.model.CertificateBean
import com.solmevik.my.model.CheckInDataBean
import com.solmevik.my.model.ComeonOtherResponse
import com.solmevik.my.model.FeedBackBean
import com.solmevik.my.model.FeedBackListBean
import com.solmevik.my.model.FeedBean
import com.solmevik.my.model.FeedListBean
import com.solmevik.my.model.LearingListBean
import com.solmevik.my.model.QuestionListBean
import com.solmevik.my.model.QuestionMoreBean
import com.solmevik.my.model.ReadBean
import com.solmevik.my.model.SchoolCircleBean
import com.solmevik.my.model.SendFeedMsgBean
import com.solmevik.my.model.UserFollowBean
import okhttp3.RequestBody
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths that start with a slash resolve against the host of the base URL and drop any path the
 * base URL has. getDailyRead has no leading slash, so it is appended to the base URL's own path
 * instead. With a base path of v1/, question/list goes to /api/mobile/question/list/ while
 * daily_read goes to /v1/api/mobile/weixin/official/daily_read/.
 */
interface MyApiService {
    /**
     * 获取签到信息
     */
    @GET("/weixin/official/checkin/")
    fun getCheckinData(): Deferred<CheckInDataBean>

    /**
     * 签到
     */
    @POST("/weixin/official/checkin/")
    suspend fun postCheckin(
    ):CheckInDataBean

    /**
     * These headers still apply to postMakeUpCheckin across the blank line. The Content-Type
     * declared here replaces whatever media type the RequestBody carries.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json")

    @POST("/api/weixin/official/make_up_checkin/")
    fun postMakeUpCheckin(@Body body: RequestBody?): Deferred<HttpResponse<Any>>


    /**
     * 我的待学习列表
     */
    @GET("/api/resources/folder/my_show_folder/")
    fun getMyShowFolder(
        @Query("user_id") userId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<HttpResponse<HttpResponse<ArrayList<LearingListBean>>>>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Only the response envelope is typed and its payload is left as Any, so callers can read just
     * the envelope's own fields.
     */
    @POST("/api/mobile/student/info/")
    fun updateStudentInfo(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    @POST("/api/mobile/v2/student/upload_avatar/")
    fun uploadAvatar(@Body body: RequestBody): Deferred<HttpResponse<UploadFileBean>>

    @GET("/weixin/official/checkin_cheer/")
    fun getCheckinCheer(): Deferred<ComeonOtherResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json")
    /**
     * This returns Observable, not Deferred, so it depends on a call adapter for that type.
     */
    @POST("/weixin/official/checkin_cheer/")
    fun postCheckinCheer(@Body body: RequestBody): Observable<HttpResponse<Any>>

    /**
     * Every level of the return type is nullable, so callers must null-check the Deferred, the
     * envelope and its payload. Like the home-page card calls, this path sits under /dky/app-api/
     * rather than the /api/ or /weixin/ prefixes used elsewhere.
     */
    @GET("/dky/app-api/ams/user-account-label/change-name-finished")
    fun getChangeNameFinished(): Deferred<HttpResponse<Any?>?>?

    /**
     * 反馈
     */
    @GET("/api/web/student/feedback/type/")
    fun getFeedbackTypes(): Deferred<FeedBackBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json")
    /**
     * This returns a bare FeedBean rather than an HttpResponse envelope, so its result is read
     * differently from the JSON POSTs that are wrapped.
     */
    @POST("/api/web/student/feedback/app/")
    fun postFeedback(@Body body: RequestBody): Deferred<FeedBean>

    /**
     * Each map entry becomes one query parameter, in the map's iteration order. An empty map sends
     * the request with no query string.
     */
    @GET("/api/mobile/feedback/user/list/")
    fun getFeedList(@QueryMap options: Map<String, String>): Deferred<FeedListBean>

    /**
     * Sent as a form-url-encoded body with four named fields. Every field is required, so an
     * absent reply id or attachment must still be passed as a string, and an empty string is sent
     * as the key with no value.
     */
    @FormUrlEncoded
    @POST("/api/mobile/feedback/send/message/")
    fun sendFeedMessage(
        @Field("id") id: String, @Field("content") content: String, @Field("reply_id") reply_id: String,
        @Field("img_attachment") img_attachment:String
    ): Deferred<SendFeedMsgBean>


    /**
     * The id is URL-encoded into the path, so a slash inside it becomes %2F rather than a new path
     * segment.
     */
    @GET("/api/mobile/feedback/user/talk/list/{feedId}/")
    fun getFeedbackTalkList(
        @Path("feedId") id: String
    ): Deferred<FeedBackListBean>

    /**
     * 每日一读
     */

    @GET("api/mobile/weixin/official/daily_read/{date}/")
    suspend fun getDailyRead(@Path("date") date: String): HttpResponse<ReadBean>


    /**
     * 获取问题列表
     */
    @GET("/api/mobile/question/list/")
    fun getQuestionList(): Deferred<List<QuestionListBean>>

    /**
     * Unlike getQuestionList, which takes no parameters and returns a bare List, this call sends
     * every map entry as a query parameter and returns a single QuestionMoreBean.
     */
    @GET("/api/mobile/question/list/more/")
    fun getMoreQuestions(@QueryMap options: Map<String, String>): Deferred<QuestionMoreBean>


    /**
     * 用户信息:粉丝,关注信息
     */
    @GET("/api/mobile/school_circle/user/info/{userId}/")
    fun getUserInfo(@Path("userId") userId: String): Deferred<SchoolCircleBean>


    /**
     * 关注:全部关注
     */
    @GET("/api/mobile/school_circle/all/follow/user/info/")
    fun getAllFollowUserInfo(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<SchoolCircleBean>

    /**
     * 粉丝:被关注列表
     */
    @GET("/api/mobile/school_circle/user/befollowerlist/{userId}/")
    fun getBeFollowerList(
        @Path("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<UserFollowBean>

    /**
     * 关注:粉丝列表
     */
    @GET("/api/mobile/school_circle/user/followerlist/{userId}/")
    fun getFollowerList(
        @Path("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<UserFollowBean>

    /**
     * 关注点赞
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("/api/mobile/school_circle/user/like/")
    fun likeSchoolCircle(@Body body: RequestBody): Deferred<ParserStatusBean>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Takes the same kind of JSON body as likeSchoolCircle but posts it to the userhome path, and
     * both return ParserStatusBean.
     */
    @POST("/api/mobile/school_circle/userhome/like/")
    fun likeUserHome(@Body body: RequestBody): Deferred<ParserStatusBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json")
    @POST("/api/mobile/school_circle/share/delete/")
    fun deleteShare(@Body body: RequestBody): Deferred<ParserStatusBean>


    /**
     * Limit and offset are sent exactly as given, so zero or negative values reach the server
     * unchanged.
     */
    @GET("/api/mobile/certificate/apply/")
    fun getCertificates(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<CertificateBean>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json")
    /**
     * The reply is an envelope with an untyped payload, so no file content comes back through this
     * method's declared type.
     */
    @POST("/api/mobile/certificate/download/")
    fun downloadCertificate(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /**
     * Pages by pageNo and pageSize rather than by limit and offset. The Kotlin parameter pageNO is
     * sent under the query name pageNo.
     */
    @GET("/dky/app-api/urcs/card-message-management-app/homePageCardPage/")
    fun getHomePageCards(
        @Query("userId") userId: String,
        @Query("pageNo") pageNO: Int,
        @Query("pageSize") pageSize: Int
    ): Deferred<HttpResponse<BookExcerptListBean>>

    /**
     * The card id goes in an Int query parameter here, whereas getFeedbackTalkList puts its id in
     * the path.
     */
    @GET("/dky/app-api/urcs/card-message-management-app/cardDetail/")
    fun getCardDetail(@Query("id") id: Int): Deferred<HttpResponse<BookExcerptDetailBean>>
}
