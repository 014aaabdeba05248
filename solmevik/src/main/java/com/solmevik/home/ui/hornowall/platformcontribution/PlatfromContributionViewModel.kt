/*
 * Loads pages of platform contribution entries for the ranking type set by the fragment.
 */
package com.solmevik.home.ui.hornowall.platformcontribution

import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.home.model.honorwall.PlatformContributionBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PlatfromContributionViewModel : BaseListViewModel<PlatformContributionBean>() {
	var rankType = "1"

	var params = HashMap<String, String>()

	/**
	 * Runs the request in viewModelScope and returns the response's data field, which may be null.
	 * The offset and pageSize come from the base list view model.
	 */
	override suspend fun fetchPage(): Deferred<ArrayList<PlatformContributionBean>?> {
		return viewModelScope.async {
			val response = ApiHolder
					.api
					.postContributionList(rankType, offset, pageSize)
					.await()
			response.data

		}
	}
}
