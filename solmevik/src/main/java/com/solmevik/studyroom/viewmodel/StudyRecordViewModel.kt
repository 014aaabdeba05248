package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.studyroom.StudyRoomApi2
import com.solmevik.studyroom.model.StudyRecordBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The study history, a page of records from the learn-detail list per load. */
class StudyRecordViewModel : BaseListViewModel<StudyRecordBean>() {

    override suspend fun fetchPage(): Deferred<List<StudyRecordBean>?> = viewModelScope.async {
        StudyRoomApi2.instance.api().getStudyRecords(offset, pageSize).await().results
    }
}
