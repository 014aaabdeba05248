package com.solmevik.home.ui.hornowall.talent

import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The talent list of the honour wall: one page of plans' honour rolls, each plan followed by the
 * users who finished it (TalentListFragment gives a plan a whole row, a user one of three columns).
 */
class TalentViewModel : BaseListViewModel<Any>() {

    override suspend fun fetchPage(): Deferred<List<Any>?> = viewModelScope.async {
        ApiHolder.homeApi.getHonorRollList(offset, pageSize).await().data
            ?.flatMap { plan -> listOf<Any>(plan) + plan.user_complate_info.orEmpty() }
    }
}
