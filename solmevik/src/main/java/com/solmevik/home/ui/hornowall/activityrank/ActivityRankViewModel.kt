/*
 * Loads the activity rank list for the shared list base: fetchPage starts a coroutine in
 * viewModelScope that awaits the home API's rank request and yields its activity list.
 */
package com.solmevik.home.ui.hornowall.activityrank

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.home.model.ActivityRank
import app.resource2.ApiHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ActivityRankViewModel : BaseListViewModel<ActivityRank>() {

    override suspend fun fetchPage(): Deferred<ArrayList<ActivityRank>> {
        val async = viewModelScope.async {
            ApiHolder.homeApi.postStudyActivityRank().await().activity
        }
        return async
    }

}
