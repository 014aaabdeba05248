package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.ScoreDetail
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ScoreDetailViewModel : BaseListViewModel<ScoreDetail>() {

    var filter = ""

    override suspend fun fetchPage(): Deferred<List<ScoreDetail>> = viewModelScope.async {
        // Unlike the message lists, offset is sent as-is rather than as a page number. filter
        // applies to every page.
        ApiService.getRetrofit().create(StudyRoomApi3::class.java)
            .getScoreDetails(offset, pageSize, filter).await().user_score
    }
}
