package app.resource2

import api.StudyApi
import com.solmevik.commonbusiness.net.ApiService
import retrofit2.Retrofit

/**
 * The study API of the home screens, created once on the app's Retrofit (its host is the
 * api_base_url setting). The callers reach it under several names; each is this one interface.
 */
object ApiHolder {

    private var built: Pair<Retrofit, StudyApi>? = null

    /** The interface on the current Retrofit (made again when the host setting changes). */
    private val studyApiInstance: StudyApi
        @Synchronized get() {
            val retrofit = ApiService.retrofit
            built?.takeIf { it.first === retrofit }?.let { return it.second }
            return retrofit.create(StudyApi::class.java).also { built = retrofit to it }
        }

    /** This holder, for the callers that reach the accessors through an instance or provider. */
    val instance: ApiHolder get() = this
    val apiProvider: ApiHolder get() = this

    @get:JvmName("apiProperty")
    val api: StudyApi get() = studyApiInstance
    @get:JvmName("studyApiProperty")
    val studyApi: StudyApi get() = studyApiInstance
    @get:JvmName("homeApiProperty")
    val homeApi: StudyApi get() = studyApiInstance
    @get:JvmName("searchApiProperty")
    val searchApi: StudyApi get() = studyApiInstance
    val articleApi: StudyApi get() = studyApiInstance

    fun api(): StudyApi = studyApiInstance
    fun getApi(): StudyApi = studyApiInstance
    fun studyApi(): StudyApi = studyApiInstance
    fun getStudyApi(): StudyApi = studyApiInstance
    fun getHomeApi(): StudyApi = studyApiInstance
    fun searchApi(): StudyApi = studyApiInstance
    fun getSearchApi(): StudyApi = studyApiInstance
    fun getSearchService(): StudyApi = studyApiInstance
    fun getUserApi(): StudyApi = studyApiInstance
    fun service(): StudyApi = studyApiInstance
    fun syncApi(): StudyApi = studyApiInstance
    fun xinyuApi(): StudyApi = studyApiInstance
    fun discoverApi(): StudyApi = studyApiInstance
    fun getDiscoverApi(): StudyApi = studyApiInstance
    fun recommendApi(): StudyApi = studyApiInstance
    fun activityApi(): StudyApi = studyApiInstance
    fun studyRoomApi(): StudyApi = studyApiInstance
    fun mediaApi(): StudyApi = studyApiInstance
    fun mp3Api(): StudyApi = studyApiInstance
}
