/*
 * Feeds pages of new resources, chosen by pageSize and offset, to BaseListViewModel.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.viewModelScope
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.discover.model.ResultBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class NewLineViewModel : BaseListViewModel<ResultBean>() {

    /**
     * A null response or null data yields an empty list instead of failing.
     */
    override suspend fun fetchPage(): Deferred<ArrayList<ResultBean>> = viewModelScope.async {
        ServiceFactory.createService().getNewResourceList(pageSize, offset).await()?.data ?: arrayListOf()
    }
}
