/*
 * Loads a course's exam list by calling the course API with courseId and flattening every
 * chapter's sequentials into one list, each tagged with its chapter's display name. The same
 * response also supplies the course points, which are posted to coursePoint. Verification status
 * is fetched lazily: the first read of verifyStatus creates the LiveData and calls
 * loadCourseVerifyStatus, so courseId should be set before that first access.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources3.CourseApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.xuetang.VerifyStatusBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.course.model.SequentialBean
import com.solmevik.course.repository.CourseRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * @desc  课程考试ViewModel
 */
class CourseExamViewModel : BaseListViewModel<SequentialBean>() {

    val repository: CourseRepository by lazy { CourseRepository }

    /**
     * 当前课程Id
     */
    var courseId = ""

    val coursePoint = MutableLiveData<Int>()

    /**
     * 首次访问时拉取课程认证信息
     */
    val verifyStatus: MutableLiveData<VerifyStatusBean> by lazy { MutableLiveData<VerifyStatusBean>().also { loadCourseVerifyStatus() } }


    /**
     * 拉取当前课程的考试列表
     */
    override suspend fun fetchPage(): Deferred<List<SequentialBean>?> {
        return viewModelScope.async {
            val courseApi = ApiService.xtRetrofit.create(CourseApi::class.java)
            val response = courseApi.getCourseExams(courseId).await()
            coursePoint.postValue(response.course_point)
            val chapterList = response.chapters
            val itemList = arrayListOf<SequentialBean>()
            // Chapter order is kept; for example, chapter A with two sequentials and chapter B
            // with one give three items, the first two tagged with A's name.
            chapterList.forEach { chapter ->
                chapter.sequentials.forEach { item ->
                    item.parentDisplayName = chapter.display_name
                }
                itemList.addAll(chapter.sequentials)
            }
            itemList
        }
    }

    /**
     * 拉取课程认证信息
     */
    fun loadCourseVerifyStatus() {
        launchUI {
            val response = repository.getCourseVerifyStatus(courseId)
            // A null data field leaves verifyStatus unchanged, so observers get no update instead
            // of a null value.
            response.data?.apply {
                verifyStatus.postValue(this)
            }
        }
    }
}
