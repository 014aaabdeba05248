package com.solmevik.webview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel

/** What sharing a resource page shows, asked of the server by the resource's type and id. */
class ShareDetailViewModel : BaseViewModel() {
    private val shareDetailLiveData = MutableLiveData<ShareDetailModel>()

    fun getShareDetailLiveData(): LiveData<ShareDetailModel> = shareDetailLiveData

    fun getShareDetail(resourceType: String, resourceId: String) {
        launch {
            val response = HttpService.getCommonApi().getShareDetailDataNew("6", resourceType, resourceId)
            // A failed request posts nothing: the page keeps no share button.
            if (response.isSuccess) shareDetailLiveData.postValue(response.data)
        }
    }
}
