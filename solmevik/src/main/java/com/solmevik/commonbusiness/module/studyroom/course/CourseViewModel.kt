/*
 * Loads one page of courses for a paged list, starting the request in viewModelScope and returning
 * it as a Deferred, using the current offset and pageSize.
 */
package com.solmevik.commonbusiness.module.studyroom.course

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.CourseBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CourseViewModel(val folderId: String? = "") : BaseListViewModel<CourseBean>() {

    override suspend fun fetchPage(): Deferred<List<CourseBean>?> {
        // Both a null and an empty folderId take the study room branch, so the default "" lists
        // all study room courses, not one folder's.
        if (!folderId.isNullOrEmpty()) {
            return viewModelScope.async {
                return@async HttpService.studyRoomApi.getFolderContentWithId(folderId, "2", offset, pageSize)
                        .await().course?.items
            }
        } else {
            return viewModelScope.async {
                return@async HttpService.studyRoomApi.getStudyRoomCourse(offset, pageSize).await().results
            }
        }
    }
}
