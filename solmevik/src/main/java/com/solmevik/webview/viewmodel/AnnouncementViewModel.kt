/*
 * Holds the state for an announcement screen. Each fetch runs inside the base class's launch and
 * awaits an HttpService call. Results go to LiveData through postValue, which can be called from
 * any thread.
 */
package com.solmevik.webview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.AnnouncementBean
import com.solmevik.commonbusiness.model.lorrovio.NoticeInfoBean

class AnnouncementViewModel : BaseViewModel() {
    val announcementLiveData: MutableLiveData<AnnouncementBean> by lazy {
        MutableLiveData()
    }
    fun getData(ann_id: String) {
        launch {
            val res = HttpService.otherApi.getAnnouncementDetail(ann_id).await()
            // If the request fails, nothing is posted, so observers keep whatever value they last
            // received.
            if (res.isSuccess)
                announcementLiveData.postValue(res.data)
        }
    }


    val noticeInfoLiveData = MutableLiveData<NoticeInfoBean>()
    fun getNoticeInfoData(planid: String?) {
        launch {
            val res = HttpService.otherApi.getNoticeInfo(planid).await()

            // The whole response is posted without any success check, so observers must handle
            // failed results themselves.
            noticeInfoLiveData.postValue(res)
        }
    }
}
