/*
 * Loads and submits user settings through the SettingApi Retrofit service and publishes the
 * results as LiveData. getData fills userDataLiveData and postData fills postDataLiveData. Both
 * calls send any exception to the shared errorLiveData, so observers cannot tell from that
 * LiveData alone which call failed.
 */
package com.solmevik.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.setting.UserSettingBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.setting.SettingApi
import okhttp3.RequestBody

class UserSettingViewModel : BaseViewModel() {
    /**
     * The lazy delegate creates this LiveData only when userDataLiveData is first read.
     */
    private val userDataLazy = lazy { MutableLiveData<UserSettingBean>() }
    val userDataLiveData by userDataLazy

    var errorLiveData = MutableLiveData<Exception>()

    private val postDataLazy = lazy { MutableLiveData<UserSettingBean>() }
    val postDataLiveData by postDataLazy


    fun getData() {
        launchRequestWithError(
           {
               val userSettingResponse =
                   ApiService.retrofit.create(SettingApi::class.java)
                       .getUserSetting()
                       .await()
               // A response that is not a success posts nothing to any LiveData, so observers get
               // no update for it.
               if (userSettingResponse.isSuccess) {
                   userDataLiveData.postValue(userSettingResponse.data)
               }
           },
            {
                errorLiveData.postValue(it)
            })
    }

    fun postData(body: RequestBody) {
        launchRequestWithError(
           {
               val userSettingResponse =
                   ApiService.retrofit.create(SettingApi::class.java)
                       .postUserSetting(body)
                       .await()
               if (userSettingResponse.isSuccess) {
                   postDataLiveData.postValue(userSettingResponse.data)
               }
           },
            {
                errorLiveData.postValue(it)
            })
    }
}
