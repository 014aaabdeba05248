package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.UnderstandContributionBean

/**
 * 了解贡献值
 */
class UnderstandContributionViewModel : BaseViewModel() {

    /**
     * Created on first access and shared by every caller of getContributionLiveData.
     */
    private val liveData: MutableLiveData<UnderstandContributionBean> by lazy {
        MutableLiveData()
    }

    fun getContributionLiveData(): MutableLiveData<UnderstandContributionBean> {
        return liveData
    }

    fun loadData(type: String) {
        launchUI {
            val api = ApiService.retrofit.create(
                StudyRoomApi3::class.java
            )
            val response: HttpResponse<UnderstandContributionBean> =
                api.getContributionCommonData(type).await()
            // A failed response posts nothing, so observers keep their previous value and get no
            // error signal.
            if (response.isSuccess) {
                liveData.postValue(response.data)
            }
        }
    }

}
