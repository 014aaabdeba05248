package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.MutableLiveData
import api.StudyPlanApi
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean

/** A study plan's detail, loaded by the plan's id. */
class LorroVioViewModel : BaseViewModel() {

    val studyPlanDetail = MutableLiveData<StudyPlanDetailBean>()

    fun loadStudyPlanDetail(id: String) {
        launchRequest {
            studyPlanDetail.postValue(StudyPlanApi.getStudyPlanService().getNewStudyPlanDetail(id).await())
        }
    }
}
