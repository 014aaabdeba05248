/*
 * Declares the Retrofit routes for study plans: plan detail, activity, member and comment feeds
 * with limit/offset paging, likes, edits and deletions, check-ins, joining, sharing, coupons, and
 * the repeat-book flow of contexts, audio uploads, pass status and attempt counts. Retrofit builds
 * the implementation, so the Retrofit instance must have call adapters for both kotlinx Deferred
 * and RxJava Observable results. Most repeat-book operations come as a pair of routes, one under
 * studyplan and one under resource, that differ in path and, for the resource GETs, in an extra
 * resource_type query.
 */
package app.studyplan

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.model.studyroom.ShareSchoolCircleBean
import com.solmevik.lorrovio.model.AuthInfoBean
import com.solmevik.lorrovio.model.CommentList
import com.solmevik.lorrovio.model.DynamicsBean
import com.solmevik.lorrovio.model.ExChangeBean
import com.solmevik.lorrovio.model.FollowUrlBean
import com.solmevik.lorrovio.model.FollowupResourse
import com.solmevik.lorrovio.model.FollowupResponse
import com.solmevik.lorrovio.model.LoopBean
import com.solmevik.lorrovio.model.NoticeBean
import com.solmevik.lorrovio.model.OverLimitBean
import com.solmevik.lorrovio.model.PostFillStudyPlanBean
import com.solmevik.lorrovio.model.ResourceStatusBean
import com.solmevik.lorrovio.model.ResultMsgBean
import com.solmevik.lorrovio.model.SendCommendBean
import com.solmevik.lorrovio.model.StudyActivityBean
import com.solmevik.lorrovio.model.StudyMemberBean
import com.solmevik.studyroom.model.StudyPlanAddBean
import com.solmevik.lorrovio.model.StudyPlansBean
import com.solmevik.lorrovio.model.UploadVoiceBean
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface StudyPlanService {
    @GET("/api/mobile/studyplan/detail/new/{resId}/")
    fun getNewStudyPlanDetail(@Path("resId") resId: String): Deferred<StudyPlanDetailBean>

    /**
     * Paged form of the activity feed: limit 20 with offset 40 produces ?limit=20&offset=40 on
     * this path.
     */
    @GET("/api/mobile/studyplan/detail/activity/{id}/")
    fun getActivityDetail(
        @Path("id") resId: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<StudyActivityBean>

    /**
     * Same path as getActivityDetail, but each map entry becomes its own query parameter, so
     * callers choose the keys; Retrofit rejects a map with a null key or value.
     */
    @GET("/api/mobile/studyplan/detail/activity/{id}/")
    fun getActivityDetailWithParams(
        @Path("id") resId: String,
        @QueryMap map: HashMap<String, String>
    ): Deferred<StudyActivityBean>

    /**
     * resId fills the path, while the parameter named id goes into checkin_source_id.
     */
    @GET("/api/mobile/studyplan/activity/users/{id}/")
    fun getActivityUsers(
        @Path("id") resId: String,
        @Query("checkin_source_id") id: String
    ): Deferred<StudyMemberBean>

    /**
     * The passed, finished and not-finished lists share the StudyPlansBean shape and the same
     * limit/offset paging, and differ only in path.
     */
    @GET("/api/mobile/studyplan/detail/passed/resource/{pk}/")
    fun getPassedResourceStudyPlans(
        @Path("pk") resId: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<StudyPlansBean>

    @GET("/api/mobile/studyplan/detail/finish/resource/{id}/")
    fun getFinishedResourceStudyPlans(
        @Path("id") resId: String,
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): Deferred<StudyPlansBean>

    @GET("/api/mobile/studyplan/detail/not/finish/resource/{id}/")
    fun getNotFinishedResourceStudyPlans(
        @Path("id") resId: String,
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): Deferred<StudyPlansBean>

    /**
     * Same path as getMyActivityPage; the map form lets callers send keys besides limit and
     * offset.
     */
    @GET("/api/mobile/studyplan/my/activity/{id}/")
    fun getMyActivity(
        @Path("id") resId: String,
        @QueryMap map: HashMap<String, String>
    ): Deferred<StudyActivityBean>

    @GET("/api/mobile/studyplan/my/activity/{id}/")
    fun getMyActivityPage(
        @Path("id") resId: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<StudyActivityBean>

    @GET("/api/mobile/studyplan/comment/{id}/")
    fun getComments(
        @Path("id") resId: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<CommentList>

    /**
     * The declared Content-Type replaces whatever media type the caller gave the RequestBody, so
     * the body must already hold JSON text.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/userlike/")
    fun postLike(@Body route: RequestBody): Deferred<PostFillStudyPlanBean>

    /**
     * Posts under the cms prefix instead of mobile; id fills the studyPlan path segment.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/cms/studyplan/activity/{studyPlan}/")
    fun postStudyPlanActivity(@Path("studyPlan") id: String, @Body routeDynamic: RequestBody): Deferred<DynamicsBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/cms/studyplan/comment/{study_activity}/")
    fun postStudyActivityComment(@Path("study_activity") id: String, @Body comment: RequestBody): Deferred<SendCommendBean>

    @DELETE("/api/mobile/studyplan/activity/delete/{id}/")
    fun deleteActivity(@Path("id") resId: String): Deferred<ResultMsgBean>

    /**
     * Deleting a comment returns PostFillStudyPlanBean, while deleting an activity returns
     * ResultMsgBean, so callers read different result shapes.
     */
    @DELETE("/api/mobile/studyplan/comment/delete/{comment_id}/")
    fun deleteComment(@Path("comment_id") resId: String): Deferred<PostFillStudyPlanBean>

    /**
     * The path holds no id, so whatever identifies the activity has to be in the JSON body; the
     * same holds for postChangeComment.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/change/activity/")
    fun postChangeActivity(@Body route: RequestBody): Deferred<PostFillStudyPlanBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/change/comment/")
    fun postChangeComment(@Body route: RequestBody): Deferred<PostFillStudyPlanBean>

    /**
     * Repeat-book routes return Observable wrapping HttpResponse, not Deferred like the older routes.
     */
    @GET("/api/mobile/studyplan/repeat_book/")
    fun getRepeatBook(@Query("repeat_books_id") routeId: String): Observable<HttpResponse<FollowupResponse>>

    /**
     * Studyplan form of the context lookup; getRepeatBookContextByType calls the resource path and
     * adds resource_type.
     */
    @GET("/api/mobile/studyplan/repeat_book_context/")
    fun getRepeatBookContext(
        @Query("repeat_books_id") routeId: String,
        @Query("resource_id") resourceId: String
    ): Observable<HttpResponse<FollowupResourse>>

    @GET("/api/mobile/resource/repeat_book_context/")
    fun getRepeatBookContextByType(
        @Query("repeat_books_id") routeId: String,
        @Query("resource_id") resourceId: String,
        @Query("resource_type") resourceType: String
    ): Observable<HttpResponse<FollowupResourse>>

    @POST("/api/mobile/studyplan/repeat_book_context/")
    fun postRepeatBookContext(@Body route: RequestBody): Observable<HttpResponse<Any>>

    @POST("/api/mobile/resource/repeat_book_context/")
    fun postResourceRepeatBookContext(@Body route: RequestBody): Observable<HttpResponse<Any>>

    /**
     * The quoted part name closes the name attribute early, so the header reads form-data;
     * name="file"; filename="test.wav" and every upload carries that fixed file name. Each element
     * of part is sent as its own part with its own headers.
     */
    @Multipart
    @POST("/api/mobile/studyplan/upload_repeat_audio/")
    fun uploadStudyPlanRepeatAudio(
        @Part part: MutableList<MultipartBody.Part>,
        @Part("file\"; filename=\"test.wav") photo: RequestBody
    ): Observable<HttpResponse<FollowUrlBean>>

    /**
     * Resource counterpart of the upload above, with the same fixed file name.
     */
    @Multipart
    @POST("/api/mobile/resource/upload_repeat_audio/")
    fun uploadResourceRepeatAudio(
        @Part part: MutableList<MultipartBody.Part>,
        @Part("file\"; filename=\"test.wav") photo: RequestBody
    ): Observable<HttpResponse<FollowUrlBean>>

    /**
     * Parameters map by annotation: routeId goes into resource_id and resourceId into
     * repeat_books_id, so callers must match query keys, not parameter names.
     */
    @GET("/api/mobile/studyplan/repeat_book/check_status/")
    fun getStudyPlanRepeatBookStatus(
        @Query("resource_id") routeId: String,
        @Query("repeat_books_id") resourceId: String,
        @Query("context_id") contextId: String
    ): Observable<HttpResponse<LoopBean>>

    /**
     * Here resource_type sits between resource_id and repeat_books_id; routeId again fills
     * resource_id, and resourceId fills repeat_books_id.
     */
    @GET("/api/mobile/resource/repeat_book/check_status/")
    fun getResourceRepeatBookStatus(
        @Query("resource_id") routeId: String,
        @Query("resource_type") resourceType: String, @Query("repeat_books_id") resourceId: String,
        @Query("context_id") contextId: String
    ): Observable<HttpResponse<LoopBean>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/resource/repeat_book_context_not_pass/")
    fun postResourceRepeatBookNotPass(@Body route: RequestBody): Observable<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/repeat_book_context_not_pass/")
    fun postStudyPlanRepeatBookNotPass(@Body route: RequestBody): Observable<HttpResponse<Any>>

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, while
     * the slash-led routes resolve from the host root. routeId goes to studyplan_id, resourceId to
     * repeat_books_context_id and contextId to repeat_books_id.
     */
    @GET("api/mobile/studyplan/repeat_audio_num/")
    fun getResourceRepeatAudioLimit(
        @Query("studyplan_id") routeId: String,
        @Query("repeat_books_context_id") resourceId: String,
        @Query("repeat_books_id") contextId: String
    ): Observable<HttpResponse<OverLimitBean>>

    /**
     * routeId fills repeat_books_id, resourceId fills repeat_books_context_id and contextId fills
     * resource_id.
     */
    @GET("api/mobile/resource/repeat_audio_num/")
    fun getResourceRepeatAudioNum(
        @Query("repeat_books_id") routeId: String,
        @Query("repeat_books_context_id") resourceId: String,
        @Query("resource_id") contextId: String,
        @Query("resource_type") resourceType: String
    ): Observable<HttpResponse<OverLimitBean>>

    /**
     * Same relative path as getResourceRepeatAudioNum, but sent as a POST with a JSON body.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/mobile/resource/repeat_audio_num/")
    fun postResourceRepeatAudioNum(@Body route: RequestBody): Observable<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/mobile/studyplan/repeat_audio_num/")
    fun postStudyPlanRepeatAudioNum(@Body route: RequestBody): Observable<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/resource/checkin/")
    fun postCheckin(@Body route: RequestBody): Deferred<ResultMsgBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/userjoin/")
    fun joinStudyPlan(@Body map: RequestBody): Deferred<StudyPlanAddBean>

    /**
     * Returns the bean directly, without the HttpResponse wrapper the other Observable routes use.
     */
    @GET("/api/resources/ebook/detail/{bookId}/")
    fun getEbookDetail(@Path("bookId") routeId: String): Observable<EBookBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/school_circle/share/")
    fun postSchoolShare(@Body route: RequestBody): Deferred<ShareSchoolCircleBean>

    /**
     * Both queries are Int, so they are sent as decimal text; id fills the path.
     */
    @GET("/api/mobile/studyplan/audio/info/{id}/")
    fun getAudioInfo(
        @Path("id") id: String,
        @Query("studyplan_source_id") routeId: Int,
        @Query("source_type") resourceId: Int
    ): Deferred<ResourceStatusBean>

    @GET("/api/mobile/studyplan/comment/activity/detail/{id}/")
    fun getCommentActivityDetail(@Path("id") id: String): Deferred<StudyDynamic>

    /**
     * Unlike most Deferred routes, this one wraps its result in HttpResponse, as do the nomination
     * and signature posts below.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/subscribe_checkin_remind/")
    fun postSubscribeCheckinRemind(@Body req: RequestBody): Deferred<HttpResponse<Any>>

    @GET("/api/mobile/studyplan/note/{noteId}/")
    fun getNote(@Path("noteId") id: String): Deferred<NoticeBean>

    /**
     * No Content-Type header is declared, so the body's own media type is sent as is.
     */
    @POST("/api/cms/audio/upload/")
    fun uploadAudio(@Body body: RequestBody): Deferred<UploadVoiceBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/mobile/studyplan/activity/user/nomination/")
    fun postUserNomination(@Body body: RequestBody): Deferred<HttpResponse<StudyDynamic>>

    /**
     * Sits under a separate dky prefix instead of /api.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/dky/app-api/ai/signature/get-signature")
    fun postAiSignature(@Body body: RequestBody): Deferred<HttpResponse<AuthInfoBean>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/coupon/exchange/")
    fun postCouponExchange(@Body route: RequestBody): Deferred<ExChangeBean>
}
