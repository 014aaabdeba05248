/*
 * Fetches pages of interaction messages, cutting each page by the tab chosen in MyMsgActivity, and
 * deletes a message by id, posting the server response to deleteResult.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class InteractionMsgViewModel : BaseListViewModel<InteractionMsgBean>() {

    // 删除留言的结果
    val deleteResult = MutableLiveData<HttpResponse<Any>>()

    override suspend fun fetchPage(): Deferred<ArrayList<InteractionMsgBean>> = viewModelScope.async {
        val apiServer = ApiService.retrofit.create(StudyRoomApi3::class.java)
        val resultCommon = apiServer.getInteractionMessages(pageSize, offset).await()
        val dataList = resultCommon.results
        val tempList = arrayListOf<InteractionMsgBean>()
        dataList?.let {
            // Tab 1 keeps the last 7 days and tab 2 the last 3; any other value, null included,
            // gives an empty cutoff that turns filtering off.
            val filterTime = when (MyMsgActivity.currentTab.value) {
                1 -> formatDaysAgo(7)
                2 -> formatDaysAgo(3)
                else -> ""
            }
            for (data in dataList) {
                // 按照当前选中的tab筛选，遇到早于筛选时间的消息即停止
                val createdTime = data.created_time
                // Times compare as strings; a message without created_time is kept, and the first
                // older one ends the loop, dropping the rest of the page.
                if (!filterTime.isNullOrEmpty() && createdTime != null && createdTime < filterTime) {
                    break
                }
                tempList.add(data)
            }
        }
        tempList
    }

    // 删除留言
    fun deleteMessage(id: String) {
        // The response is posted as is, so observers of deleteResult must inspect it for success.
        launch {
            val responseBean = ApiService.retrofit.create(StudyRoomApi3::class.java)
                .deleteInteractionDetail(id).await()
            deleteResult.postValue(responseBean)
        }
    }
}
