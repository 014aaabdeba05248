/*
 * Pages through finished courses by passing the base class's offset and pageSize to
 * getFinishedCourses and returning the response's results as the page.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CompleteCourseViewModel : BaseListViewModel<CourseBean>() {
    override suspend fun fetchPage(): Deferred<List<CourseBean>> {
        return viewModelScope.async {
            // The offset is passed unchanged, with no conversion to a page number.
            ApiService.getRetrofit().create(StudyRoomApi3::class.java)
                .getFinishedCourses(offset, pageSize).await().results
        }
    }
}
