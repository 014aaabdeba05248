package com.solmevik.studyroom

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.studyroom.model.IntegralListBean
import com.solmevik.studyroom.model.IntegralRecordListBean
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The points shop: the prizes that points can be exchanged for, the user's exchanges, and an exchange.
 */
interface IntegralApiService {

    @GET("/api/mobile/score/prize/")
    fun getIntegrals(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<IntegralPage<IntegralListBean>>

    @GET("/api/mobile/score/prize/record/")
    fun getIntegralRecords(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<IntegralPage<IntegralRecordListBean>>

    /** Exchanges the user's points for a prize (its id, as score_prize); success is false when refused. */
    @FormUrlEncoded
    @POST("/api/mobile/score/prize/exchange/")
    fun exchange(@Field("score_prize") prizeId: Int): Deferred<HttpResponse<Any>>
}

/** One page of a list answer: the total count and this page's rows. */
class IntegralPage<T>(
    val count: Int = 0,
    val results: ArrayList<T> = ArrayList()
)
