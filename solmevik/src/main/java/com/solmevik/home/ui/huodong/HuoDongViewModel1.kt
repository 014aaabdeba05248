/*
 * Loads the recommended activities on each call, keeps at most pageSize of them and maps each into
 * an AppActivityDetailRespVO, then posts the result to activityListLiveData.
 */
package com.solmevik.home.ui.huodong

import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO

/**
 * HuodongFragment2's list: the first page of the recommended activities ("推荐活动", its only tab),
 * as HuodongFragment's first tab reads them.
 */
class HuoDongViewModel1 : BaseViewModel() {
    val activityListLiveData = MutableLiveData<List<AppActivityDetailRespVO?>>()
    /**
     * Defaults to 10; setPageSize affects only later loads.
     */
    private var pageSize = 10

    fun setPageSize(size: Int) {
        pageSize = size
    }

    fun loadActivityList() = launch {
        // Null data becomes an empty list, so an empty result is still posted.
        val list = ServiceFactory.createService().getRecommendedActivityList().await().data.orEmpty()
        // For example, 25 results with a pageSize of 10 post the first 10, and a pageSize above
        // the count keeps them all.
        activityListLiveData.postValue(list.take(pageSize).map { vo ->
            AppActivityDetailRespVO(id = vo.activityId, activityName = vo.activityName, activityType = vo.activityTypeId,
                imgUrl = vo.imgUrl, activityStatusDetails = vo.activityStatusDetails, endTime = vo.activityEndTime,
                promoterName = vo.creator, permanent = vo.permanent, h5Url = vo.h5Url)
        })
    }
}
