/*
 * Submits a certification request body through the repository in a coroutine started by the base
 * `launch`, and posts the server response to `responseLiveData`.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.my.repository.MyModelRepository
import okhttp3.RequestBody

class CerificationViewModel: BaseViewModel() {

    private val repository = MyModelRepository()

    /**
     * Created on first access and holds only the latest submission response.
     */
    val responseLiveData by lazy {
        MutableLiveData<HttpResponse<Any>>()
    }

    // 提交认证数据
    fun loadData(body: RequestBody) {
        launch {
            val result = repository.applyMoocCertificate(body)
            responseLiveData.postValue(result)
        }
    }

}
