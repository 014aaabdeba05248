/*
 * Loads the medal wall into medalData and share details into shareDetail, each request run through
 * the base class's coroutine launchers and published via postValue.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.my.CMSShareBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.MedalBean
import okhttp3.RequestBody

class MedalViewModel : BaseViewModel() {

    val cmsShareData: MutableLiveData<HttpResponse<CMSShareBean>> = MutableLiveData()

    val shareDetail = MutableLiveData<ShareDetailModel>()

    fun getCMSShareData(requestBody: RequestBody) {
        launch {
            // The request is built from fixed arguments only, and the response's data field alone
            // reaches shareDetail.
            val result = HttpService.commonApi.getShareDetailDataNew(
                "3",
                "",
                ""
            )
            shareDetail.postValue(result.data)
        }

    }

    val medalData by lazy { MutableLiveData<MedalBean>() }

    /**
     * 获取勋章墙
     */
    fun loadData(errorCallBack: (() -> Unit)?) {
        // Success posts the bean to medalData; on a request error only the optional callback runs,
        // so medalData keeps its previous value.
        launchWithError(block = {
            val bean = ApiService.retrofit.create(StudyRoomApi3::class.java).getMedal().await()
            medalData.postValue(bean)
        }, onRequestError = {
            errorCallBack?.invoke()
        })
    }


}
