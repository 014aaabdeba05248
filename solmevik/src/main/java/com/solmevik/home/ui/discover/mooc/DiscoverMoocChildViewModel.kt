/*
 * Loads course search results one page at a time for the list base class. getData writes page and
 * page_size into the shared params map, then fetches asynchronously. The page advances and the
 * total is posted only when the response carries a count.
 */
package com.solmevik.home.ui.discover.mooc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.StudyApi
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.SearchResultBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Pages through the course search results; the page number is kept here
 * and reset whenever the list is loaded from the start.
 */
class DiscoverMoocChildViewModel : BaseListViewModel<CourseBean>() {

    var params = HashMap<String, String>()

    val totalCount = MutableLiveData<String>()

    var page = 1

    override suspend fun getData(): Deferred<List<CourseBean>?> {
        val offset = offset

        // An offset of zero means the list is loading from the start, so the page counter restarts
        // at 1.
        if (offset == 0) {
            page = 1
        }

        params["page"] = page.toString()
        params["page_size"] = pageSize.toString()
        return viewModelScope.async {
            val api: StudyApi = ApiHolder.studyApi()
            val searchBean: SearchResultBean = api.getOfficialSearchList(params)
            val it = searchBean.course
            // Without a count, page stays the same, so the next call asks for that page again.
            if (it?.count != null) {
                page++
                totalCount.postValue(it.count.toString())
            }
            // Gives null when course or its items are absent.
            it?.items
        }
    }

    override fun defaultPageSize(): Int = 30

    override fun initialOffset(): Int = 0
}
