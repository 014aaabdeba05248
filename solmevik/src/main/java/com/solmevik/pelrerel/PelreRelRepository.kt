/*
 * Declares the micro-knowledge page's Retrofit endpoints as suspend functions, each keyed by the
 * page id in the path. Callers get the service built from the shared ApiService.retrofit. The
 * detail and statistics calls both decode into PelreRel, and the list calls decode into ArrayLists
 * wrapped in HttpResponse.
 */
package com.solmevik.pelrerel

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.TestVolume
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.pelrerel.model.KnowledgeResource
import com.solmevik.pelrerel.model.PelreRel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The micro-knowledge page's requests. No file names their paths: they are guessed under the
 * micro-knowledge list's `api/mobile/micro_knowledge/`, and the server stand-in answers them.
 */
interface PelreRelService {
    @FormUrlEncoded
    @POST("api/mobile/micro_knowledge/{id}/like/")
    suspend fun clickPrise(@Path("id") id: String, @Field("is_like") isLike: Int): HttpResponse<Any>

    @GET("api/mobile/micro_knowledge/{id}/")
    suspend fun detail(@Path("id") id: String): HttpResponse<PelreRel>

    @GET("api/mobile/micro_knowledge/{id}/statistics/")
    suspend fun statics(@Path("id") id: String): HttpResponse<PelreRel>

    @GET("api/mobile/micro_knowledge/{id}/recommend/")
    suspend fun recommends(@Path("id") id: String): HttpResponse<ArrayList<MicroKnowBean>>

    @GET("api/mobile/micro_knowledge/{id}/resources/")
    suspend fun resources(@Path("id") id: String): HttpResponse<ArrayList<KnowledgeResource>>

    @GET("api/mobile/micro_knowledge/{id}/tests/")
    suspend fun tests(@Path("id") id: String): HttpResponse<ArrayList<TestVolume>>
}

object PelreRelRepository {
    /**
     * Creates a new service proxy on each call from ApiService.retrofit, so it uses that shared
     * instance's base url and client.
     */
    fun service(): PelreRelService = ApiService.retrofit.create(PelreRelService::class.java)
}
