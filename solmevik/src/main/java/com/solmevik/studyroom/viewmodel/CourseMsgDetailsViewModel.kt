/*
 * A paged list of one course's update messages, read from StudyRoomApi3 using courseId. It also
 * deletes a single message and posts the server's response to delResult. setCourseId must be
 * called before the first page loads, or the request goes out with an empty id.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.CourseMsgDetailBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The update messages of one course (CourseMsgDetailActivity), and the removal of one.
 */
class CourseMsgDetailsViewModel : BaseListViewModel<CourseMsgDetailBean>() {
    private var courseId = ""
    private val delResult = MutableLiveData<HttpResponse<Any>>()

    /**
     * A null id becomes "".
     */
    fun setCourseId(id: String?) {
        courseId = id ?: ""
    }

    fun getDelResult(): MutableLiveData<HttpResponse<Any>> = delResult

    /**
     * pageSize and offset come from BaseListViewModel. The second argument is always "", and null
     * results give an empty page.
     */
    override suspend fun fetchPage(): Deferred<List<CourseMsgDetailBean>> = viewModelScope.async {
        ApiService.retrofit.create(StudyRoomApi3::class.java)
            .getCourseUpdateDetail(courseId, "", pageSize, offset).await().results ?: arrayListOf()
    }

    /**
     * The response is posted unchanged and the loaded list is not touched. Removing the row is
     * left to whoever observes delResult.
     */
    fun delMessage(id: String) {
        launchUI {
            delResult.postValue(ApiService.retrofit.create(StudyRoomApi3::class.java).deleteNewMessage(id).await())
        }
    }
}
