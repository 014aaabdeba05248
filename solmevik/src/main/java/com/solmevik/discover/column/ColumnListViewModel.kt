/*
 * Fetches share details for one resource and hands them to the UI: getShareData starts a
 * coroutine, emits the single API result through a flow and posts it into a LiveData that is
 * returned at once.
 */
package com.solmevik.discover.column

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import kotlinx.coroutines.flow.flow

class ColumnListViewModel :BaseViewModel(){

    fun getShareData(resourceId :String) : LiveData<ShareDetailModel> {
        val shareDate :MutableLiveData<ShareDetailModel> = MutableLiveData()
        launch {
            flow {
                emit(HttpService.commonApi.getShareDetailDataNew("6",
                    "17",resourceId).data)
            }.collect {
                // postValue lets the value be delivered from whichever thread the coroutine
                // collects on.
                shareDate.postValue(it)
            }
        }
        // Observers get nothing until the request completes and postValue runs.
        return shareDate
    }

}
