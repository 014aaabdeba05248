/*
 * Loads a tournament ranking for one battle page by page through BaseListViewModel, whose pageSize
 * and offset shape each request. battleId must be set before the first fetch. When offset is 0 the
 * whole response data is also posted on the default EventBus, so listeners hear about it once per
 * reload.
 */
package com.solmevik.battle.viewModel

import androidx.lifecycle.viewModelScope
import app.res.BattleApi
import com.solmevik.battle.model.EventData
import com.solmevik.battle.model.RankDeatilsBean
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.net.ApiService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus

class GameRankListViewModel : BaseListViewModel<RankDeatilsBean.RankListBean>() {
    var battleId: String? = null

    override suspend fun fetchPage(): Deferred<ArrayList<RankDeatilsBean.RankListBean>> {
        return viewModelScope.async {
            val response = ApiService.getRetrofit().create(BattleApi::class.java)
                .fetchRankDetails(battleId!!, pageSize, offset)
            if (response.data != null && offset == 0) {//每次重新加载时更新ui,只更新一次，否则循环更新
                EventBus.getDefault().post(EventData(response.data))
            }
            response.data!!.tournament_rank_list
        }
    }

    /**
     * Reports the base class's paging offset; 0 means the next fetch posts the EventBus event.
     */
    fun currentOffset(): Int = offset
}
