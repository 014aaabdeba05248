/*
 * Retrofit interface for the battle and tournament screens. Eight POST methods send a caller-built
 * RequestBody to the same play path, so the path does not tell them apart; only the body and the
 * model the response is parsed into do. Those methods return Observables. The three list calls are
 * suspend GETs paged by offset and limit, and fetchRankDetails takes limit before offset.
 */
package app.res

import io.reactivex.Observable
import com.solmevik.battle.model.GameViewAnswer
import com.solmevik.battle.model.RankDeatilsBean
import com.solmevik.battle.model.SkillDesc
import com.solmevik.battle.model.SkillInfo
import com.solmevik.battle.model.SkillListResponse
import com.solmevik.battle.model.SkillQuestionInfo
import com.solmevik.battle.model.SkillResult
import com.solmevik.battle.model.SkillReviewQuestions
import com.solmevik.commonbusiness.model.HttpResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 对战相关的网络请求
 */
interface BattleApi {
    /**
     * 获取技能信息
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun fetchSkillInfo(@Body request: RequestBody): Observable<HttpResponse<SkillInfo>>
    
    /**
     * 获取技能回顾的题目
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun fetchSkillReviewQuestions(@Body request: RequestBody): Observable<HttpResponse<SkillReviewQuestions>>
    
    /**
     * As with the other Observable calls, no request is sent until the Observable is subscribed.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun submitSkillResult(@Body request: RequestBody): Observable<HttpResponse<SkillResult>>
    
    /**
     * 获取技能说明
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun fetchSkillDesc(@Body request: RequestBody): Observable<HttpResponse<SkillDesc>>
    
    /**
     * 请求进行中的比赛
     */
    @GET("api/mobile/bs/tournament/ongoing/")
    suspend fun fetchOngoingTournaments(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): HttpResponse<SkillListResponse>
    
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun fetchGameViewAnswer(@Body request: RequestBody): Observable<HttpResponse<GameViewAnswer>>
    
    /**
     * 请求我的参赛记录
     */
    @GET("api/mobile/bs/tournament/my/")
    suspend fun fetchMyTournaments(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): HttpResponse<SkillListResponse>
    
    /**
     * 获取技能题目信息
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun fetchSkillQuestionInfo(@Body request: RequestBody): Observable<HttpResponse<SkillQuestionInfo>>
    
    /**
     * 获取技能的详情
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The response is parsed into SkillDesc, the same model fetchSkillDesc uses; only the body
     * sent sets the two apart.
     */
    @POST("api/mobile/bs/tournament/play/")
    fun fetchSkillDetail(@Body request: RequestBody): Observable<HttpResponse<SkillDesc>>
    
    /**
     * The data field is typed Any, so this call gives callers no model type for its payload.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("api/mobile/bs/tournament/play/")
    fun submitAnswer(@Body request: RequestBody): Observable<HttpResponse<Any>>

    /**
     * 请求比赛排名详情
     */
    @GET("api/mobile/bs/tournament/rank/detail/")
    suspend fun fetchRankDetails(
        @Query("tournament_id") id: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): HttpResponse<RankDeatilsBean>
}
