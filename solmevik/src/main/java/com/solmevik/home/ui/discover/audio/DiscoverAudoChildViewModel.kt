/*
 * Fetches album search results one page at a time for the base list view model and posts the
 * reported total album count alongside each page.
 */
package com.solmevik.home.ui.discover.audio

import androidx.lifecycle.MutableLiveData

import app.resource2.ApiHolder

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.SearchResultBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiscoverAudoChildViewModel : BaseListViewModel2<AlbumBean>() {

    /**
     * Search request body; page and page_size are overwritten on every fetch, while any other keys
     * stay as set.
     */
    var params = HashMap<String, String>()
    val countLiveData = MutableLiveData<String>()
    var page = 1

    override suspend fun fetchFlow(): Flow<List<AlbumBean>> = flow {
        // a refresh of the list starts again from the first page
        if (offset == 0) {
            page = 1
        }
        params["page"] = page.toString()
        params["page_size"] = pageSize.toString()
        val response = ApiHolder.getSearchApi().postSearchXinyuList(params)
        val data: SearchResultBean? = response.data
        if (data != null) {
            if ((data.album?.count) != null) {
                // The page advances only when the reply carries an album count, so a reply without
                // one makes the next fetch repeat the same page.
                page++
                countLiveData.postValue(data.album?.count.toString())
            }
        }
        val items = data?.album?.items
        // A null body or missing album emits an empty list.
        emit(items ?: emptyList())
    }

    override fun defaultPageSize(): Int {
        return 30
    }

    override fun initialOffset(): Int {
        return 0
    }
}
