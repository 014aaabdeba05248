/*
 * Requests one page of integrals, sized by pageSize and starting at offset, and emits the response
 * results as one list.
 */
package com.solmevik.studyroom.viewmodel

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.IntegralApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IntegraViewModel : BaseListViewModel2<Any>() {
    override suspend fun fetchFlow(): Flow<List<Any>> = flow {
        emit(ApiService.getRetrofit().create(IntegralApiService::class.java)
            .getIntegrals(pageSize, offset)
            .await().results)
    }
}
