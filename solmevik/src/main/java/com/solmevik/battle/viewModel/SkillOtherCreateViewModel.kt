/*
 * Gives BaseListViewModel2 a flow that requests one page from fetchOngoingTournaments using the
 * base's offset and pageSize, then emits that page's results list once per collection.
 */
package com.solmevik.battle.viewModel

import app.res.BattleApi
import com.solmevik.battle.model.SkillInfo
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.net.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SkillOtherCreateViewModel : BaseListViewModel2<SkillInfo>() {

    override suspend fun fetchFlow(): Flow<List<SkillInfo>> = flow {
        val response = ApiService.getRetrofit().create(BattleApi::class.java)
            .fetchOngoingTournaments(offset, pageSize)
        emit(response.data!!.results)
    }
}
