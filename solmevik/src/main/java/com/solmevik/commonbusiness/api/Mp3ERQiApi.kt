package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.GoldenArticleMp3VOData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The readings (mp3) of articles, asked for several articles at once. No file names its path, so
 * it is chosen here; the server stand-in answers it.
 */
interface Mp3ERQiApi {
    @GET("api/mobile/article/mp3/")
    fun getMP3(@Query("article_ids") articleIds: List<Int>): Deferred<GoldenArticleMp3VOData>
}
