/*
 * Loads a page of the logged-in user's online messages and keeps those inside the time range
 * chosen by MyMsgActivity's current tab. BaseListViewModel supplies offset and pageSize and awaits
 * the Deferred that fetchPage returns.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.OnlineMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.user.UserManager

class OnlineMsgViewModel : BaseListViewModel<OnlineMsgBean>() {
    private val msgResult = MutableLiveData<HttpResponse<Any>>()

    fun getMsgResult(): MutableLiveData<HttpResponse<Any>> {
        return msgResult
    }

    override suspend fun fetchPage(): Deferred<ArrayList<OnlineMsgBean>> = viewModelScope.async {
        val resp = UserManager.getUserInfo()?.id?.toInt()?.let {
            val service = ApiService.getEQRetrofit().create(StudyRoomApi3::class.java)
            // Page numbers start at 1: offset 40 with pageSize 20 requests page 3.
            service.getOnlineMessages(pageSize, offset / pageSize + 1, it).await()
        }

        val data = ArrayList<OnlineMsgBean>()
        // No user, no id or no list yields an empty page.
        val list = resp?.list ?: return@async data

        val limit = when (MyMsgActivity.currentTab.value) {
            1 -> formatDaysAgo(7)
            2 -> formatDaysAgo(3)
            else -> ""
        }

        // 遇到早于所选时间范围的消息即停止
        for (item in list) {
            val createTime = item.createTime
            // Times compare as strings, so both need one sortable format; items after the break
            // are dropped even if newer.
            if (createTime != null && createTime < limit) break
            data.add(item)
        }
        data
    }
}
