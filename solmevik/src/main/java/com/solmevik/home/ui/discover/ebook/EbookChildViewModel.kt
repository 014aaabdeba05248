/*
 * Builds each page of ebooks from two requests: a recommended-ebook POST and the official search
 * list driven by params. The two sources page separately, with page for the search and pageNo for
 * the recommendations, and both counters reset when the base offset is 0. Recommended items are
 * flagged isjiangou and appended after the search items. The search total is posted to
 * countLiveData.
 */
package com.solmevik.home.ui.discover.ebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import app.util.RequestBodies
import app.version.GsonHelper
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.EBookBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.RequestBody

class EbookChildViewModel : BaseListViewModel<EBookBean>() {
    var params: HashMap<String, String> = hashMapOf()
    var countLiveData = MutableLiveData<String>()
    /**
     * Search page number, advanced only when the search response carries a count.
     */
    var page=1
    private var defaultPageSize = 8

    override fun initialOffset(): Int = 0

    var pageNo = 1
    /**
     * Number of recommended items requested per page.
     */
    var pageSize2 = 2


    override suspend fun getData(): Deferred<List<EBookBean>> {
        // A fresh load at offset 0 restarts both counters.
        if (offset == 0) {
            page = 1
            pageNo = 1
        }
        params["page"] = page.toString()
        params["page_size"] = defaultPageSize.toString()
        return viewModelScope.async {
            val map: MutableMap<String, Any> = hashMapOf()
            map["pageNo"] = pageNo
            map["pageSize"] = pageSize2
            map["ordering"] = "sort_top"
            map["resourceType"] = 5
            // Missing sort keys are sent as the number 0 rather than as a string.
            map["sortPid"] = params["sort_pid"] ?: 0
            map["sortId"] = params["sort_id"] ?: 0
            val gson = GsonHelper.getInstance()
            val toJson = gson.toJson(map)
            val requestBody: RequestBody =
                RequestBodies.createJsonStringBody(toJson)
            // Null data or a null list counts as no recommendations, and null entries are dropped.
            val data = ApiHolder.getDiscoverApi().postRecommendEbook(requestBody).await().data?.list?.filterNotNull()

            if (data != null && data.size > 0) {
                // Advances only on a non-empty result, so an empty reply requests the same
                // recommended page next time.
                pageNo++
                for (con in data) {
                    con.isjiangou = true
                    con.jianGouID = con.id.toInt()
                }

            }
            val searchOfficial = ApiHolder.getSearchApi().getOfficialSearchList(params)
            val list2: MutableList<EBookBean> = mutableListOf()
            searchOfficial.ebook?.let {
                it.count?.let { count->
                    page++
                    countLiveData.postValue(it.count.toString())
                }
                it.items?.let { items -> list2.addAll(items) }
            }
            if(data!=null)
                list2.addAll(data)
            list2
        }

    }

    /**
     * Value given to the base class. The first load still sends page 1 with page_size 8 and pageNo
     * 1 with pageSize 2.
     */
    override fun defaultPageSize(): Int {
        return 30
    }
}
