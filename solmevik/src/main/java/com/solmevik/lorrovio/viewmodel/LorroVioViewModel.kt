package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.StudyPlanApi
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.model.my.CMSShareBean
import okhttp3.RequestBody

/** A study plan's detail, loaded by the plan's id, its check-in reminder and its share address. */
class LorroVioViewModel : BaseViewModel() {

    val studyPlanDetail = MutableLiveData<StudyPlanDetailBean>()
    val checkinRemindResult = MutableLiveData<HttpResponse<Any>>()

    fun loadStudyPlanDetail(id: String) {
        launchRequest {
            studyPlanDetail.postValue(StudyPlanApi.getStudyPlanService().getNewStudyPlanDetail(id).await())
        }
    }

    /** Turns the plan's check-in reminder on or off (JSON body: studyplan_id, is_active). */
    fun updateCheckinRemind(body: RequestBody) {
        launchRequest {
            checkinRemindResult.postValue(StudyPlanApi.getStudyPlanService().postSubscribeCheckinRemind(body).await())
        }
    }

    /** The share address and invitation of a resource (JSON body: source_type, source_id). */
    fun getShareInfo(body: RequestBody): LiveData<HttpResponse<CMSShareBean>?> {
        val shareInfo = MutableLiveData<HttpResponse<CMSShareBean>?>()
        launchRequest {
            shareInfo.postValue(HttpService.commonApi.getCMSShareData(body))
        }
        return shareInfo
    }
}
