package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.xuetang.SequenceDetailBean
import com.solmevik.commonbusiness.model.xuetang.VerifyStatusBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The course platform's calls that CourseRepository makes through HttpService.xtApi: a course's
 * verification state, a sequential's units, a sequential's preview video.
 */
interface XtApi {
    @GET("api/mobile/xt/course/{courseId}/verify/status/")
    fun getCourseVerifyStatus(@Path("courseId") courseId: String): Deferred<HttpResponse<VerifyStatusBean>>

    @GET("api/mobile/xt/course/{courseId}/sequential/{sequentialId}/")
    fun getSequenceDetail(
        @Path("courseId") courseId: String,
        @Path("sequentialId") sequentialId: String
    ): Deferred<SequenceDetailBean>

    @GET("api/mobile/xt/video/{source}/")
    fun getVideoUrl(@Path("source") source: String): Deferred<HttpResponse<Any>>
}
