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

class DiscoverAlreadygetTaskViewModel : BaseListViewModel<DiscoverTaskBean>(){
    private val repository = TabSortRepository()
    private val resultLiveData by lazy { MutableLiveData<HttpResponse<Any>>() }

    var params = HashMap<String,String>()


    /**
     * Passes 1 where the history list passes 2. pageSize and offset page the request, and
     * viewModelScope cancels it with the view model.
     */
    override suspend fun fetchPage(): Deferred<List<DiscoverTaskBean>> {
        return viewModelScope.async {
            ServiceFactory.createService().getMyDiscoverTasks(1,pageSize,offset).await().data.results
        }
    }

}
