package com.solmevik.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.model.QuickEntry

/**
 * The head of a discover page: its banners and its quick entries, both asked for by the page's
 * label type (the activity page 101, the tab pages their own numbers).
 */
class RecommendViewModel2 : BaseViewModel() {

    val bannerLiveData: MutableLiveData<BannerBean> = MutableLiveData()
    val quickEntryLiveData: MutableLiveData<List<QuickEntry>> = MutableLiveData()

    /** Loads the banners and the quick entries of [labelType]; an answer without data posts an empty one. */
    fun loadData(labelType: Int) {
        launch({
            val response = ServiceFactory.createService().getBanners(labelType)
            bannerLiveData.postValue(response.data ?: BannerBean())
        })
        launch({
            val response = ServiceFactory.createService().getQuickEntries(labelType).await()
            quickEntryLiveData.postValue(response.data ?: emptyList())
        })
    }
}
