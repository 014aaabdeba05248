/*
 * Loads the content of a recommend screen from several backend calls and exposes each result
 * through its own LiveData for the UI to observe. Each loader starts a coroutine through launch,
 * calls a service and posts the response data. Several catalogue lists are fetched from a search
 * endpoint using a query map. The guess-like feed is paged through pageNum and accumulated in
 * resultsLiveData, manual recommendations arrive in manualLiveData, and mergedLiveData combines
 * the two with manual items first. initData triggers every loader once, while refreshData reloads
 * only those two feeds and resets the page to 1 before the feed request.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.recommend.api.RecommendApi
import app.service.ServiceFactory
import app.version.AppConfig
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.AnnouncementBean
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.pelrerel.PageResultMapInformationListVO
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.commonbusiness.model.search.yinpingResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.model.GuessLikeBean
import com.solmevik.discover.model.ManualRecommendBean
import com.solmevik.discover.model.QuickEntry
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.model.ResultBean
import com.solmevik.discover.model.TaskBean
import com.solmevik.discover.request.AiDigestRepository
import org.greenrobot.eventbus.EventBus
import app.user.UserManager

class RecommendViewModel : BaseViewModel() {

    private val recommendRepository = AiDigestRepository()
    /**
     * Next page of the guess-like feed to request; getRecommendSwitch advances it after a page
     * whose result is non-empty or null, and initData and refreshData reset it to 1.
     */
    var pageNum = 1
    val pageSize = 10
    private val defaultPageSize = 10

    /**
     * Both feed sources start with an empty list, so in-place clear and addAll calls have a list
     * to act on before any response arrives.
     */
    val manualLiveData: MutableLiveData<ArrayList<ManualRecommendBean>> by lazy {
        MutableLiveData<ArrayList<ManualRecommendBean>>().apply { value = ArrayList() }
    }
    val resultsLiveData: MutableLiveData<ArrayList<ResultBean>> by lazy {
        MutableLiveData<ArrayList<ResultBean>>().apply { value = ArrayList() }
    }
    val likeRecommendLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var bannerLiveData: MutableLiveData<BannerBean> = MutableLiveData()
        private set
    var announcementLiveData: MutableLiveData<List<AnnouncementBean>> = MutableLiveData()
        private set
    var quickEntryLiveData: MutableLiveData<List<QuickEntry>> = MutableLiveData()
        private set
    private var columnLiveData: MutableLiveData<List<RecommendColumn>> = MutableLiveData()
    var subjectColumnLiveData: MutableLiveData<List<RecommendColumn>> = MutableLiveData()
        private set
    var taskLiveData: MutableLiveData<TaskBean> = MutableLiveData()
        private set

    val courseLiveData: MutableLiveData<ArrayList<CourseBean>> = MutableLiveData()
    val ebookLiveData: MutableLiveData<ArrayList<EBookBean>> = MutableLiveData()
    val articleLiveData: MutableLiveData<ArrayList<ArticleBean>> = MutableLiveData()
    val albumLiveData: MutableLiveData<ArrayList<AlbumBean>> = MutableLiveData()
    var pageMapLiveData: MutableLiveData<PageResultMapInformationListVO> = MutableLiveData()
        private set
    var aiDigestLiveData: MutableLiveData<ArrayList<AiDigestBean>> = MutableLiveData()
        private set
    var errorLiveData: MutableLiveData<Exception> = MutableLiveData()
        private set

    private val countLiveData: MutableLiveData<Int> = MutableLiveData()
    private var randomIndex: Int = 0
    private var refreshCount: Int = 0
    
    // 混合后的数据
    val mergedLiveData: MediatorLiveData<ArrayList<ResultBean>> = MediatorLiveData()

    // 合并数据源
    init {
        // Registering both sources means a change to either list re-runs the merge, so the
        // combined order stays current no matter which response arrives first.
        mergedLiveData.addSource(manualLiveData) {
            mergeData()
        }
        mergedLiveData.addSource(resultsLiveData) {
            mergeData()
        }
    }
    
    /**
     * Reads the current value of both sources, treating a missing value as empty, and posts a new
     * list directly on the mediator. Example: manual [M1, M2] and results [R1 flagged manual, G1,
     * G2] give [M1', M2', G1, G2], where M1' and M2' are converted by toResultBean and R1 is
     * dropped.
     */
    private fun mergeData() {
        val manualList = manualLiveData.value ?: arrayListOf<ManualRecommendBean>()
        val resultList = resultsLiveData.value ?: arrayListOf<ResultBean>()
        
        // 从 resultList 中分离出非手动推荐的数据
        val guessLikeList = resultList.filter { !it.isManualRecommend }
        
        // 将手动推荐转为 ResultBean 格式
        val manualResultList = manualList.map { toResultBean(it) }
        
        // 合并：手动推荐在前，猜你喜欢在后
        val mergedList = ArrayList<ResultBean>().apply {
            addAll(manualResultList)
            addAll(guessLikeList)
        }
        
        // Assigned with value rather than postValue because mediator source callbacks are
        // delivered on the main thread.
        mergedLiveData.value = mergedList
    }
    
    // 加载手动推荐数据
    fun getManualRecommendation() {
        launch({
            val response = ServiceFactory.createService().getManualRecommendations().await()
            val dataList = response.data
            // A null or empty response clears the current list in place and posts that same list,
            // so the merge re-runs and any old manual items disappear.
            if (dataList.isNullOrEmpty()) {
                manualLiveData.value?.clear()
                manualLiveData.postValue(manualLiveData.value)
            } else {
                manualLiveData.postValue(dataList)
            }
        }, {
            // On failure the manual list is emptied the same way as for an empty response.
            manualLiveData.value?.clear()
            manualLiveData.postValue(manualLiveData.value)
        })
    }

    fun getMap() {
        launch({
            val quality = 2
            val curriculumModelId = 0
            // Always asks for the first page with fixed quality and curriculum model arguments.
            val response = ServiceFactory.createService().getKnowledgeMapPage(1, quality, curriculumModelId)
            pageMapLiveData.postValue(response.data)
        })
    }

    fun getMoocData() {
        launch({
            // Query for the top nine items ordered by descending view count; only sort_pid changes
            // with AppConfig.debugEnabled.
            val request = HashMap<String, String>().apply {
                put("page", 1.toString())
                put("page_size", 9.toString())
                put("ordering", "-view_count")
                put("process", 2.toString())
                if (!AppConfig.debugEnabled) {
                    put("sort_pid", "515")
                } else {
                    put("sort_pid", "139")
                }
                put("type", 2.toString())
            }
            val recomService = ApiService.getRetrofit().create(RecommendApi::class.java)
            val course = recomService.searchOfficialAccount(request).course
            // The course items are cast to a nullable ArrayList, so a missing course section posts
            // null.
            courseLiveData.postValue(course?.items as ArrayList<CourseBean>?)
        })
    }

    fun getNoticeData() {
        launch({
            val response: HttpResponse<List<AnnouncementBean>> = ServiceFactory.createService().getAnnouncements().await()
            announcementLiveData.postValue(response.data)
        })
    }

    fun getQuickEntries() {
        launch({
            val response: HttpResponse<List<QuickEntry>> =
                ServiceFactory.createService().getQuickEntries(1).await()
            quickEntryLiveData.postValue(response.data)
        })
    }

    /**
     * Loads one page of the guess-like feed. A 4002 response code clears login state, a null body
     * or an empty result page ends paging without advancing, and any other page either replaces
     * the list (page 1) or appends to it.
     */
    fun getRecommendSwitch() {
        launch({
            val response = ServiceFactory.createService().getGuessLikeList(pageNum, pageSize).await()
            if (response.code == 4002) {
                // The login-prohibited flag lets this block run only once; if the flag is already
                // set, a 4002 response posts nothing at all.
                if (!BaseRepository.isLoginProhibited()) {
                    BaseRepository.setLoginProhibited(true)
                    UserManager.clearUserInfo()
                    ResourceNavigator.clear()
                    // After clearing stored user info and the navigator, a login-state event with
                    // no user is broadcast and the feed is shown as switched off and empty.
                    EventBus.getDefault().post(UserLoginStateEvent(null))
                    likeRecommendLiveData.postValue(false)
                    resultsLiveData.value?.clear()
                    resultsLiveData.postValue(resultsLiveData.value)
                }
            } else if (response.data == null) {
                if (pageNum == 1) {
                    resultsLiveData.value?.clear()
                }
                likeRecommendLiveData.postValue(false)
                // Posting a fresh copy gives observers a new list object, separate from the one
                // this class keeps mutating in place.
                resultsLiveData.postValue(ArrayList(resultsLiveData.value ?: ArrayList()))
            } else {
                val data: GuessLikeBean? = response.data
                if (data != null) {
                    likeRecommendLiveData.postValue(data.like_recommend)
                    // An empty result list on page 1 clears the feed, and pageNum stays unchanged,
                    // so the next call asks for the same page again.
                    if (data.result != null && data.result?.isEmpty()!!) {
                        if (pageNum == 1) {
                            resultsLiveData.value?.clear()
                        }
                    } else {
                        // A null result also lands here: on page 1 the list is cleared and nothing
                        // is added, yet pageNum still advances.
                        if (pageNum == 1) {
                            resultsLiveData.value?.clear()
                            data.result?.let { resultsLiveData.value?.addAll(it) }
                        } else {
                            // 过滤掉手动推荐的数据
                            val pageSizeFilteredList = data.result?.filter { !it.isManualRecommend }
                            pageSizeFilteredList?.let { resultsLiveData.value?.addAll(it) }
                        }
                        // The next call asks for the next page.
                        pageNum += 1
                        if (!data.like_recommend && pageNum == 1) {
                            resultsLiveData.value?.clear()
                        }
                    }
                }
                resultsLiveData.postValue(ArrayList(resultsLiveData.value ?: ArrayList()))
            }
        }, { e ->
            likeRecommendLiveData.postValue(false)
            resultsLiveData.value?.clear()
            resultsLiveData.postValue(resultsLiveData.value)
        })
    }

    fun getSubjectAiData() {
        launch({
            // Column list requested with the fixed argument "0".
            var response = ServiceFactory.createService().getAiRecommendColumns("0").await()
            subjectColumnLiveData.postValue(response.data)
        })
    }

    /**
     * Clears the results first and posts an empty copy so the merged list drops old feed items
     * before new pages arrive.
     */
    fun refreshData() {
        randomIndex = (0..2).random()
        resultsLiveData.value?.clear()
        resultsLiveData.postValue(ArrayList(resultsLiveData.value ?: ArrayList()))
        getManualRecommendation()
        
        // pageNum must be reset before getRecommendSwitch runs so it requests page 1 and takes the
        // replace branch instead of appending.
        pageNum = 1
        getRecommendSwitch()
    }

    /**
     * 将 ManualRecommendBean 转换为 ResultBean
     */
    private fun toResultBean(manualBean: ManualRecommendBean): ResultBean {
        // Copies the shared display fields into a ResultBean and builds album_data from the same
        // id, title and picture, so album-style views can render a manual item.
        return ResultBean().apply {
            id = manualBean.id
            title = manualBean.title
            picture = manualBean.picture
            resource_type = manualBean.resourceType
            url = manualBean.url
            is_free = manualBean.isFree
            verified_active = manualBean.verifiedActive
            is_have_exam = manualBean.isHaveExam
            org = manualBean.org
            platform = manualBean.platform
            platform_zh = manualBean.platform_zh
            course_start_time = manualBean.course_start_time
            word_count = manualBean.wordCount
            writer = manualBean.writer
            // 构造 album_data
            album_data = AlbumBean().apply {
                id = manualBean.id
                album_title = manualBean.title
                play_count = manualBean.playCount
                include_track_count = manualBean.includeTrackCount
                cover_url_middle = manualBean.picture
            }
            // 标记为手动推荐
            isManualRecommend = true
        }
    }

    fun getAiDigestReCommendData() {
        launch({
            val response = recommendRepository.fetchAiDigest()
            aiDigestLiveData.postValue(response.data)
        }, { exception ->
            errorLiveData.postValue(exception)
        })
    }

    fun getArticleData() {
        launch({
            // Same query shape as getMoocData but with its own type and sort_pid values.
            val request = HashMap<String, String>().apply {
                put("page", 1.toString())
                put("page_size", 9.toString())
                put("ordering", "-view_count")
                if (!AppConfig.debugEnabled) {
                    put("sort_pid", "2063")
                } else {
                    put("sort_pid", "142")
                }
                put("type", 14.toString())
            }
            val recomService = ApiService.getRetrofit().create(RecommendApi::class.java)
            val response: SearchResultBean = recomService.searchOfficialAccount(request)
            val article = response.article
            articleLiveData.postValue(article?.items as ArrayList<ArticleBean>?)
        })
    }

    fun getAudioData() {
        launch({
            // Adds isAddTopData to the common query and uses the getEQRetrofit client and
            // searchXinyu, with the album list found under response.data.
            val request = HashMap<String, String>().apply {
                put("page", 1.toString())
                put("page_size", 9.toString())
                put("ordering", "-view_count")
                if (!AppConfig.debugEnabled) {
                    put("sort_pid", "2117")
                } else {
                    put("sort_pid", "1746")
                }
                put("type", 21.toString())
                put("isAddTopData", 0.toString())
            }
            val recomService = ApiService.getEQRetrofit().create(RecommendApi::class.java)
            val response: yinpingResponse = recomService.searchXinyu(request)
            val album = response.data?.album
            albumLiveData.postValue(album?.items as ArrayList<AlbumBean>?)
        })
    }

    fun getBanner() {
        launch({
            // getBanners is called without await, unlike the other HttpResponse calls here.
            val response: HttpResponse<BannerBean> = ServiceFactory.createService().getBanners(1)
            bannerLiveData.postValue(response.data)
        })
    }

    fun getEbookData() {
        launch({
            // The ebook query additionally sends not_top set to 1.
            val request = HashMap<String, String>().apply {
                put("page", 1.toString())
                put("page_size", 9.toString())
                put("ordering", "-view_count")
                if (!AppConfig.debugEnabled) {
                    put("sort_pid", "519")
                } else {
                    put("sort_pid", "89")
                }
                put("type", 5.toString())
                put("not_top", 1.toString())
            }
            val recomService = ApiService.getRetrofit().create(RecommendApi::class.java)
            val ebook = recomService.searchOfficialAccount(request).ebook
            ebookLiveData.postValue(ebook?.items as ArrayList<EBookBean>?)
        })
    }

    /**
     * Starts every loader in turn; each one opens its own launch block, so responses can arrive
     * and post in any order.
     */
    fun initData() {
        getBanner()
        getNoticeData()
        getQuickEntries()
        getSubjectAiData()
        getMap()
        getAiDigestReCommendData()
        getMoocData()
        getEbookData()
        getArticleData()
        getAudioData()
        // Resets the refresh counter and draws a new random index from 0 to 2 before the feeds
        // load.
        refreshCount = 0
        randomIndex = (0..2).random()
        getManualRecommendation()
        
        // As in refreshData, the page is reset before the feed request so the first call starts
        // from page 1.
        pageNum = 1
        getRecommendSwitch()
    }
}
