/*
 * Fetches a note by resource id and deletes notes by id, handing each server reply to the screen
 * through LiveData. getNodeData and delNode each start a coroutine with the inherited launch,
 * build a StudyRoomApi3 proxy from the shared Retrofit, await the call and post the result to
 * noteData or delResult, which the getters expose.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.home.NoteBean
import com.solmevik.commonbusiness.model.studyroom.ShareSchoolCircleBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3

class NodeViewModel : BaseViewModel() {

    private val noteData = MutableLiveData<NoteBean>()
    private val shareData = MutableLiveData<ShareSchoolCircleBean>()
    private val delResult = MutableLiveData<HttpResponse<Any>>()


    fun getDelResult(): MutableLiveData<HttpResponse<Any>> {
        return delResult
    }


    fun getNodeData(resId: String) {
        launch({
            val newData = ApiService.getRetrofit().create(StudyRoomApi3::class.java).getNote(resId)
                .await()
            // postValue works off the main thread; if two posts land before delivery, observers
            // see only the last one.
            noteData.postValue(newData)
        }, {})
    }

    fun getNoteData(): MutableLiveData<NoteBean> {
        return noteData
    }

    fun delNode(id: String) {
        launch({
            val delData =
                ApiService.getRetrofit().create(StudyRoomApi3::class.java).deleteNote(id).await()
            delResult.postValue(delData)
        })
    }

    fun getShareData(): MutableLiveData<ShareSchoolCircleBean> {
        return shareData
    }

}
