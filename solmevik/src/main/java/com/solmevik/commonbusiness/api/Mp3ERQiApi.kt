package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.GoldenArticleMp3VOData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The readings of articles: for each article id, the address of its mp3 (no file gives the path; chosen here). */
interface Mp3ERQiApi {
    @GET("/api/mobile/article/mp3/")
    fun getMP3(@Query("ids") ids: List<Int>): Deferred<GoldenArticleMp3VOData>
}
