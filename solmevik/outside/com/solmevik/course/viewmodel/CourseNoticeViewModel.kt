package com.solmevik.course.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources3.CourseApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.net.ApiService
import kotlinx.coroutines.async

/**
 * @desc 课程公告ViewModel
 */
class CourseNoticeViewModel : BaseListViewModel() {

    var courseId = ""

    override suspend fun fetchPage(): Any {
        return viewModelScope.async {
            val courseApi = ApiService.xtRetrofit.create(CourseApi::class.java)
            // Only the updates field is returned as the page. courseId must be set before
            // fetching.
            courseApi.getCourseNotice(courseId).await().updates
        }
    }
}
