/*
 * Holds two LiveData fed by CourseApi calls. loadAppraiseList fills the score list from the
 * response's data, and postAppraise publishes the whole response of a submit. Both fields are
 * private and exposed read-only through the getters, so only this class writes them.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources3.CourseApi
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.course.model.CourseScoreBean
import okhttp3.RequestBody

/**
 * The course mark page: the rating categories of a resource type, and the answer to the
 * submitted marks.
 */
class CourseScoreViewModel : BaseViewModel() {

    private val scoreList = MutableLiveData<ArrayList<CourseScoreBean>?>()
    private val submitResult = MutableLiveData<HttpResponse<Any>>()

    /**
     * A getter, so each use creates a fresh CourseApi from the current Retrofit instance instead
     * of keeping one.
     */
    private val courseApi get() = ApiService.getRetrofit().create(CourseApi::class.java)

    fun loadAppraiseList(resourceType: String) {
        launch {
            scoreList.value = courseApi.getAppraiseList(resourceType).await().data
        }
    }

    fun getScoreList(): LiveData<ArrayList<CourseScoreBean>?> = scoreList

    fun getSubmitResult(): LiveData<HttpResponse<Any>> = submitResult

    fun postAppraise(body: RequestBody) {
        launch {
            submitResult.value = courseApi.postAppraise(body).await()
        }
    }
}
