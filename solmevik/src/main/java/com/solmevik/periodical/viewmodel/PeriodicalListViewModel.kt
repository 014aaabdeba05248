/*
 * Supplies pages of PeriodicalBean results to BaseListViewModel by querying the periodical list
 * API with keyword, page and order, plus the base class's offset and pageSize.
 */
package com.solmevik.periodical.viewmodel

import androidx.lifecycle.viewModelScope
import app.res3.PeriodicalApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.commonbusiness.net.ApiService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PeriodicalListViewModel : BaseListViewModel<PeriodicalBean>() {

    var keyword = ""

    var page = -1

    var order = ""

    override suspend fun getData(): Deferred<List<PeriodicalBean>> {
        return viewModelScope.async {
            val response = ApiService.getRetrofit().create(PeriodicalApi::class.java).getPeriodicalList(
                keyword,
                page,
                order,
                offset,
                pageSize
            ).await()

            val list = response.data
            // A null results list becomes an empty list, so the deferred result is never null.
            list.results ?: arrayListOf()
        }
    }

}
