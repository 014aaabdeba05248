package api

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.lorrovio.model.Notice
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** The study project's notice and nomination calls, on the app's Retrofit (the api_base_url host). */
object ApiClient {

    interface Service {
        /** A study plan's notices (the plan id is the keyword the notice list is opened with). */
        @GET("api/mobile/studyplan/note/")
        fun getNotices(@Query("studyplan") keyword: String): Deferred<Page<Notice>>

        /** Recommends oneself for a study activity (activity_id, nomination_reason). */
        @Headers("Content-Type: application/json", "Accept: application/json")
        @POST("api/mobile/studyplan/activity/user/nomination/")
        fun postSelfRecommend(@Body body: RequestBody): Deferred<HttpResponse<StudyDynamic>>
    }

    /** A list page as the server answers it. */
    class Page<T> {
        var count: Int = 0
        var results: List<T> = emptyList()
    }

    fun service(): Service = ApiService.getRetrofit().create(Service::class.java)
}
