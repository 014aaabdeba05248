/*
 * Serves a keyword-searched, paged list of excerpt cards, and also loads a single excerpt's detail
 * and sends like and favorite actions. Each action runs `launch` from the base view model, calls
 * the repository and posts the result into a lazily created LiveData. `fetchPage` builds its
 * request from `keyword`, `pageNum` and `pageSize3`. It returns a `Deferred` that the base list
 * view model can await.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.my.ResponseStatusBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.my.model.BookExcerptBean
import com.solmevik.my.model.BookExcerptDetailBean
import com.solmevik.my.repository.MyModelRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import network.MyApiService

class BookExcerptListViewModel : BaseListViewModel<BookExcerptBean>() {
    private val repository = MyModelRepository()
    /**
     * Sent as the page size of every list request; outside code can read it but not change it.
     */
    var pageSize3: Int = 10
        private set

    val bookExcerptDetail by lazy {
        MutableLiveData<BookExcerptDetailBean>()
    } // 获取书摘详情数据

    val cardSupportLiveData by lazy {
        MutableLiveData<ResponseStatusBean>()
    } // 点赞数据

    val cardCollectionLiveData by lazy {
        MutableLiveData<ResponseStatusBean>()
    } // 收藏数据

    val cardSupportDetailLiveData by lazy {
        MutableLiveData<ResponseStatusBean>()
    } // 点赞数据 - 详情

    val cardCollectionDetailLiveData by lazy {
        MutableLiveData<ResponseStatusBean>()
    } // 收藏数据 - 详情

    // 书摘点赞
    fun getCardSupport(id: Int, tag: Int, isDetail: Boolean = false) {
        launch {
            val result = repository.getCardSupport(id, tag)
            // The same call serves the list and the detail screen, so `isDetail` picks which
            // LiveData gets the result and each screen only sees its own responses.
            if (isDetail) {
                cardSupportDetailLiveData.postValue(result)
            } else {
                cardSupportLiveData.postValue(result)
            }
        }
    }

    // 书摘收藏
    fun getCardCollection(id: Int, tag: Int, isDetail: Boolean = false) {
        launch {
            val result = repository.getCardCollection(id, tag)
            if (isDetail) {
                cardCollectionDetailLiveData.postValue(result)
            } else {
                cardCollectionLiveData.postValue(result)
            }
        }

    }

    var keyword = ""
    /**
     * Page number of the next request; `fetchPage` resets it and advances it.
     */
    var pageNum: Int = 1

    // 获取书摘详情数据
    fun getBookExcerptDetail(id: Int) {
        launch {
            val result = repository.getBookExcerptDetail(id)
            bookExcerptDetail.postValue(result)
        }
    }


    override suspend fun fetchPage(): Deferred<List<BookExcerptBean>> {
        // `offset` comes from the base class; at 0 the list restarts, e.g. after two loaded pages
        // `pageNum` is 3 and is set back to 1.
        if (offset == 0) pageNum = 1
        return viewModelScope.async {
            val response = ApiService.getEQRetrofit().create(MyApiService::class.java).getHomePageCards(keyword, pageNum, pageSize3).await()
            var list = response.data?.list
            list.toString()
            var tempList : MutableList<BookExcerptBean> = mutableListOf()
            // A null or empty page leaves `pageNum` unchanged and yields an empty list, so the
            // next load asks for the same page again.
            if (!list.isNullOrEmpty()) {
                pageNum += 1
                list.forEach {
                    tempList.add(it)
                }
            }
            tempList
        }
    }

}
