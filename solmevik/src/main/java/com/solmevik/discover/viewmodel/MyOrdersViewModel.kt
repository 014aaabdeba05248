/*
 * Fetches the subscribed columns once getOrdersData is called and publishes them through columns.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.discover.model.RecommendColumn

/**
 * 我的订阅列表
 */
class MyOrdersViewModel : BaseViewModel() {

    val columns = MutableLiveData<List<RecommendColumn>>()

    fun getOrdersData() {
        launch {
            // Requested with the fixed argument "1". postValue delivers the data to observers on
            // the main thread.
            val result = ServiceFactory.createService().getSpecialSubscribeList("1").await().data
            columns.postValue(result)
        }
    }
}
