package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.net.ApiService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The API interfaces, on the app's Retrofit for the current host.
 */
object HttpService {

    @get:JvmName("commonApiInstance")
    val commonApi: CommonApi
        get() = ApiService.getRetrofit().create(CommonApi::class.java)

    @JvmStatic
    fun getCommonApi(): CommonApi = commonApi

    /** The e-book detail page's recommended-purchase calls. */
    @get:JvmName("commonEQApiInstance")
    val commonEQApi: CommonEQApi
        get() = ApiService.getRetrofit().create(CommonEQApi::class.java)

    @JvmStatic
    fun getCommonEQApi(): CommonEQApi = commonEQApi

    /** The study room's calls (study lists and their resources). */
    val studyRoomApi: StudyRoomApi
        get() = ApiService.getRetrofit().create(StudyRoomApi::class.java)

    @get:JvmName("studyRoomApiEQInstance")
    val studyRoomApiEQ: StudyRoomApiEQ
        get() = ApiService.getEQRetrofit().create(StudyRoomApiEQ::class.java)

    @JvmStatic
    fun getStudyRoomApiEQ(): StudyRoomApiEQ = studyRoomApiEQ

    /** The articles' readings (mp3). */
    @get:JvmName("mp3ERQiApiInstance")
    val mp3ERQiApi: Mp3ERQiApi
        get() = ApiService.getRetrofit().create(Mp3ERQiApi::class.java)

    @JvmStatic
    fun getMp3ERQiApi(): Mp3ERQiApi = mp3ERQiApi

    /** The web pages' calls; some of them answer as RxJava observables. */
    val otherApi: OtherApi
        get() = ApiService.getRetrofit().newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(OtherApi::class.java)

    /** The course platform's calls (CourseRepository), on the same host. */
    val xtApi: XtApi
        get() = ApiService.xtRetrofit.create(XtApi::class.java)
}
