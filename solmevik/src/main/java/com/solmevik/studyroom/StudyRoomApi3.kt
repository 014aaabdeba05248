package com.solmevik.studyroom

import com.solmevik.commonbusiness.model.HttpListResponse
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.MicroProfession
import com.solmevik.commonbusiness.model.folder.FolderBean
import com.solmevik.commonbusiness.model.home.NoteBean
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.studyroom.AddFloderResultBean
import com.solmevik.commonbusiness.model.studyroom.HonorDataBean
import com.solmevik.commonbusiness.model.studyroom.LianDataBean
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import com.solmevik.studyroom.model.AppXinyuStatusRespVOResponse
import com.solmevik.studyroom.model.ContributionTaskBean
import com.solmevik.studyroom.model.CourseMsgBean
import com.solmevik.studyroom.model.CourseMsgDetailBean
import com.solmevik.studyroom.model.ErqiMsgResponse
import com.solmevik.studyroom.model.ErqiMsgResponse2
import com.solmevik.studyroom.model.FeedbackMsgBean
import com.solmevik.studyroom.model.FriendScoreRank
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.model.LikeAndCollect
import com.solmevik.studyroom.model.MedalBean
import com.solmevik.studyroom.model.MsgRespose
import com.solmevik.studyroom.model.OnlineMsgBean
import com.solmevik.studyroom.model.ReportMsgBean
import com.solmevik.studyroom.model.ScoreDetailList
import com.solmevik.studyroom.model.ScoreRule
import com.solmevik.studyroom.model.ShareBookCodeModel
import com.solmevik.studyroom.model.StudyPlanAddBean
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.studyroom.model.StudyRecordBean
import com.solmevik.studyroom.model.StudyStatusBean
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.studyroom.model.UnderstandContributionBean
import com.solmevik.studyroom.model.collectStudyListData
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it from the host root of the base URL. Any path
 * segment on the base URL is dropped.
 */
interface StudyRoomApi3 {

    /**
     * Deferred return types need a coroutine Deferred call adapter on the Retrofit instance. The
     * suspend methods in this interface do not.
     */
    @GET("/other_resource/note/{resId}/")
    fun getNote(@Path("resId") resId: String): Deferred<NoteBean>

    @GET("/api/mobile/micro_knowledge/")
    suspend fun getPelreRel(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): HttpResponse<ArrayList<MicroKnowBean>>

    /**
     * isNew defaults to true, so is_new=true is always sent unless a caller passes false
     * explicitly.
     */
    @GET("/api/mobile/micro_specialized/course/list/")
    suspend fun getMicroProfessionsNew(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("is_new") isNew: Boolean = true
    ): HttpResponse<ArrayList<MicroProfession>>

    @GET("/api/resources/folder/")
    fun getDefaultFolder(
        @Query("type") type: String
    ): Deferred<ResourceFolder>

    @GET("/api/resources/folder/{id}/")
    fun getResourceFolder(
        @Path("id") id: String,
        @Query("type") type: String
    ): Deferred<ResourceFolder>

    @POST("/api/resources/folder/collect/{folder_id}/")
    fun collectFolder(
        @Path("folder_id") folderId: String
    ): Deferred<HttpResponse<Any>>

    /**
     * Same URL as unenrollCourseWithCid, but without the "cid" query parameter.
     */
    @DELETE("/api/web/student/enrollment/course/{courseId}/")
    fun unenrollCourse(
        @Path("courseId") courseId: String
    ): Deferred<HttpResponse<Any>>

    /**
     * With the defaults, folder_id goes out as an empty value ("folder_id=") rather than being
     * omitted, and is_admin is "1".
     */
    @GET("/api/resources/collect_folder/detail/")
    fun getRecommendStudyListDetail(
        @Query("folder_id") folderId: String = "",
        @Query("is_admin") isAdmin: String = "1"
    ): Deferred<HttpResponse<ResourceFolder>>

    /**
     * Same endpoint as getRecommendStudyListDetail. Here the folder is looked up by owner and
     * viewer ids instead of the is_admin flag.
     */
    @GET("/api/resources/collect_folder/detail/")
    fun getFolderDetail(
        @Query("folder_id") folderId: String,
        @Query("user_id") userId: String,
        @Query("other_user_id") otherUserId: String
    ): Deferred<HttpResponse<ResourceFolder>>

    @GET("/api/resources/collect_folder/detail/tab/")
    fun getRecommendFolderTabs(
        @Query("folder_id") folderId: String,
        @Query("is_admin") isAdmin: String = "1"
    ): Deferred<HttpResponse<FolderBean>>

    /**
     * Same tab endpoint as getRecommendFolderTabs, with an added share_user_id for folders opened
     * through a share.
     */
    @GET("/api/resources/collect_folder/detail/tab/")
    fun getShareFolderTab(
        @Query("folder_id") folderId: String,
        @Query("user_id") userId: String,
        @Query("other_user_id") otherUserId: String,
        @Query("share_user_id") shareUserId: String

    ): Deferred<HttpResponse<FolderBean>>

    @GET("/api/resources/folder/new/{id}/")
    fun getNewFolder(
        @Path("id") id: String,
        @Query("type") type: String
    ): Deferred<HttpResponse<ResourceFolder>>

    @POST("/api/resources/folder/")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun createFolder(
        @Body body: RequestBody
    ): Deferred<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/resources/folder/{newFolder}/add/")
    fun addFolderToFolder(
        @Path("newFolder") newFolder: String,
        @Body body: RequestBody
    ): Deferred<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/resources/resource/{folderId}/add/")
    fun addResourceToFolder(
        @Path("folderId") folderId: String,
        @Body body: RequestBody
    ): Deferred<AddFloderResultBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/resources/folder/order/")
    fun reorderFolders(
        @Body body: RequestBody
    ): Deferred<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/resources/folder/like/")
    fun likeFolder(
        @Body body: RequestBody
    ): Deferred<HttpResponse<Any>>

    @FormUrlEncoded
    @PUT("/api/resources/folder/{folderId}/")
    fun renameFolder(
        @Path("folderId") folderId: String,
        @Field("name") folderName: String
    ): Deferred<HttpResponse<Any>>

    @DELETE("/api/resources/folder/{folderId}/")
    fun delFolder(
        @Path("folderId") folderId: String
    ): Deferred<HttpResponse<Any>>

    @DELETE("/api/resources/collect_folder/delete/{folder_id}/")
    fun deleteCollectFolder(@Path("folder_id") folder_id: String): Deferred<HttpResponse<Any>>

    @GET("/api/mobile/certificate/my/")
    suspend fun getMyCertificates(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): HttpResponse<List<HonorDataBean>>

    /**
     * This path has no trailing slash, unlike most others here, and it must stay exactly as
     * written.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/KDTS-inter-core/online/learning/result/certificate/chain-list")
    suspend fun getCertificateChain(@Body body: RequestBody): HttpResponse<List<LianDataBean>>

    /**
     * 个人报表信息
     */
    @GET("/student/statistics/new/")
    fun getStudyStatistics(): Deferred<StudyStatusBean>

    /**
     * addTime is forwarded unchanged as the add_time filter. Paging uses offset and limit.
     */
    @GET("/score/detail_v2/")
    fun getScoreDetails(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("add_time") addTime: String

    ): Deferred<ScoreDetailList>

    @GET("/api/mobile/devote/common_data/")
    fun getContributionCommonData(
        @Query("type") type: String
    ): Deferred<HttpResponse<UnderstandContributionBean>>

    @GET("/api/mobile/devote/tasks_list/")
    fun getContributionTasks(): Deferred<HttpResponse<List<ContributionTaskBean>> >

    /**
     * An Observable return needs a call adapter for this Observable type on the Retrofit instance.
     */
    @GET("/api/mobile/devote/share/ebook_letter/")
    fun getShareEbookCode(
        @Query("ebook_ids") ebookIds: String
    ): Observable<HttpResponse<ShareBookCodeModel>>

    @GET("/api/mobile/student_learn_detail/")
    fun getStudyRecords(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<HttpListResponse<List<StudyRecordBean>>>

    /**
     * No id or query is sent; the request names only the collection URL.
     */
    @DELETE("/api/mobile/student_learn_detail/")
    fun deleteStudyRecords(): Deferred<HttpResponse<Any>>

    /**
     * 名校学习计划用户信息
     */
    @GET("/api/mobile/studyplan/userinfo/")
    fun getStudyPlanUserInfo(): Deferred<HttpResponse<List<LorroVio>>>

    /**
     * 退出名校学习计划
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/studyplan/userexit/")
    fun exitStudyPlan(
        @Body body: RequestBody

    ):
            Deferred<StudyPlanAddBean>

    /**
     * 勋章
     */
    @GET("/medal_new/")
    fun getMedal(): Deferred<MedalBean>

    @GET("/api/mobile/user/score/rule/")
    fun getScoreRule():
            Observable<ScoreRule>

    @GET("/api/partner/oldxuetangx/honors/")
    suspend fun getPartnerHonors(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): HttpResponse<List<HonorDataBean>>

    /**
     * type is sent as an integer query value alongside offset/limit paging.
     */
    @GET("/api/mobile/student/friend/rank/")
    suspend fun getFriendScoreRank(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): HttpResponse<FriendScoreRank>

    @GET("/api/web/message/system_message/")
    fun getSystemMessages(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<MsgRespose<SystemMsgBean>>

    @DELETE("/api/web/message/system_message/{id}/")
    fun deleteSystemMessage(@Path("id") id: String): Deferred<HttpResponse<Any>>

    @GET("/api/web/message/course_update_message_index/")
    fun getCourseUpdateMessages(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<MsgRespose<CourseMsgBean>>

    @GET("/api/web/message/course_update_message/")
    fun getCourseUpdateDetail(
        @Query("course_id") courseId: String,
        @Query("message_type") messageType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<MsgRespose<CourseMsgDetailBean>>

    @GET("/api/web/message/interaction_message/")
    fun getInteractionMessages(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<MsgRespose<InteractionMsgBean>>

    @DELETE("/api/web/message/message_index/new/{id}/")
    fun deleteNewMessage(@Path("id") id: String): Deferred<HttpResponse<Any>>

    @DELETE("/api/web/message/interaction_detail/{id}/")
    fun deleteInteractionDetail(@Path("id") id: String): Deferred<HttpResponse<Any>>

    @GET("/api/mobile/course/user/enroll/finish/")
    fun getFinishedCourses(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<HttpResponse<List<CourseBean>>>

    @DELETE("/api/web/other_resource/other_resource_enroll/{resId}/{type}/")
    fun deleteOtherResourceEnroll(@Path("resId") resId: String, @Path("type") type: String): Deferred<HttpResponse<Any>>

    /**
     * Same URL as unenrollCourse. The only difference is the appended "cid" query parameter.
     */
    @DELETE("/api/web/student/enrollment/course/{courseId}/")
    fun unenrollCourseWithCid(@Path("courseId") courseId: String, @Query("cid") cid: String): Deferred<HttpResponse<Any>>

    /**
     * This endpoint uses the snake_case key folder_id, while the other /dky/ endpoints use
     * camelCase keys.
     */
    @GET("/dky/app-api/urcs/studylist-management-app/getLikeCountAndCollectionCount")
    fun getLikeAndCollectCount(@Query("folder_id") folderId: String): Deferred<HttpResponse<LikeAndCollect>>

    @DELETE("/other_resource/note/{noteId}/")
    fun deleteNote(@Path("noteId") noteId: String): Deferred<HttpResponse<Any>>

    /**
     * "pageNo" is filled from the parameter named offset. Callers must pass a page number here,
     * not an item offset as in the offset/limit calls.
     */
    @GET("/dky/app-api/mms/inform-message-template-app/informMessageTemplateInfopage")
    fun getFeedbackMessages(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") offset: Int,
        @Query("userId") userId: Int
    ): Deferred<HttpResponse<ErqiMsgResponse<FeedbackMsgBean>>>

    /**
     * As above, offset is sent as pageNo and is a page number. The response is not wrapped in
     * HttpResponse, unlike getFeedbackMessages.
     */
    @GET("/dky/app-api/mms/resource-message-template-app/queryMessage")
    fun getOnlineMessages(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") offset: Int,
        @Query("userId") userId: Int
    ): Deferred<ErqiMsgResponse<OnlineMsgBean>>

    /**
     * offset maps to pageNo, so it is a page number. The payload uses ErqiMsgResponse2 rather than
     * ErqiMsgResponse.
     */
    @GET("/dky/app-api/mms/study-report-template-app/page-build")
    fun getReportPage(@Query("pageSize") pageSize: Int, @Query("pageNo") offset: Int, @Query("userId") userId: Int):
            Deferred<HttpResponse<ErqiMsgResponse2<ReportMsgBean>>>

    /**
     * "studyUserId" at the end of the path is literal text, not a {placeholder}. The id travels
     * only in the query.
     */
    @GET("/dky/app-api/mms/study-report-template-app/getNum/studyUserId")
    fun getStudyReportTemplateCount(@Query("studyUserId") studyUserId: String): Deferred<HttpResponse<Int>>

    /**
     * The reset is issued as a GET with the same literal path segment as
     * getStudyReportTemplateCount.
     */
    @GET("/dky/app-api/mms/study-report-template-app/resetNum/studyUserId")
    fun resetStudyReportTemplateCount(@Query("studyUserId") studyUserId: String): Deferred<HttpResponse<Any>>

    /**
     * The trailing "userId" path segment is literal; the id is passed as a query value.
     */
    @GET("/dky/app-api/mms/inform-message-template-app/getNum/userId")
    fun getInformMessageCount(@Query("userId") userId: String): Deferred<HttpResponse<Int>>

    @GET("/dky/app-api/mms/inform-message-template-app/resetNum/userId")
    fun resetInformMessageCount(@Query("userId") userId: String): Deferred<HttpResponse<Any>>

    @GET("/dky/app-api/mms/resource-message-template-app/getNum/userId")
    fun getResourceMessageCount(@Query("userId") userId: String): Deferred<HttpResponse<Int>>

    @GET("/dky/app-api/mms/resource-message-template-app/resetNum/userId")
    fun resetResourceMessageCount(@Query("userId") userId: String): Deferred<HttpResponse<Any>>

    @GET("/dky/app-api/app-rds/xinyu/get-status")
    fun getXinyuStatus(): Deferred<AppXinyuStatusRespVOResponse>

    /**
     * Despite the get prefix, this is a POST whose filters go in the request body.
     */
    @POST("/dky/app-api/urcs/studylist-management-app/collectStudyList")
    fun getCollectStudyList(@Body body: RequestBody): Deferred<HttpResponse<collectStudyListData>>
}
