/*
 * Declares the Retrofit endpoints behind the recommendation, subscription, discovery, task, AI
 * digest and search screens. Each method maps to one HTTP call whose path, query string and body
 * come from its annotated parameters. Most results arrive wrapped in HttpResponse, but some are
 * parsed bare: RecommendColumn, RecommendContentBean, SearchResultBean, yinpingResponse,
 * JsonObject, ActivityJoinBean and the SubscribeAllResponse list. Callers therefore unwrap them
 * differently. Several endpoints share one path and differ only in parameters, HTTP verb or result
 * style. Calling a Deferred or Observable method works only when the Retrofit instance registers a
 * matching call adapter.
 */
package app.recommend.api

import io.reactivex.Observable

import com.google.gson.JsonObject
import com.solmevik.commonbusiness.model.AnnouncementBean
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.MicroProfession
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.commonbusiness.model.pelrerel.PageResultMapInformationListVO
import com.solmevik.commonbusiness.model.search.ActivityRecommendedRespVO
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.commonbusiness.model.search.yinpingResponse
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.discover.model.ActivityJoinBean
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.model.AiDigestListBean
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.model.EarlyContent
import com.solmevik.discover.model.GuessLikeBean
import com.solmevik.discover.model.ManualRecommendBean
import com.solmevik.discover.model.MyOrderBean
import com.solmevik.discover.model.QuickColumn
import com.solmevik.discover.model.QuickEntry
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.model.RecommendResTypeBean
import com.solmevik.discover.model.RecommendUser
import com.solmevik.discover.model.RecommendZhuanlanBean
import com.solmevik.discover.model.ResultBean
import com.solmevik.discover.model.SubscribeAllResponse
import com.solmevik.discover.model.TabSortBean
import com.solmevik.discover.model.TaskBindStudyListBean
import com.solmevik.discover.model.TaskDetailsBean

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import java.util.ArrayList
import java.util.HashMap

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. Methods marked suspend return the body directly and throw on a
 * non-2xx response. The others hand back a Deferred or Observable that the caller must await or
 * subscribe to for the result.
 */
interface RecommendApi {

    /**
     * 获取课程类型
     */
    @GET("/api/web/recommend/type/{parentId}/")
    fun getRecommendResType(@Path("parentId") parentId: String): Deferred<RecommendResTypeBean>

    /**
     * The result is parsed as a bare RecommendColumn with no HttpResponse wrapper. Kotlin callers
     * that omit exchange send 1, so id "12" with pageSize 6 requests
     * /api/web/recommend/12/?page_size=6&exchange=1. Java callers must pass exchange explicitly.
     */
    @GET("/api/web/recommend/{id}/")
    fun getExchangeRecommendListWithId(@Path("id") id: String, @Query("page_size") pageSize: Int, @Query("exchange") exchange: Int = 1):  Observable<RecommendColumn>

    /**
     * 获得推荐的订阅列表
     * /api/web/recommend/ai_list/
     */
    @GET("/api/web/recommend/ai_list/")
    fun getAiRecommendColumns(@Query("is_more") isMore: String): Deferred<HttpResponse<List<RecommendColumn>>>

    /**
     * 获得推荐的课程列表
     */
    @GET("/api/web/recommend/index/")
    fun getRecommendIndex(@Query("offset") offset: Int, @Query("limit") limit: Int): Deferred<HttpResponse<List<RecommendColumn>>>

    /**
     * 获得推荐的订阅列表
     */
    @GET("/api/web/recommend/special/")
    fun getSpecialRecommendColumns(@Query("topic_type") topicType: String): Deferred<HttpResponse<List<RecommendColumn>>>

    /**
     * 获得推荐的订阅列表
     */
    @GET("/api/web/recommend/special/subscribe/")
    fun getSpecialSubscribeList(@Query("is_more") isMore: String): Deferred<HttpResponse<List<RecommendColumn>>>

    /**
     * 点赞
     *
     * POST /api/web/recommend/read/{id}/
     */
    @POST("/api/web/recommend/read/{id}/")
    fun readRecommend(@Path("id") id: String): Observable<HttpResponse<Any>>

    /**
     * 订阅
     */
    @POST("/api/web/recommend/subscribe/{resId}/")
    fun subscribeResource(@Path("resId") resId: String?): Observable<HttpResponse<Any>>

    @POST("/api/web/recommend/subscribe/{resId}/")
    suspend fun subscribeResourceCoroutine(@Path("resId") resId: String): HttpResponse<Any>

    /**
     * 取消订阅
     */
    @DELETE("/api/web/recommend/subscribe/{id}/")
    fun unsubscribeRecommendById(@Path("id") id: String): Observable<HttpResponse<Any>>

    /**
     * 取消订阅
     */
    @DELETE("/api/web/recommend/subscribe/{resId}/")
    suspend fun unsubscribeRecommend(@Path("resId") resId: String): HttpResponse<Any>

    /**
     * 获得资源推荐列表
     */
    @GET("/api/web/recommend/subscribe/all/list/")
    fun getAllSubscribeList(): Deferred<ArrayList<SubscribeAllResponse>>

    /**
     * 获取专业课程列表
     */
    @GET("/api/mobile/specialized/course/list/")
    suspend fun getSpecializedCourses(@Query("limit") limit: Int, @Query("offset") offset: Int): HttpResponse<List<MicroProfession>>

    /**
     * 获取快捷入口
     */
    @GET("/api/mobile/quick/entry/")
    fun getQuickEntries(@Query("label_type") labelType: Int): Deferred<HttpResponse<List<QuickEntry>>>

    /**
     * 获取轮播图
     */
    @GET("/api/mobile/v2/banners/")
    suspend fun getBanners(@Query("label_type") labelType: Int): HttpResponse<BannerBean>

    /**
     * 获取快捷入口详情
     */
    @GET("/api/mobile/quick/entry/{id}/")
    fun getQuickEntryDetail(@Path("id") id: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Deferred<HttpResponse<QuickColumn>>

    /**
     * 热门专题接口
     */
    @GET("/api/web/recommend/special/hot/")
    fun getHotSpecialColumns(): Deferred<HttpResponse<List<RecommendColumn>>>

    /**
     * 获得更多推荐
     */
    @GET("/api/web/recommend/new/index/")
    fun getNewIndexRecommendColumns(): Deferred<HttpResponse<List<RecommendColumn>>>

    /**
     * 猜你喜欢按页下拉加载新接口
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    @GET("/api/opdata/resource/recommend/new_like/v3/")
    fun getGuessLikeList(@Query("page") page: Int, @Query("page_size") pageSize: Int): Deferred<HttpResponse<GuessLikeBean>>

    /**
     * 获取首页tab的排序
     */
    @GET("/api/mobile/index/sort/")
    suspend fun getIndexSortTabs(@Query("tab_id") tabId: Int): HttpResponse<List<TabSortBean>>

    /**
     * 推荐首页的左边按钮跳转到的页面
     * /api/web/recommend/{id}/
     */
    @GET("/api/web/recommend/{id}/")
    fun getRecommendContentDeferred(@Path("id") id: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Deferred<RecommendContentBean>

    /**
     * Same request as getRecommendContentDeferred, only returned as Observable for stream-based
     * callers.
     */
    @GET("/api/web/recommend/{id}/")
    fun getRecommendContentCall(@Path("id") id: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Observable<RecommendContentBean>

    /**
     * This is the same path as getRecommendContentDeferred, but every query pair comes from params
     * in the map's iteration order. For example, "page" to "2" and "page_size" to "10" produce
     * ?page=2&page_size=10.
     */
    @GET("/api/web/recommend/{id}/")
    fun getRecommendContentByParams(@Path("id") id: String?, @QueryMap params: Map<String, String>): Deferred<RecommendContentBean>

    /**
     * The id is fixed in the path, so this matches getRecommendContentByParams called with id
     * "20959" and the same params.
     */
    @GET("/api/web/recommend/vr/20959/")
    fun getVrRecommendContent(@QueryMap params: Map<String, String>): Deferred<RecommendContentBean>

    /**
     * 获取公告
     */
    @GET("/api/mobile/announcement_list/")
    fun getAnnouncements(): Deferred<HttpResponse<List<AnnouncementBean>>>

    /**
     * 任务：模拟看LP信息页
     * POST /api/mobile/task_system/lp/
     *
     */
    @POST("/api/mobile/task_system/lp/")
    suspend fun submitTaskLp(): HttpResponse<Any>

    /**
     * 获取某个任务的详情
     */
    @GET("/api/mobile/task_system/{id}/")
    fun getTaskDetails(@Path("id") id: String?): Deferred<HttpResponse<TaskDetailsBean>>

    /**
     * 获取任务System数据
     */
    @GET("/api/mobile/task_system/")
    fun getTaskSystemList(@Query("limit") limit: Int, @Query("offset") offset: Int): Deferred<HttpResponse<HttpResponse<List<DiscoverTaskBean>>>>

    /**
     * 获取个人任务列表
     */
    @GET("/api/mobile/task_system/my/")
    fun getMyDiscoverTasks(@Query("status") state: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Deferred<HttpResponse<HttpResponse<List<DiscoverTaskBean>>>>


    /**
     * 获取推荐的学习计划
     */
    @GET("/api/mobile/recommend/studyplan/")
    suspend fun getStudyPlanProjects(@Query("offset") offset: Int, @Query("limit") limit: Int): HttpResponse<List<LorroVio>>

    /**
     * 获取标签
     */
    @GET("/api/mobile/student/label/")
    fun getStudentLabels(): Observable<HttpResponse<ArrayList<RecommendUser>>>


    /**
     * 我的关注订单列表
     */
    @GET("/api/web/recommend/mysubscribe/")
    suspend fun getMySubscribedOrders(@Query("limit") limit: Int, @Query("offset") offset: Int): HttpResponse<List<MyOrderBean.ResultsBean>>

    /**
     * 获取新上传的资源
     */
    @GET("/api/opdata/resource/recommend/new/v2/")
    fun getNewResourceList(@Query("limit") limit: Int, @Query("offset") offset: Int): Deferred<HttpResponse<ArrayList<ResultBean>?>?>

    /**
     * 获取热门资源
     */
    @GET("/api/opdata/resource/recommend/hot/")
    suspend fun getHotResources(@Query("resource_type") resourceType: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): HttpResponse<List<Any>>


    /**
     * Parameters are ordered offset then limit, the reverse of getSpecializedCourses, so
     * positional calls must follow this order. With limit 10, offset 20 asks for items 21 to 30.
     */
    @GET("/api/mobile/micro_knowledge/")
    suspend fun getPelreRelList(@Query("offset") offset: Int, @Query("limit") limit: Int): HttpResponse<ArrayList<MicroKnowBean>>

    /**
     * 获取学习活动
     */
    @GET("/api/activity/join/")
    fun getActivityJoinList(): Observable<ActivityJoinBean>

    /**
     * 获取专栏
     */
    @GET("/api/mobile/recommend/detail/list/{id}/")
    fun getRecommendZhuanlanDetails(@Path("id") id: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Deferred<RecommendZhuanlanBean>

    /**
     * isNew defaults to true for Kotlin callers and is sent as is_new=true. The paging arguments
     * come in limit-then-offset order.
     */
    @GET("/api/mobile/micro_specialized/course/list/")
    suspend fun getMicroProfessionsNew(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("is_new") isNew: Boolean = true): HttpResponse<List<MicroProfession>>

    /**
     * Pages here are numbered with pageNo and pageSize rather than offset and limit. The response
     * body is a PageResultMapInformationListVO inside HttpResponse, filtered by the integer
     * typeId.
     */
    @GET("/dky/app-api/kms/knowledge-map-management-app/getMapPage")
    suspend fun getKnowledgeMapPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("typeId") typeId: Int): HttpResponse<PageResultMapInformationListVO>

    /**
     * 提交早起打卡
     */
    @POST("/api/mobile/task_system/finish/early_checkin/")
    suspend fun earlyCheckin(@Body body: RequestBody): HttpResponse<Any>

    /**
     * A GET on the same path that earlyCheckin POSTs to. It reads the reward content as an
     * EarlyContent instead of submitting a check-in.
     */
    @GET("/api/mobile/task_system/finish/early_checkin/")
    suspend fun getEarlyCheckinReward(): HttpResponse<EarlyContent>

    // 查询今日是否完成每日训练
    @GET("/dky/app-api/gla/daily-training/get-user-daily-training-today-status")
    suspend fun getDailyTrainingTodayStatus(): HttpResponse<Any>

    // 查询LP任务是否完成
    @GET("/api/mobile/task_system/lp/")
    suspend fun getTaskLpStatus(): HttpResponse<Boolean>

    /**
     * 绑定任务的学习资源
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/task_system/bind_source/")
    fun bindTaskSource(@Body body: RequestBody): Deferred<HttpResponse<TaskBindStudyListBean>>


    /**
     * The declared headers say the body is JSON and ask for JSON back, so callers must build the
     * RequestBody from JSON text. The response payload is untyped.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/school_circle/follow/user/")
    fun postFollowUser(@Body body: RequestBody): Observable<HttpResponse<Any>>

    @POST("/dky/app-api/rrs/app/manual-recommendation-pool/getManualRecommendation")
    fun getManualRecommendations(): Deferred<HttpResponse<ArrayList<ManualRecommendBean>>>

    /**
     * Every query parameter, including any paging keys, comes from the caller's HashMap.
     */
    @GET("/dky/app-api/lss/ebook-ai-unscramble/getEbookAiUnscramblePage")
    fun getAiUnscramblePage(@QueryMap params: HashMap<String, String>): Deferred<HttpResponse<AiDigestListBean>>

    /**
     * Takes no parameters and returns the recommended AI digests as an ArrayList inside
     * HttpResponse.
     */
    @GET("/dky/app-api/lss/ebook-ai-unscramble/recommendation-page")
    fun getAiDigestRecommendationPage(): Deferred<HttpResponse<ArrayList<AiDigestBean>>>

    /**
     * The integer type is the only filter and is sent as ?type=.
     */
    @GET("/dky/app-api/jca/activity-detail/list-by-condition")
    fun getActivityDetailsByType(@Query("type") type: Int): Deferred<HttpResponse<List<AppActivityDetailRespVO>>>

    /**
     * Uses the same pageNo and pageSize paging as getKnowledgeMapPage. For example, pageNo 2 with
     * pageSize 20 requests ?pageNo=2&pageSize=20.
     */
    @GET("/dky/app-api/lss/ebook-ai-unscramble/allList")
    fun getAiDigestAllList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Deferred<HttpResponse<ArrayList<AiDigestBean>>>

    /**
     * The digest id travels as a query parameter, ?id=, rather than as part of the path.
     */
    @GET("/dky/app-api/lss/ebook-ai-unscramble/get")
    fun getAiDigestById(@Query("id") id: String): Deferred<HttpResponse<AiDigestBean>>

    /**
     * The result is parsed straight into SearchResultBean with no HttpResponse wrapper, and all
     * query pairs come from params.
     */
    @GET("/weixin/official/search/")
    suspend fun searchOfficialAccount(@QueryMap params: HashMap<String, String>): SearchResultBean

    /**
     * Sends aiUnscrambleId as a query parameter and leaves the response payload untyped as Any.
     */
    @GET("/dky/app-api/lss/ebook-ai-unscramble-user-hear-record/user-management")
    fun getUserHearRecords(@Query("aiUnscrambleId") aiUnscrambleId: String): Deferred<HttpResponse<Any>>

    /**
     * Like searchOfficialAccount, this decodes the body directly into yinpingResponse, and its
     * query string is built entirely from params.
     */
    @GET("/dky/app-api/app-rds/xinyu/search")
    suspend fun searchXinyu(@QueryMap params: HashMap<String, String>): yinpingResponse

    /**
     * A POST to the same path that getTaskSystemList reads with GET. It declares JSON content and
     * accept headers, and the response payload is untyped.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/mobile/task_system/")
    fun  submitTask(@Body body: RequestBody):  Deferred<HttpResponse<Any>>

    @POST("/api/web/recommend/subscribe/change/")
    fun  changeSubscribe(@Body body: RequestBody):  Deferred<JsonObject>

    /**
     * Takes no parameters and returns the recommended activities as a List inside HttpResponse.
     */
    @GET("/dky/app-api/jca/activity-detail/getRecommendActivity")
    fun getRecommendedActivityList(): Deferred<HttpResponse<List<ActivityRecommendedRespVO>>>
}
