/*
 * Provides pages of talent entries for one plan as a flow, using the planId that the detail
 * fragment sets.
 */
package com.solmevik.home.ui.hornowall.talent

import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TalentDetailViewModel : BaseListViewModel2<Any>() {
    var planId = ""
    override suspend fun fetchFlow(): Flow<List<Any>?> {
        return flow {
            val response = ApiHolder
                    .api
                    .getHonorRolls(planId, offset, pageSize)
            // Each page request emits the response's user_complate_info once, and that value may
            // be null.
            emit(response.user_complate_info)
        }
    }
}
