/*
 * Sends a make-up check-in request body to the server and hands the raw HttpResponse to observers
 * through resultData.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import network.MyApiService
import okhttp3.RequestBody

class MakeUpCheckinViewModel : BaseViewModel() {

    val resultData by lazy { MutableLiveData<HttpResponse<Any>>() }

    fun postData(body: RequestBody) {
        //启动协程请求数据
        launch {
            // Each call creates a new MyApiService from the shared Retrofit instance, and the
            // awaited response is posted from the coroutine.
            resultData.postValue(
                ApiService.getRetrofit().create(MyApiService::class.java)
                    .postMakeUpCheckin(body)
                    .await()
            )
        }
    }
}
