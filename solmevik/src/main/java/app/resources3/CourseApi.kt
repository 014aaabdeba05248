/*
 * Declares the Retrofit endpoints for course detail, chapters, enrollment, exams, ratings,
 * reminders and study progress. Calls return a Deferred, an Observable, a suspend result or a raw
 * Call depending on the endpoint, so each caller must run them through the matching coroutine,
 * RxJava or Call path. Deferred and Observable return types only work if matching call adapter
 * factories are registered on the Retrofit instance. Paths starting with a slash resolve against
 * the host root of the base URL, paths without one resolve relative to the base URL's path, and
 * one absolute URL ignores the base URL entirely.
 */
package app.resources3

import com.google.gson.JsonObject
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.model.CourseChapterListResponse
import com.solmevik.course.model.CourseChoseUserBean
import com.solmevik.course.model.CourseDetail
import com.solmevik.course.model.CourseExamResponse
import com.solmevik.course.model.CourseScoreBean
import com.solmevik.course.model.HotListBean
import com.solmevik.course.model.PostCourseScore
import com.solmevik.course.model.VideoTipBean
import com.solmevik.course.model.XtCourseStatus
import com.solmevik.course.model.XtCourseVideoMessageBean
import com.solmevik.course.model.ZHSChapterData
import com.solmevik.course.model.ZHSExam

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody
import okhttp3.ResponseBody

import io.reactivex.Observable

import retrofit2.Call

interface CourseApi {

    @GET("/api/web/courses_zh/{courseId}/")
    fun getCourseDetail(@Path("courseId") courseId: String): Deferred<HttpResponse<CourseDetail>>

    @GET("/api/mobile/resource/appraise/")
    fun getAppraiseList(@Query("resource_type") resource_type: String): Deferred<HttpResponse<ArrayList<CourseScoreBean>>>

    /**
     * No leading slash, so this resolves relative to the base URL's path; the body is parsed as
     * CourseDetail directly, without the HttpResponse wrapper that getCourseDetail uses.
     */
    @GET("api/web/courses/{courseId}/")
    fun getCourseInfo(@Path("courseId") courseId: String): Deferred<CourseDetail>

    @GET("/api/mobile/courses_xt/{classroom_id}/chapters/")
    fun getClassroomChapters(@Path("classroom_id") classroom_id: String): Deferred<HttpResponse<List<ChaptersBean>>>

    @GET("/api/mobile/course/msg_box/")
    fun getHotList(): Observable<HttpResponse<HotListBean>>

    /**
     * With the defaults, a bare call asks for sequentials but not exams; both flags go out as
     * query strings "true" or "false".
     */
    @GET("api/v2/course/{strCourseId}/chapters")
    fun getCourseChapterList(@Path("strCourseId") strCourseId: String, @Query("show_sequentials") show_sequentials: Boolean = true, @Query("show_exams") show_exams: Boolean = false): Deferred<CourseChapterListResponse>

    @GET("/api/web/courses_xt/{course_id}/{classroom_id}/status/")
    fun getCourseStatus(@Path("course_id") course_id: String, @Path("classroom_id") classroom_id: String): Observable<HttpResponse<XtCourseStatus>>

    /**
     * platform_id defaults to the same fixed value as getZHSChapters; pass it explicitly to query
     * another platform.
     */
    @GET("/api/partner/exam/")
    fun getZHSExamData(
        @Query("course_id") courseId: String,
        @Query("platform_id") platformId: String = "33",
    ): Deferred<HttpResponse<ZHSExam>>

    @POST("/api/web/student/enrollment/course/{courseId}/")
    fun enrollCourse(@Path("courseId") courseId: String): Deferred<HttpResponse<Any>>

    /**
     * Same path as enrollCourse; the only difference is the added cid query parameter.
     */
    @POST("/api/web/student/enrollment/course/{courseId}/")
    fun enrollCourseWithCid(
        @Path("courseId") courseId: String,
        @Query("cid") cid: String
    ): Deferred<HttpResponse<Any>>

    /**
     * The JSON headers are fixed here, so the caller must build the RequestBody with JSON content.
     */
    @POST("/api/mobile/course/enroll/usersetting/")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun updateUserSetting(@Body requestBody: RequestBody): Deferred<HttpResponse<Any>>

    @GET("/api/partner/courseware/")
    fun getZHSChapters(
        @Query("course_id") courseId: String,
        @Query("platform_id") platformId: String = "33",
    ): Deferred<HttpResponse<ZHSChapterData>>

    @GET("/api/web/courses_xt/{course_id}/")
    fun getXtCourseDetail(@Path("course_id") course_id: String): Deferred<HttpResponse<CourseDetail>>

    /**
     * limit and offset page through the results; sub_users is sent exactly as given.
     */
    @GET("/api/mobile/course/sub/user/")
    fun getCourseSubUsers(
        @Query("course_id") courseId: String,
        @Query("sub_users") sub_users: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<HttpResponse<CourseChoseUserBean>>

    /**
     * Unlike its neighbours this is a suspend function: it must be called from a coroutine and
     * throws on a non-2xx or network failure instead of returning a Deferred.
     */
    @POST("/api/mobile/partner/course/process/set/")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun setCourseProcess(@Body requestBody: RequestBody): HttpResponse<Any>

    @GET("/api/mobile/courses_xt/{classroom_id}/video/download/{video_id}/")
    fun getVideoDownload(
        @Path("classroom_id") classroom_id: String,
        @Path("video_id") video_id: String
    ): Deferred<HttpResponse<XtCourseVideoMessageBean>>

    @POST("/api/mobile/course/msg_box/")
    fun postMsgBox(): Observable<HttpResponse<Any>>

    /**
     * The absolute URL overrides the base URL; the raw ResponseBody comes back through a Call that
     * the caller must execute or enqueue and then close.
     */
    @GET("http://armystudy.zhihuishu.com/armystudy/moocnd/course/hearbeat")
    fun heartbeat(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * The response is parsed as PostCourseScore directly rather than inside an HttpResponse
     * wrapper.
     */
    @POST("/api/mobile/course/score/set/")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun setCourseScore(@Body requestBody: RequestBody): Deferred<PostCourseScore>

    @POST("/api/web/student/study/redis/course/{courseId}/")
    fun setStudyRedis(@Path("courseId") courseId: String): Deferred<JsonObject>

    @GET("api/v2/course/{courseId}/exams")
    fun getCourseExams(@Path("courseId") courseId: String): Deferred<CourseExamResponse>

    @GET("/api/mobile/similar/resource/recommend/")
    fun getSimilarResources(
        @Query("resource_type") resourceType: Int,
        @Query("resource_id") resourceId: String
    ): Deferred<HttpResponse<List<CourseBean>>>

    /**
     * Every entry in params is appended as a query parameter, so the map's keys decide what the
     * request asks for.
     */
    @GET("/api/mobile/course/{courseId}/action/")
    fun courseAction(
        @Path("courseId") courseId: String,
        @QueryMap params: HashMap<String, String>
    ): Observable<HttpResponse<Any>>

    @GET("/api/mobile/course/{courseId}/remind/")
    fun getCourseRemind(
        @Path("courseId") courseId: String,
        @QueryMap params: HashMap<String, String>
    ): Observable<HttpResponse<VideoTipBean>>

    @POST("/api/mobile/resource/appraise/")
    fun postAppraise(@Body requestBody: RequestBody): Deferred<HttpResponse<Any>>

    /**
     * timestamp defaults to "0"; the response reuses the chapter-list response type.
     */
    @GET("api/v2/course/{courseId}/updates")
    fun getCourseNotice(
        @Path("courseId") courseId: String,
        @Query("timestamp") timestamp: String = "0",
    ): Deferred<CourseChapterListResponse>
}
