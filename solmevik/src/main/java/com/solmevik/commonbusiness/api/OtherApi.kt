package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.AnnouncementBean
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.lorrovio.NoticeInfoBean
import com.solmevik.commonbusiness.model.my.WebUrlBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The calls of the web pages: an announcement's text, a study plan notice, a micro course's page.
 */
interface OtherApi {
    @GET("api/mobile/announcement/{id}/")
    fun getAnnouncementDetail(@Path("id") id: String): Deferred<HttpResponse<AnnouncementBean>>

    @GET("api/mobile/studyplan/notice/{id}/")
    fun getNoticeInfo(@Path("id") id: String?): Deferred<NoticeInfoBean>

    @GET("api/mobile/micro/{id}/")
    fun getMicroDetail(@Path("id") id: String): Observable<MicroBean>

    /** The feedback page's address. */
    @GET("api/mobile/feedback/url/")
    fun getFeedbackUrl(): Deferred<HttpResponse<WebUrlBean>>

    /** A periodical article's detail, at the address its list gives (basic_url). */
    @GET
    fun getPeiodicalDetail(@Url url: String): Observable<HttpResponse<PeriodicalBean>>

    /** A periodical article's text (HTML), at the address its detail gives (basic_title_url). */
    @GET
    fun getPeiodicalContent(@Url url: String): Observable<HttpResponse<String>>

    /** The articles like a resource: the similar resources call, read as articles. */
    @GET("/api/mobile/similar/resource/recommend/")
    fun getSimilarArticles(
        @Query("resource_type") resourceType: Int,
        @Query("resource_id") resourceId: String
    ): Deferred<HttpResponse<MutableList<ArticleBean>>>
}
