/*
 * Fetches the discover column list from the shared API, letting BaseRepository.requestHttp publish
 * the result into the given StateLiveData.
 */
package com.solmevik.home.ui.discover

import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.net.network.StateLiveData
import app.resource2.ApiHolder

class DiscoverRepository : BaseRepository() {
    suspend fun getDiscoverTabSort(data: StateLiveData<List<DiscoverTab>>) {
        requestHttp(suspend { ApiHolder.api.getColumnList() }, data)
    }
}
