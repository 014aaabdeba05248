/*
 * Supplies pages of recommended content for one category to the shared list view model, requesting
 * each page from the service with the current category, offset and page size.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.viewModelScope
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.discover.model.RecommendContentBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class RecommendLookMoreViewModel : BaseListViewModel<RecommendContentBean.DataBean>() {
    /**
     * Empty until setCategory is called; fetchPage reads it at request time.
     */
    private var category = ""

    override suspend fun fetchPage(): Deferred<List<RecommendContentBean.DataBean>> {
        return viewModelScope.async {
            // The first request sends offset 1 and page size 20, from the overrides below.
            ServiceFactory.createService().getRecommendContentDeferred(category, offset, pageSize).await().data
        }
    }
    override fun defaultPageSize(): Int {
        return 20
    }
    override fun initialOffset(): Int {
        return 1
    }

    fun getCategory(): String {
        return this.category
    }

    fun setCategory(category: String) {
        this.category = category
    }
}
