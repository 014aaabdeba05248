/*
 * Loads, page by page, the comments for targetId through the base list view model, using its
 * pageSize and offset. When the first page is requested, fetchPage also calls fetchCommentDynamic,
 * which requests the comment activity detail for the same id and posts it to dynamicLiveData. That
 * detail request runs through launchRequest and is not part of the returned Deferred, so the page
 * result does not carry it.
 */
package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.StudyPlanApi
import app.binding4.DynamicDetailBinding
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.lorrovio.model.ItemComment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.studyplan.StudyPlanService

// 评论列表
class  CommendListViewModel : BaseListViewModel<ItemComment>() {
    var targetId: String = ""

     var listener : DynamicDetailBinding? = null

    val dynamicLiveData : MutableLiveData<StudyDynamic> = MutableLiveData()

    override suspend fun fetchPage(): Deferred<List<ItemComment>> {
        val ret = viewModelScope.async {
            // The comment dynamic is requested only when offset is 0. The comments page below is
            // fetched in every case.
            if (offset==0) {
                fetchCommentDynamic(targetId)
            }
            return@async  ApiService.getRetrofit()
                .create(StudyPlanService::class.java)
                .getComments(targetId, pageSize, offset)
                .await().results.orEmpty()
        }
        return ret
    }

    /**
     * Also callable on its own to reload the detail for any id; postValue lets the result be set
     * from a background thread.
     */
    fun fetchCommentDynamic(id: String) {
        launchRequest {
            val data = StudyPlanApi.getStudyPlanService().getCommentActivityDetail(id).await()
            dynamicLiveData.postValue(data)
        }
    }

}
