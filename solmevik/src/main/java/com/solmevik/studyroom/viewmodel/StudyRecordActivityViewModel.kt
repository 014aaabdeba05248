package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.studyroom.StudyRoomApi2

/** The history screen's own state: clearing the records, and the flag that has its list reload. */
class StudyRecordActivityViewModel : BaseViewModel() {

    val refreshFlag = MutableLiveData<Boolean>()

    /** Turns the record pages to the joined projects. */
    val showJoinTab = MutableLiveData<Boolean>()

    fun clearStudyRecord() {
        launchUI {
            StudyRoomApi2.instance.api().deleteStudyRecords().await()
            refreshFlag.value = true
        }
    }
}
