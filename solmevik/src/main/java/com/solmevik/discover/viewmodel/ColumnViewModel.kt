/*
 * Holds the discover column screen's state in LiveData fields and fills them from the network
 * service. Each load method starts a coroutine through the inherited launch, calls one endpoint
 * and posts that response's data into its matching LiveData, so observers receive it on the main
 * thread. refreshAll fires the banner, notice, subscription and hot loads together without waiting
 * on any of them, so their results can arrive in any order.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.AnnouncementBean
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.model.RecommendColumn
import app.user.UserManager

class ColumnViewModel:BaseViewModel() {

    val bannerLiveData:MutableLiveData<BannerBean> = MutableLiveData<BannerBean>()

    val recommendLiveData:MutableLiveData<List<RecommendColumn>> = MutableLiveData<List<RecommendColumn>>()

    val specialSubscribeLiveData:MutableLiveData<List<RecommendColumn>> = MutableLiveData<List<RecommendColumn>>()

    val specialHotLiveData:MutableLiveData<List<RecommendColumn>> = MutableLiveData<List<RecommendColumn>>()

    val tabIndexLiveData:MutableLiveData<Int> = MutableLiveData<Int>(0)

    val specialListLiveData : MutableLiveData<List<RecommendColumn>> = MutableLiveData<List<RecommendColumn>>()

    val noticeLiveData : MutableLiveData<List<AnnouncementBean>> = MutableLiveData<List<AnnouncementBean>>()

    /**
     * Picked anew by refreshAll as 0, 1 or 2, since the range is inclusive; it is a plain field,
     * so nothing is notified when it changes.
     */
    var bannerIndex:Int = 0

    fun refreshAll(){
        loadBanner()
        loadNotice()
        // An empty list is posted first so a logged-out user sees no subscriptions instead of an
        // earlier list; for a logged-in user the request below later replaces it.
        specialSubscribeLiveData.postValue(ArrayList())
        if(UserManager.isLogin()){
            loadSpecialSubscribe("0")
        }
        loadSpecialHot()
        // This uses value rather than postValue, so refreshAll must be called on the main thread.
        tabIndexLiveData.value =0
        bannerIndex = (0..2).random()
    }

    fun loadNotice(){
        launch{
            val requestData = ServiceFactory.createService().getAnnouncements().await()
            noticeLiveData.postValue(requestData.data)
        }
    }

    /**
     * 获取顶部banner
     */
    fun loadBanner(){
        launch {
            // Unlike the other loads, this response is used directly with no await step.
            val bannerResponse = ServiceFactory.createService().getBanners(102)
            bannerLiveData.postValue(bannerResponse.data)
        }
    }

    /**
     * 获取专栏推荐列表
     */
    fun loadRecommendDiscoverColumn(){
        launch{
            val requestData = ServiceFactory.createService().getNewIndexRecommendColumns().await()
            recommendLiveData.postValue(requestData.data)
        }
    }

    /**
     * 获取订阅专栏列表
     */
    fun loadSpecialSubscribe(is_more:String){
        launch{
            val requestData = ServiceFactory.createService().getSpecialSubscribeList(is_more).await()
            specialSubscribeLiveData.postValue(requestData.data)
        }
    }


    /**
     * 获取热门专栏列表
     */
    fun loadSpecialHot(){
        launch{
            val requestData = ServiceFactory.createService().getHotSpecialColumns().await()
            specialHotLiveData.postValue(requestData.data)
        }
    }

    /**获取系列专栏列表
     * @param topic_type：专栏标签 必填
     */
    fun loadSpecialList(topic_type:String){
        launch{
            val requestData = ServiceFactory.createService().getSpecialRecommendColumns(topic_type).await()
            specialListLiveData.postValue(requestData.data)
        }
    }
}
