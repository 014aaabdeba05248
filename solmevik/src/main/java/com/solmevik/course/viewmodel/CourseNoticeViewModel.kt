/*
 * Loads the notices of the course given by courseId through the course API and returns the
 * response's updates list as the page; courseId is read when the request is made, so it must be
 * set before fetchPage runs.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources3.CourseApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.course.model.CourseNotice
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * @desc 课程公告ViewModel
 */
class CourseNoticeViewModel : BaseListViewModel<CourseNotice>() {

    var courseId = ""

    override suspend fun fetchPage(): Deferred<List<CourseNotice>?> {
        return viewModelScope.async {
            val courseApi = ApiService.xtRetrofit.create(CourseApi::class.java)
            courseApi.getCourseNotice(courseId).await().updates
        }
    }
}
