/*
 * Retrofit declarations of four study endpoints, each returning a Deferred that callers await
 * inside a coroutine; the response types differ: HttpResponse, HttpListResponse or a bare bean.
 */
package com.solmevik.home.ui.studyroom.business

import com.solmevik.commonbusiness.model.HttpListResponse
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.home.model.LearningAbilityVO
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.StudyStatusBean
import com.solmevik.home.model.TodyStudyRecordBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeStudyApi {

    @GET("/dky/app-api/lea/statisticsNumNew/page")
    fun fetchLearningCapacityStages(): Deferred<HttpResponse<MutableList<LearningCapacityStageRespListAppVO>>>

    /**
     * userId travels as a URL query parameter despite POST; Retrofit leaves the parameter out when
     * it is null.
     */
    @POST("/dky/app-api/lea/statisticsNumNew/getLearningAbilityS")
    fun fetchLearningAbility(@Query("userId") userId: String?): Deferred<HttpResponse<LearningAbilityVO>>

    /**
     * No response envelope here, so the awaited value is the StudyStatusBean itself.
     */
    @GET("/student/statistics/new/")
    fun fetchStudyStatus(): Deferred<StudyStatusBean>

     @GET("/api/mobile/today_student_learn/")
     fun fetchTodayStudyRecords(): Deferred<HttpListResponse<MutableList<TodyStudyRecordBean>>>

}
