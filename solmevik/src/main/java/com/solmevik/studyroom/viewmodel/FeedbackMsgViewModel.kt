/*
 * Loads one page of the signed-in user's feedback messages and keeps only those in the time range
 * of the tab selected in MyMsgActivity. The kept items come back through a Deferred started in
 * viewModelScope.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.FeedbackMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.user.UserManager

class FeedbackMsgViewModel : BaseListViewModel<FeedbackMsgBean>() {

    override suspend fun fetchPage(): Deferred<ArrayList<FeedbackMsgBean>> = viewModelScope.async {
        // With no user id no request is made, and the page comes back empty.
        val currentUser = UserManager.getUserInfo()?.id
        val feedbackMessages = currentUser?.let {
            val api = ApiService.getEQRetrofit().create(StudyRoomApi3::class.java)
                .getFeedbackMessages(
                    pageSize,
                    offset / pageSize + 1,
                    currentUser.toInt()
                ).await()
            api
        }
        // A missing response data or list returns an empty page.
        val dataList = feedbackMessages?.data?.list ?: return@async ArrayList()
        val list = ArrayList<FeedbackMsgBean>()
        var dateLabel = if (MyMsgActivity.currentTab.value == 1) formatDaysAgo(7) else "" //近一周
        if (MyMsgActivity.currentTab.value == 2) {
            dateLabel = formatDaysAgo(3) //近三天
        }

        // Messages are taken in order until the first one older than the selected range
        for (item in dataList) {
            val createTime = item.createTime

            // Items with a null createTime are always kept. For tabs other than 1 and 2 the label
            // is empty, so no time sorts below it and every item is kept.
            if (createTime != null && createTime < dateLabel) {
                break
            }
            list.add(item)
        }
        return@async list
    }

    val result = MutableLiveData<HttpResponse<Any>>()
}
