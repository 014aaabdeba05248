package com.solmevik.discover.column

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.discover.model.RecommendColumn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.service.ServiceFactory

class ColumnAllViewModel : BaseListViewModel<RecommendColumn>() {
    /**
     * Four columns are requested per page.
     */
    override fun defaultPageSize() = 4

    override suspend fun fetchPage(): Deferred<ArrayList<RecommendColumn>> {
        return viewModelScope.async {
            val response = ServiceFactory.createService().getRecommendIndex(offset, pageSize).await()
            val data = ArrayList<RecommendColumn>()
            // A null response or data throws inside the async block, so the returned Deferred
            // completes with that error.
            data.addAll(response?.data!!)
            data
        }
    }
}
