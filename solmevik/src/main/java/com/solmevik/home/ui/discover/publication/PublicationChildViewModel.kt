/*
 * Pages through publication search results, keeping a 1-based page counter alongside the base
 * list's offset. Each fetch writes page and page_size into the shared query map, queries in
 * viewModelScope, and returns the kanwu items or null, posting the total count as text.
 */
package com.solmevik.home.ui.discover.publication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.PublicationBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PublicationChildViewModel : BaseListViewModel<PublicationBean>() {
    var page = 1
    var queryParams = HashMap<String, String>()
    val totalCount = MutableLiveData<String>()
    override fun initialOffset(): Int {
        return 0
    }

    override fun defaultPageSize(): Int {
        return 30
    }

    override suspend fun fetchPage(): Deferred<List<PublicationBean>?> {
        // An offset of 0 means a fresh load, so numbering restarts at page 1 instead of continuing
        // from earlier fetches.
        if (offset == 0) page = 1
        queryParams["page"] = page.toString()
        queryParams["page_size"] = pageSize.toString()
        // The request is started in viewModelScope; the caller awaits the result
        return viewModelScope.async {
            ApiHolder.getHomeApi().getOfficialSearchList(queryParams).let {
                it.kanwu?.apply {
                    // The counter only advances when kanwu is present, so an empty response
                    // repeats the same page next time.
                    page += 1
                    totalCount.postValue(count.toString())
                }
                it.kanwu?.items
            }
        }
    }
}
