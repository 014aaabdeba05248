/*
 * Fetches one periodical's detail by its id and exposes it as LiveData. The first read of
 * detailLiveData creates it and calls loadDetail, whose coroutine requests the detail, sets
 * termLiveData from the first term, then posts the detail itself.
 */
package com.solmevik.periodical.viewmodel

import androidx.lifecycle.MutableLiveData
import app.res3.PeriodicalApi
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.periodical.model.PeriodicalDetail

class PeriodicalDetailViewModel(id: String) : BaseViewModel() {

    val detailId: String = id

    val detailLiveData by lazy {
        MutableLiveData<PeriodicalDetail>().also {
            loadDetail()
        }
    }

    val termLiveData = MutableLiveData<Pair<Int, String>>()


    fun loadDetail() {
        launch {
            val response = ApiService.getRetrofit().create(PeriodicalApi::class.java)
                .getDetail(detailId).await()
            val detail = response.data
            val terms = detail.terms

            // termLiveData is set only when the first term has a value list with at least one
            // entry.
            if (!terms.isNullOrEmpty()) {
                detail.terms?.get(0)?.let {
                    if (it.value.isNotEmpty()) {
                        termLiveData.value = Pair(it.year, it.value[0])
                    }
                }
            }
            detailLiveData.postValue(detail)
        }
    }
}
