package api

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.PageResultAppRecommendPurchaseEbookRespVO
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.commonbusiness.model.search.yinpingResponse
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.home.model.ActivityCrowdListBean
import com.solmevik.home.model.ActivityRankBean
import com.solmevik.home.model.ActivityRankResponse
import com.solmevik.home.model.ActivityLorroVio
import com.solmevik.home.model.AlertMsgBean
import com.solmevik.home.model.BookList
import com.solmevik.home.model.CourseCateResponse
import com.solmevik.home.model.DailyReadBean
import com.solmevik.home.model.GoldenSayingRespVOData
import com.solmevik.home.model.HonorRollResponse
import com.solmevik.home.model.MedalBean
import com.solmevik.home.model.RecentlyListenListBean
import com.solmevik.home.model.RequestAppEbookProgressOfflineSaveReqVO
import com.solmevik.home.model.RequestArticleSysnReqVO
import com.solmevik.home.model.RequestAudioSysnVO
import com.solmevik.home.model.StudyCompletion
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.TodayStudyIconBean
import com.solmevik.home.model.honorwall.PlatformContributionBean
import com.solmevik.home.model.todaystudy.PageResultAppXinyuResponse
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.model.todaystudy.TodayStudyMust
import com.solmevik.home.model.todaystudy.TodaySuscribe
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.studyroom.model.StudyPlanAddBean

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 学习域 API接口
 */
interface StudyApi {

    //用户信息的获取
    @GET("/api/mobile/student/info/")
    suspend fun getUserInfo(): UserInfo

    //精读用户信息获取
    @GET("/api/mobile/studyplan/userinfo/")
    suspend fun getStudyPlanUserInfo(@QueryMap data: HashMap<String, String>): ActivityLorroVio

    //公众号文章搜索列表
    @GET("/weixin/official/search/")
    suspend fun getOfficialSearchList(@QueryMap searchMap: HashMap<String, String>): SearchResultBean

    //获取主页板块列表
    @GET("/api/mobile/index/tab/")
    suspend fun getColumnList(): HttpResponse<List<DiscoverTab>>

    //获取主页分类列表
    @GET("/api/mobile/index/sort/")
    suspend fun getIndexSortList(@Query("tab_id") tabId: Int): HttpResponse<ArrayList<DiscoverTab>>

    //获取子类
    @GET("/api/mobile/index/children/sort/")
    fun getChildSort(@Query("sort_id") sortId: Int): Deferred<HttpResponse<ArrayList<SortChild>>>

    //获取当前用户报名列表
    @GET("/dky/app-api/jca/activity-detail/list-join/")
    suspend fun getJoinStudyList(
        @QueryMap bookData: HashMap<String, String>
    ): HttpResponse<ActivityCrowdListBean>

    //获取广场报名活动列表
    @GET("/dky/app-api/jca/activity-detail/squareList/")
    suspend fun getSquareStudyList(
        @QueryMap bookData: HashMap<String, String>
    ): HttpResponse<ActivityCrowdListBean>

    //获取微知识视频列表
    @GET("/api/mobile/micro_knowledge/")
    suspend fun fetchPelreRel(@QueryMap data: HashMap<String, String>): HttpResponse<ArrayList<MicroKnowBean>>

    //精读 正在进行的推荐
    @GET("/api/mobile/recommend/studyplan/")
    suspend fun postCrowdRecommend(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") status: Int
    ): HttpResponse<ArrayList<LorroVio>>


    /**
     * Unlike the suspend functions here, this returns a Deferred, so the caller must await it to
     * get the flag. Its path sits under the /dky/app-api prefix rather than /api/mobile and, like
     * the other paths under that prefix, has no trailing slash.
     */
    @GET("/dky/app-api/cbs/course-app/is-course-teacher")
    fun isCourseTeacher(): Deferred<HttpResponse<Boolean>>


    //老师首页分类接口
    @GET("/api/mobile/new_course_cates/")
    fun getTeacherHomeData(): Deferred<CourseCateResponse>

    @GET("/api/mobile/ebooks/recent/")
    suspend fun getRecentStudyData(@QueryMap bookData: HashMap<String, String>): BookList

    /**
     * Takes the same map shape as the recent list, so one paging map can feed any of these four
     * calls.
     */
    @GET("/api/mobile/ebooks/hot/")
    suspend fun getHotStudyData(@QueryMap bookData: HashMap<String, String>): BookList

    /**
     * Returns the same BookList type as the hot and recent lists, so one parser handles all of
     * them.
     */
    @GET("/api/mobile/ebooks/latest/")
    suspend fun getLatestStudyData(@QueryMap bookData: HashMap<String, String>): BookList

    /**
     * Despite its name this is a GET, so the map entries go into the query string and no request
     * body is sent.
     */
    @GET("/api/mobile/ebooks/audio/")
    suspend fun postAudioList(@QueryMap bookData: HashMap<String, String>): BookList

    //获取金句
    @GET("/dky/app-api/pds/golden-saying-mobile/get-today-golden-saying")
    fun getGoldenSaying(): Deferred<GoldenSayingRespVOData>

    //公众号每日推荐文章
    @GET("/api/mobile/weixin/official/daily_read/new/")
     fun getWeiXinOfficial(): Deferred<HttpResponse<DailyReadBean>>

    /** The readings (mp3) of articles by their ids (no file names the path: guessed). */
    @GET("/dky/app-api/app-rds/golden-article/mp3")
    fun getMP3(@Query("ids") ids: List<Int>): Deferred<com.solmevik.commonbusiness.model.GoldenArticleMp3VOData>

    //热门文章
    @GET("/api/mobile/articles/hot/")
     suspend fun getHotArticles(
        @QueryMap bookData: HashMap<String, String>)
    : HttpResponse<ArrayList<ArticleBean>>

    //今日学习数据
    @GET("/api/mobile/today/task/data/")
    fun getTodayStudyData(): Deferred<TodayStudyData>

    //今日学习动态图标
    @GET("/api/mobile/search/img/")
    suspend fun getImgData(): TodayStudyIconBean

    //更换学习内容接口
    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST("api/mobile/today/task/common/tab/order/")
    fun postChangeStudy(@Body fields: RequestBody): Deferred<HttpResponse<Any>>

    //公共tab学习内容
    @GET("/api/mobile/today/task/common/tab/")
    suspend fun getStudyCommonList(): TodayStudyMust

    //专题tab学习内容
    @GET("/api/mobile/today/task/special/tab/")
    fun postStudySpecialList(@Query("offset") offset: Int, @Query("limit") limit: Int): Deferred<TodaySuscribe>

    //专栏tab学习内容
    @GET("/api/mobile/today/task/column/tab/")
    fun postStudyColumnList(@Query("offset") offset: Int, @Query("limit") limit: Int): Deferred<TodaySuscribe>

    //获取记录列表
    @GET("/dky/app-api/app-rds/xinyu/get-record")
    suspend fun postStudyXinyuList(@Query("page_size") offset: Int): PageResultAppXinyuResponse

    //一个用户的记录列表 (today study's "must" page)
    @GET("/dky/app-api/app-rds/xinyu/get-record")
    suspend fun fetchXinyuRecords(@Query("userId") userId: String): PageResultAppXinyuResponse

    //搜索列表
    @GET("/dky/app-api/app-rds/xinyu/search")
    suspend fun postSearchXinyuList(@QueryMap bookData: HashMap<String, String>): yinpingResponse

    //已完成的任务
    @GET("/api/mobile/today/task/finish/")
    fun postStudyFinishList(): Deferred<TodayTask>

    //学习计划添加
    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST("/api/mobile/studyplan/userexit/")
    suspend fun studyPlanAdd(@Body fields: RequestBody): StudyPlanAddBean

    //获取任务设置
    @GET("/api/mobile/today/task/setting/")
    fun studyTargetSetting(): Deferred<HttpResponse<TargetAdjustBean>>

    //提交任务设置
    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST("/api/mobile/today/task/setting/")
    fun postTaskSetting(@Body fields: RequestBody): Deferred<HttpResponse<Any>>

    //音频专辑 同步接口
    @POST("/dky/app-api/ols/offline/audioSync")
    fun postAudioSync(@Body fields: RequestAudioSysnVO): Deferred<HttpResponse<Any>>

    //读书-获取最近的学习数据
    @GET("/dky/app-api/app-rds/xinyu/get-record")
    fun postStudyRecentListenList(@Query("page_size") offset: Int):
            Deferred<HttpResponse<RecentlyListenListBean>>

    //最新活动的排行榜
    @GET("/api/mobile/activity/list/")
    fun postStudyActivityRank(): Deferred<ActivityRankResponse>

    //活动排行详情排行
    @GET("/dky/app-api/jca/activity-detail/getCharts")
    fun postStudyActivityRankPoint(@Query("activityType") offset: Int):
            Deferred<HttpResponse<ArrayList<ActivityRankBean>>>

    //本平台贡献排行榜
    @GET("/api/mobile/devote/ranking/")
    fun postContributionList(@Query("type") offset: String, @Query("offset") search: Int, @Query("limit") limit: Int)
            : Deferred<HttpResponse<ArrayList<PlatformContributionBean>>>

    //学习卡片完成度
    @GET("/api/mobile/studyplan/user/completion/")
    fun postStudyPlanComplete(): Deferred<StudyCompletion>

    //提交电子书离线阅读进度
    @POST("/dky/app-api/ols/offline/commitEbookOfflineProgress")
    fun postEbookProgress(@Body fields: RequestAppEbookProgressOfflineSaveReqVO): Deferred<HttpResponse<Any>>

    //提交离线进度
    @POST("/dky/app-api/ols/offline/commitOfflineProgress")
    fun postArticleSync(@Body fields: RequestArticleSysnReqVO): Deferred<HttpResponse<Any>>

    //获取动态信息列表
    @GET("/api/mobile/task_system/")
    suspend fun postMineTaskList(@Query("limit") limit: Int,
                                 @Query("offset") offset: Int,
                                 @Query("status") status: Int):
            HttpResponse<HttpResponse<ArrayList<DiscoverTaskBean>>>

    //获取我参与的推荐
    @GET("/api/mobile/task_system/my/")
    suspend fun postMineTaskByUserList(@QueryMap data: HashMap<String, String>)
            : HttpResponse<HttpResponse<ArrayList<DiscoverTaskBean>>>

    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST
    fun postTaskSystem(@Url url: String, @Body fields: RequestBody): Deferred<HttpResponse<Any>>

    /**
     * This path sits at the host root, outside both the /api/mobile and /dky/app-api prefixes. The
     * leading slash means any path in the base URL is dropped.
     */
    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST("/student/today_task/")
    fun studentTodayTaskTick(@Body fields: RequestBody): Deferred<HttpResponse<Any>>

    //精读荣榜排行
    @GET("/api/mobile/studyplan/honor/roll/")
    fun getHonorRollList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<HttpResponse<List<HonorRollResponse>>>


    //金奖 银奖 铜奖 荣誉墙接口
    @GET("/api/mobile/studyplan/honor/roll/{planId}/")
    suspend fun getHonorRolls(
        @Path("planId") planId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): HonorRollResponse

    //    荣誉墙的验证方式
    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST("/api/mobile/check_ts/")
    fun postCheckTs(@Body fields: RequestBody): Deferred<HttpResponse<Any>>

    //专题勋章记录
    @GET("/special_medal/")
    fun getSpecialMedalList(): Deferred<MedalBean>


    //查询证书状态
    @GET("/api/KDTS-inter-core/online/learning/result/certificate/hasChain")
    fun getCertificateStatus(@Query("xxzzh") offset: String): Deferred<HttpResponse<Boolean>>


    /**
     * The full address comes from the caller, so this can reach a host other than the base URL.
     * Whatever that host returns is still parsed as AlertMsgBean.
     */
    @GET
    fun getDynamicServerDomain(@Url url: String): Deferred<AlertMsgBean>


    //    当前用户发起的提问
    @GET("/dky/app-api/ams/user-account-question-answer/get-my-question-list")
    fun getMyQuestionList():
            Deferred<HttpResponse<ArrayList<Any>>>

    @POST("/dky/app-api/rrp/app-recommend-purchase-ebook/getRecommendEbook")
    fun postRecommendEbook(@Body fields: RequestBody): Deferred<HttpResponse<PageResultAppRecommendPurchaseEbookRespVO>>
}
