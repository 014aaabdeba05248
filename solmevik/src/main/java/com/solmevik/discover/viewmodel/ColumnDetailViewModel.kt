/*
 * Keeps the page counters (starting at page 1, ten per page), a lazily built repository and two
 * LiveData holders for one resource id; callers fill detailData and contentList.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.request.TabSortRepository

class ColumnDetailViewModel(var resId: String) : BaseViewModel() {
    var pageNo: Int = 1
    var pageSize: Int = 10
    private val requestService:TabSortRepository by lazy {
        TabSortRepository()
    }
    val detailData = MutableLiveData<RecommendContentBean>()
    /**
     * Starts as an empty list, so observers never read null.
     */
    val contentList = MutableLiveData<ArrayList<RecommendContentBean.DataBean>>().apply {
        value = ArrayList()
    }
}
