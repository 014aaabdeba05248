package com.solmevik.studyroom

import com.solmevik.studyroom.model.IntegralListBean
import com.solmevik.studyroom.model.IntegralRecordListBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The points shop: the prizes that points can be exchanged for, and the user's exchanges.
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
}

/** One page of a list answer: the total count and this page's rows. */
class IntegralPage<T>(
    val count: Int = 0,
    val results: ArrayList<T> = ArrayList()
)
