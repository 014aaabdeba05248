package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.ContributionTaskBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ContributeTaskViewModel : BaseListViewModel<ContributionTaskBean>() {
    override suspend fun fetchPage(): Deferred<List<ContributionTaskBean>> {
        return viewModelScope.async {
            // No offset or page size is sent, so every fetch requests the same task list.
            ApiService.getRetrofit().create(StudyRoomApi3::class.java)
                .getContributionTasks().await().data!!
        }
    }
}
