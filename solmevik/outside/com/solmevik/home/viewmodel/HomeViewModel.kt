package com.solmevik.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO
import com.solmevik.home.model.ActivityRankBean
import com.solmevik.home.model.RecentlyListenBean

class HomeViewModel : BaseViewModel() {

    val recentlyListen = MutableLiveData<ArrayList<RecentlyListenBean>>()
    val microKnowList = MutableLiveData<ArrayList<MicroKnowBean>>()
    val activityRank102 = MutableLiveData<ArrayList<ActivityRankBean>>()
    val activityRank20 = MutableLiveData<ArrayList<ActivityRankBean>>()
    val activityRank124 = MutableLiveData<ArrayList<ActivityRankBean>>()
    val activityDetailList = MutableLiveData<ArrayList<AppActivityDetailRespVO>>()

    /**
     * This one error stream is shared by all three loaders, so the exception is the only clue to
     * which request failed.
     */
    val errorLiveData = MutableLiveData<Exception>()

    /**
     * Only activity types 102, 20 and 124 have a LiveData. Any other type is still fetched, but
     * nothing is posted for it.
     */
    fun getActivityRank(activityType: Int) {
        launch({
            val result = ApiHolder.activityApi().postStudyActivityRankPoint(activityType).await()
            if (result.data != null) {
                when (activityType) {
                    102 -> activityRank102.postValue(result.data)
                    20 -> activityRank20.postValue(result.data)
                    124 -> activityRank124.postValue(result.data)
                }
            }else{
                when (activityType) {
                    102 -> activityRank102.postValue(arrayListOf())
                    20 -> activityRank20.postValue(arrayListOf())
                    124 -> activityRank124.postValue(arrayListOf())
                }
            }
        }, {
            errorLiveData.postValue(it)
        })
    }

    fun getMicroKnowListData(offset: Int, limit: Int) {
        launch({
            val response = ApiHolder.recommendApi().fetchPelreRel(hashMapOf("offset" to "$offset", "limit" to "$limit"))
            // Null results become an empty list, so observers of microKnowList always receive a
            // list.
            if (response.data != null){
                microKnowList.postValue(response.data)
            }else{
                microKnowList.postValue(arrayListOf())
            }
        }, {
            errorLiveData.postValue(it)
        })
    }


    fun getRecentlyListenAudio(pageSize:Int){
        launch({
            val result = ApiHolder.activityApi().postStudyRecentListenList(pageSize).await()
            // Unlike the loaders above, this has no empty-list fallback. The list is posted
            // exactly as received.
            recentlyListen.postValue(result.data!!.list)
        }, {
            errorLiveData.postValue(it)
        })
    }
}
