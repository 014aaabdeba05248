/*
 * Supplies update-log items to the shared list view model by requesting one page from the settings
 * API on each fetch.
 */
package com.solmevik.setting.viewmodel

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.setting.SettingApi
import com.solmevik.setting.model.UpdateLogItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateLogViewModel : BaseListViewModel2<UpdateLogItem>() {
    /**
     * The flow is cold, so no request is sent until it is collected; a null data field is emitted
     * unchanged.
     */
    override suspend fun fetchFlow(): Flow<List<UpdateLogItem>?> = flow {
        // Emits once per fetch: the data of the page currentPage names.
        emit(ApiService.retrofit.create(SettingApi::class.java).updateLogs(currentPage).data)
    }
}
