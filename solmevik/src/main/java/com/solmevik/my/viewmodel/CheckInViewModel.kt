/*
 * Loads and submits check-in data through the repository inside launches from the base view model,
 * delivering results as LiveData. Loads update the shared checkInLiveData, while each member or
 * new check-in request returns its own fresh LiveData.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.my.model.CheckInDataBean
import com.solmevik.my.model.ComeonOtherResponse
import com.solmevik.my.repository.MyModelRepository

class CheckInViewModel : BaseViewModel() {

    private val repository = MyModelRepository()
    val checkInLiveData by lazy {
        MutableLiveData<CheckInDataBean>()
    }

    /**
     * On failure nothing is posted, so observers keep the last value, and only the optional
     * callback hears of the error.
     */
    fun getCheckInData(errorCallback:(() -> Unit)?) {
        launchWithError({
            checkInLiveData.postValue(repository.getCheckInData())
        },{
            errorCallback?.invoke()
        })
    }

    fun getSignMembers(): LiveData<ComeonOtherResponse> {
        val signMembers = MutableLiveData<ComeonOtherResponse>()
        launch({
            signMembers.postValue(repository.getCheckInMember())
        })
        return signMembers
    }

    fun postCheckInNew(): LiveData<CheckInDataBean> {
        // This local LiveData shadows the checkInLiveData field, so a new check-in never updates
        // the shared one.
        val checkInLiveData = MutableLiveData<CheckInDataBean>()
        launchWithError({
            checkInLiveData.postValue(repository.postCheckInData())
        },{
            // a failed check-in is reported as a null value
            checkInLiveData.postValue(null)
        })
        return checkInLiveData
    }

}
