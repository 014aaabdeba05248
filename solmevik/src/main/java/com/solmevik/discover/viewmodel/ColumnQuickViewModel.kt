/*
 * Loads quick-entry columns page by page for one keyword. fetchPage runs the service call in
 * viewModelScope, and BaseListViewModel supplies offset and pageSize, four per page here.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.viewModelScope
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.discover.model.RecommendColumn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ColumnQuickViewModel : BaseListViewModel<RecommendColumn>()  {
    override fun defaultPageSize() = 4
    var keyword=""
    /**
     * Call this before the first fetch; the id is sent as the keyword.
     */
    fun setQuickId(id: String) { keyword = id }
    override suspend fun fetchPage(): Deferred<ArrayList<RecommendColumn>> = viewModelScope.async {
       val result= ServiceFactory.createService().getQuickEntryDetail(keyword,offset,pageSize).await()
        val arrayList=ArrayList<RecommendColumn>()
        // Both nullable levels are forced, so a response without data or results throws inside the
        // async block.
        arrayList.addAll(result.data!!.results!!.toTypedArray())
        arrayList
    }
}
