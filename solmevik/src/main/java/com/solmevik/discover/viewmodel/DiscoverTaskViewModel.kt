/*
 * Supplies pages of task items to the list logic of BaseListViewModel, which provides pageSize and
 * offset. It also holds a repository, a lazily created LiveData and a mutable string map.
 */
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

class DiscoverTaskViewModel : BaseListViewModel<DiscoverTaskBean>() {
    val discoverRequest = TabSortRepository()
    val taskLiveData by lazy { MutableLiveData<HttpResponse<Any>>() }

    var params = HashMap<String, String >()

    /**
     * Starts the request in viewModelScope and returns the Deferred without awaiting it. The page
     * is the inner data list of the response's data, and both levels are asserted non-null.
     */
    override suspend fun fetchPage(): Deferred<List<DiscoverTaskBean>> = viewModelScope.async {
        ServiceFactory.createService().getTaskSystemList(pageSize, offset).await().data!!.data!!
    }
}
