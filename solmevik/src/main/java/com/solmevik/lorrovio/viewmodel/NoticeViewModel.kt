/*
 * Supplies notices to a shared list view model by fetching them from the API, filtered by keyword.
 */
package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.lorrovio.model.Notice
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class NoticeViewModel : BaseListViewModel<Notice>() {

    /**
     * Read when each fetch starts, so change it before the next load.
     */
    var keyword = ""

    override suspend fun fetchPage(): Deferred<List<Notice>> =
        viewModelScope.async {
            ApiClient.service().getNotices(keyword).await().results
        }

}
