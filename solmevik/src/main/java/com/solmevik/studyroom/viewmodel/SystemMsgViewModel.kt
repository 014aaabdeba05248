/*
 * Loads system messages one page at a time and deletes single messages through the study room API.
 * fetchPage asks for a page by the base class's pageSize and offset, then trims it to a date
 * window picked from MyMsgActivity's current tab. deleteMessage hands the raw server reply to
 * observers of deleteResult.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.MsgRespose
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 系统消息ViewModel
 */
class SystemMsgViewModel : BaseListViewModel<SystemMsgBean>() {

    // 删除结果
    val deleteResult = MutableLiveData<HttpResponse<Any>>()

    override suspend fun fetchPage(): Deferred<ArrayList<SystemMsgBean>> {
        return viewModelScope.async {
            val api = ApiService.retrofit.create(StudyRoomApi3::class.java)
            // pageSize and offset come from BaseListViewModel, which decides which page this call
            // fetches.
            val response: MsgRespose<SystemMsgBean> = api.getSystemMessages(pageSize, offset).await()
            // A null results list yields an empty page without applying the date filter.
            val data: ArrayList<SystemMsgBean> = response.results ?: return@async arrayListOf()
            //根据tab7天或者3天
            var endTime = ""
            // Tab 1 keeps the last 7 days and tab 2 the last 3; any other tab leaves endTime
            // unset.
            if (MyMsgActivity.currentTab.value == 1)
                endTime = formatDaysAgo(7)
            if (MyMsgActivity.currentTab.value == 2)
                endTime = formatDaysAgo(3)
            data.apply {
                val result = arrayListOf<SystemMsgBean>()
                forEach {
                    // A message with no created_time is always kept, whatever the cutoff.
                    it.created_time?.let { createdTime ->
                        //早于截止日期，结束
                        if (createdTime < endTime)
                            // Dates are compared as strings, and the first message older than the
                            // cutoff ends the page, so every later message is dropped too.
                            return@async result
                    }
                    result.add(it)
                }
                return@async result
            }
        }
    }

    fun deleteMessage(id: String) {
        launchUI {
            val api = ApiService.retrofit.create(StudyRoomApi3::class.java)
            val response = api.deleteSystemMessage(id).await()
            // The response is posted whether or not it reports success, so observers must check it
            // themselves.
            deleteResult.postValue(response)
        }
    }
}
