package com.solmevik.home.ui.todaystudy.complete

import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.home.model.todaystudy.TodayTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The rows of today's "已完成" list, in one page from StudyApi.postStudyFinishList: a "签到打卡"
 * row once the user checked in today, then the finished tasks, each special's finished resources
 * and the finished column entries, as the answer gives them.
 */
class CompleteViewModel : BaseListViewModel<TodayTask>() {

    override suspend fun fetchPage(): Deferred<List<TodayTask>?> = viewModelScope.async {
        val answer = ApiHolder.studyApi().postStudyFinishList().await()
        val rows = ArrayList<TodayTask>()
        if (answer.checkin_status?.firstOrNull()?.has_checkin == true) {
            rows.add(TodayTask(name = "签到打卡", checkin_status = answer.checkin_status))
        }
        answer.task_system_status?.let { rows.addAll(it) }
        answer.special_status?.forEach { rows.addAll(it.resource_list) }
        answer.colum_status?.let { rows.addAll(it) }
        rows
    }
}
