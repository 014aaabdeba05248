package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.GoldenArticleMp3VOData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import com.solmevik.commonbusiness.model.search.ArticleDownResponse
import retrofit2.http.Query

/**
 * The readings (mp3) of articles, asked for several articles at once. No file names its path, so
 * it is chosen here; the server stand-in answers it.
 */
interface Mp3ERQiApi {
    @GET("api/mobile/article/mp3/")
    fun getMP3(@Query("article_ids") articleIds: List<Int>): Deferred<GoldenArticleMp3VOData>

    /** An article's title, date, text and picture, which the article page saves for reading offline (path chosen here). */
    @GET("api/mobile/article/detail/{id}/")
    fun getArticleDetail(@Path("id") id: String): Deferred<ArticleDownResponse>
}
