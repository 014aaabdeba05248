/*
 * A paged list of the courses that have update messages, using pageSize and offset from
 * BaseListViewModel. delMessage calls deleteNewMessage, the same call CourseMsgDetailsViewModel
 * uses, and posts the raw response to delResult.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.CourseMsgBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 课程消息: one row per course with updates, and the removal of a row.
 */
class CourseMsgViewModel : BaseListViewModel<CourseMsgBean>() {
    private val delResult = MutableLiveData<HttpResponse<Any>>()

    fun getDelResult(): MutableLiveData<HttpResponse<Any>> = delResult

    /**
     * Null results give an empty page, which ends the list.
     */
    override suspend fun fetchPage(): Deferred<List<CourseMsgBean>> = viewModelScope.async {
        ApiService.retrofit.create(StudyRoomApi3::class.java)
            .getCourseUpdateMessages(pageSize, offset).await().results ?: arrayListOf()
    }

    /**
     * postValue can be called from any thread. The loaded list is left as it is, so the observer
     * must drop the row.
     */
    fun delMessage(id: String) {
        launchUI {
            delResult.postValue(ApiService.retrofit.create(StudyRoomApi3::class.java).deleteNewMessage(id).await())
        }
    }
}
