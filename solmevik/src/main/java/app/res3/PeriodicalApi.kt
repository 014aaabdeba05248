package app.res3

import com.solmevik.periodical.model.PeriodicalDetail
import com.solmevik.periodical.model.PeriodicalList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** A periodical (resource type 51): its detail with its issues, and the articles of one issue. */
interface PeriodicalApi {

    /** 期刊详情 */
    @GET("/api/mobile/magazine/{id}/")
    fun getDetail(@Path("id") id: String): Deferred<PeriodicalResponse<PeriodicalDetail>>

    /** 某一期的文章列表: the periodical's id, the year and label, and the page. */
    @GET("/api/mobile/magazine/{id}/periodical/")
    fun getPeriodicalList(
        @Path("id") id: String,
        @Query("year") year: Int,
        @Query("term") term: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<PeriodicalResponse<PeriodicalList>>
}

/** The answer's envelope; the periodical screens read its data. */
class PeriodicalResponse<T>(val data: T)
