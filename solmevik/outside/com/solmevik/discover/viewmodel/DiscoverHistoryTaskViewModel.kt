package com.solmevik.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.request.TabSortRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 过往记录
 */
class DiscoverHistoryTaskViewModel : BaseListViewModel<DiscoverTaskBean>(){
    private val repository = TabSortRepository()
    private val resultLiveData by lazy { MutableLiveData<HttpResponse<Any>>() }

    var params = HashMap<String,String>()


    /**
     * Same request as the already-got list, but with 2 instead of 1. It runs in viewModelScope, so
     * clearing the view model cancels it.
     */
    override suspend fun fetchPage(): Deferred<List<DiscoverTaskBean>> {
        return viewModelScope.async {
            ServiceFactory.createService().getMyDiscoverTasks(2,pageSize,offset).await().data.results
        }
    }

}
