/*
 * Holds the contribution data for the user's own entry as observable LiveData, created on first
 * access.
 */
package com.solmevik.home.ui.hornowall.platformcontribution

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.home.model.honorwall.MyContributionBean

class MyContributionViewModel : BaseViewModel() {

	val contributionData by lazy {
		MutableLiveData<MyContributionBean>()
	}

}
