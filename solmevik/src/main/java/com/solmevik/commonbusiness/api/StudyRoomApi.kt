package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.StudyScoreResponse
import com.solmevik.commonbusiness.model.home.PublicFolderResponse
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.studyroom.FolderContent
import com.solmevik.commonbusiness.model.studyroom.PublicStudyListResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The study room's calls of the HTTP API.
 */
interface StudyRoomApi {
    /** The user's study score (the earlier app's STUDY_USER_SCORE_URL). */
    @GET("api/mobile/user/score/")
    fun getStudyUserScore(): Deferred<StudyScoreResponse>

    /** A public study list's resources of one [type]; [id] is the owner's own id, [userId] another user's. */
    @GET("api/resources/folder/public/resource/")
    fun getPublicResourceList(
        @Query("folder_id") folderId: String, @Query("type") type: String,
        @Query("id") id: String, @Query("user_id") userId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Deferred<PublicFolderResponse>

    /** A recommended study list's resources of one [type]; [from] "task" for a teacher's task only. */
    @GET("api/resources/collect_folder/resource/")
    fun getRecommendPublicResourceList(
        @Query("folder_id") folderId: String, @Query("type") type: String,
        @Query("from") from: String, @Query("task_id") taskId: String,
        @Query("sort") sort: String? = null,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Deferred<PublicFolderResponse>

    /** A folder's resources of one type (the folder's own answer, as StudyRoomApi3.getResourceFolder asks it). */
    @GET("api/resources/folder/{folderId}/")
    fun getFolderContentWithId(
        @Path("folderId") folderId: String, @Query("type") type: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Deferred<FolderContent>

    /** The user's own study room's resources of one type (the root folder's answer). */
    @GET("api/resources/folder/")
    fun getUserStudyData(
        @Query("type") type: String, @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Deferred<FolderContent>

    /** Makes the user's study list public, tells about it, takes it back (paths no file gives). */
    @POST("api/resources/folder/{folderId}/public/")
    fun publicStudyList(@Path("folderId") folderId: String): Deferred<HttpResponse<Any>>

    @GET("api/resources/folder/{folderId}/public/")
    fun getPublicMessage(@Path("folderId") folderId: String): Deferred<HttpResponse<PublicStudyListResponse>>

    @DELETE("api/resources/folder/{folderId}/public/")
    fun canclePublicStudyList(@Path("folderId") folderId: String): Deferred<HttpResponse<Any>>

    /** The user's enrolled courses. */
    @GET("api/mobile/course/user/enroll/list/")
    fun getStudyRoomCourse(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Deferred<HttpResponse<ArrayList<CourseBean>>>
}
