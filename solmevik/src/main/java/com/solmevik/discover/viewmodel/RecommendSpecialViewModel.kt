/*
 * Loads recommendation content and related data for a screen and publishes each result through
 * LiveData. getRecommendListData fetches a list, collects the ids of type-14 items, fills their
 * mp3url from one batched audio request, and then posts the list. The other methods each make a
 * single service call and post the result: resource types, share details, and a subscribe or
 * unsubscribe flag. getData supplies paged items to the base list class, using the shared parentId
 * together with the base's pageSize and offset.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.GoldenArticleMp3VOData
import com.solmevik.commonbusiness.model.ArticleMp3VO
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.model.RecommendResTypeBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.service.ServiceFactory
import kotlin.lazy

class RecommendSpecialViewModel : BaseListViewModel<RecommendContentBean.DataBean>() {

    /**
     * Both getRecommendListData and getRecommendListDataVRAR post here, so observers get whichever
     * request finished last and cannot tell which call produced it.
     */
    val recommendLiveData: MutableLiveData<RecommendContentBean> = MutableLiveData()
    val resTypeLiveData: MutableLiveData<RecommendResTypeBean> = MutableLiveData()

    @Suppress("PropertyName")
    val shareDetailLiveData: MutableLiveData<ShareDetailModel?> by lazy { MutableLiveData() }

    /**
     * Read only by getData, so it must be set before paging starts; while it is null, "1" is sent
     * instead.
     */
    var parentId: String? = null;

    fun getRecommendListData(id: String?, map: Map<String, String>) {
        launchUI {
            val recommendContentBean = ServiceFactory.createService()
                .getRecommendContentByParams(id, map).await();
            // Only type-14 items are collected. For example, items of types 14, 3 and 14 with
            // resource_id "7", "9" and "12" give [7, 12].
            val resArrId = ArrayList<Int>();
            for (recommendResourceBean in recommendContentBean.data) {
                if (recommendResourceBean.type == 14) {
                    //二分听力
                    val resourceId = recommendResourceBean.resource_id.toInt();
                    resArrId.add(resourceId);
                }
            }
            if (resArrId.size > 0) {
                // One batched request fetches audio for every type-14 item, and it is skipped when
                // there are none.
                val mp3Response: GoldenArticleMp3VOData = com.solmevik.commonbusiness.api.HttpService.getMp3ERQiApi().getMP3(resArrId).await()
                for (recommendResourceBean in recommendContentBean.data) {
                    if (recommendResourceBean.type == 14) {
                        //二分听力赋值
                        for (mp3DataVo: ArticleMp3VO in mp3Response.data.filterNotNull()) {
                            // Items with no matching articleId keep their existing mp3url. If
                            // several entries match, the last one wins.
                            if (recommendResourceBean.resource_id.toInt() == mp3DataVo.articleId) {
                                recommendResourceBean.mp3url = mp3DataVo.mp3Url;
                            }
                        }
                    }
                }
            }
            // Posted only after mp3url is filled in, so observers receive the audio links together
            // with the list.
            recommendLiveData.postValue(recommendContentBean);
        }
    }

    /**
     * Fetches content from map alone and posts it without the type-14 audio lookup.
     */
    fun getRecommendListDataVRAR(id: String?, map: Map<String, String>) {
        launchUI {
            val recommendContentBean = ServiceFactory.createService()
                .getVrRecommendContent(map).await();
            recommendLiveData.postValue(recommendContentBean);
        }
    }

    fun getRecommendResTypes(parentId: String?) {
        launchUI {
            val recommendResTypeBean =
                ServiceFactory.createService().getRecommendResType(parentId.orEmpty()).await();
            resTypeLiveData.postValue(recommendResTypeBean);
        }
    }

    fun getShareDetailData(resource_type: String, resource_id: String) {
        launchUI {
            val response = com.solmevik.commonbusiness.api.HttpService.getCommonApi().getShareDetailDataNew("6", resource_type, resource_id)
            // On failure nothing is posted, so observers keep the previous share detail.
            if (response.isSuccess) {
                // data is nullable, so a successful response can still post null to observers.
                shareDetailLiveData.postValue(response.data);
            }
        }
    }

    fun postSubscribe(id: String): LiveData<Boolean> {
        // Each call returns a new LiveData that emits the response's success flag once.
        val mRecommendResTypeBean: MutableLiveData<Boolean> = MutableLiveData();
        launchUI {
            val response = ServiceFactory.createService()
                .subscribeResourceCoroutine(id);
            mRecommendResTypeBean.postValue(response.isSuccess);
        }
        return mRecommendResTypeBean;
    }

    /**
     * Works like postSubscribe, returning a fresh LiveData for each call that receives the
     * response's isSuccess once.
     */
    fun deleteSubscribe(id: String): LiveData<Boolean> {
        val mRecommendResTypeBean: MutableLiveData<Boolean> = MutableLiveData();
        launchUI {
            val response = ServiceFactory.createService()
                .unsubscribeRecommend(id);
            mRecommendResTypeBean.postValue(response.isSuccess);
        }
        return mRecommendResTypeBean;
    }

    override suspend fun getData(): Deferred<List<RecommendContentBean.DataBean>> {
        // Started in viewModelScope, so the request is cancelled when the view model is cleared.
        val deferred = viewModelScope.async {

            ServiceFactory.createService()
                .getRecommendZhuanlanDetails(
                    parentId ?: "1",
                    pageSize, offset
                ).await().results!!;
        }
        return deferred;
    }
}
