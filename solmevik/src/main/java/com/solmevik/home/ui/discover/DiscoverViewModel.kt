/*
 * Serves discover-page data to the UI in four ways: a cold Flow of sub-column tabs, a per-call
 * LiveData of child sorts, tab data that the repository writes into discoverTabsLiveData, and a
 * learning-ability string. Each request runs in its own coroutine or flow. Results reach observers
 * only through LiveData posts or flow emissions. Every getLeaData call reuses the single
 * learningAbilityLiveData instead of creating a new holder.
 */
package com.solmevik.home.ui.discover

import app.user.UserManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.network.StateLiveData
import com.solmevik.home.ui.studyroom.business.HomeStudyApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.resource2.ApiHolder

/**
 * 发现模块的 ViewModel，负责发现页 Tab、子分类与学习力等数据的加载与分发。
 */
class DiscoverViewModel : BaseViewModel() {
    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }

    val repository = DiscoverRepository()

    /** 学习力数值，初始为 “--”，加载后更新。 */
    val learningAbilityLiveData = MutableLiveData("--")


    /**
     * 获取子栏目 Tab 列表流，接口异常时返回空列表。
     */
    fun getChildColumeTabFlow(tabId: Int): Flow<List<DiscoverTab>> {
        // The request runs only when a collector starts. A null data field falls back to the empty
        // list, so collectors always receive a list.
        val flow = flow {
            val list = arrayListOf<DiscoverTab>()
            val response = ApiHolder.getStudyApi().getIndexSortList(tabId)
            emit(response.data ?: list)
        }.catch {
            // 异常时返回空列表，确保上游收集不抛异常
            emit(arrayListOf())
        }
        return flow
    }

    /**
     * 获取分类子列表。
     */
    fun getChildSortCallBack(parentId: Int): LiveData<List<SortChild>> {
        // Each call creates a new holder, so separate parentId requests never overwrite each
        // other's result.
        val child2Sort = MutableLiveData<List<SortChild>>()
        launch {
            val res = ApiHolder.getStudyApi().getChildSort(parentId).await()
            child2Sort.postValue(res.data)
        }
        return child2Sort
    }

    /**
     * 加载发现页 Tab 数据到 discoverTabsLiveData。
     */
    fun getDisCoverTabData() {
        // Work in viewModelScope is cancelled when the ViewModel is cleared. The repository fills
        // the passed StateLiveData instead of returning a value.
        viewModelScope.launch {
            repository.getDiscoverTabSort(discoverTabsLiveData)
        }
    }

    /**
     * 默认格式，初始为 Epub。
     */
    var defaultFormat = MutableLiveData<String>("Epub")

    /**
     * 发现页 Tab 数据。
     */
    val discoverTabsLiveData = StateLiveData<List<DiscoverTab>>()
    val selectedTabLiveData = MutableLiveData<Pair<Int, String>>()

    /**
     * 加载学习力数据；未登录、缺少用户 id 或无数值时为 "--"。
     */
    fun getLeaData(): MutableLiveData<String> {
        // The shared holder is returned at once and the result is posted later. Observers
        // therefore first see "--" or the previous call's value.
        launch {
            if (!UserManager.isLogin()) {
                learningAbilityLiveData.postValue("--")
                return@launch
            }
            val userId = UserManager.getUserInfo()?.id
            if (userId == null) {
                learningAbilityLiveData.postValue("--")
                return@launch
            }

            // A new Retrofit service instance is created on every call.
            val response = ApiService.getEQRetrofit()
                .create(HomeStudyApi::class.java)
                .fetchLearningAbility(userId)
                .await()
            // A null data field or a null score gives null here, which leads to the "--" branch
            // below.
            val value = response.data?.learningAbilitySore?.toString()
            if (value.isNullOrEmpty()) {
                learningAbilityLiveData.postValue("--")
            } else {
                learningAbilityLiveData.postValue(value)
            }
        }
        return learningAbilityLiveData
    }
}

/** A sub-column tab as the tab row (DiscoverTabAdapter) takes it. */
fun DiscoverTab.asDiscoverTab() = com.solmevik.commonbusiness.model.studyroom.DiscoverTab().also {
    // The receiver has the same imported DiscoverTab type, so this builds a separate instance.
    // Only these five fields carry over, and a null name becomes "".
    it.id = id
    it.name = name.orEmpty()
    it.resource_type = resource_type
    it.relation_type = relation_type
    it.own_operation = own_operation
}
