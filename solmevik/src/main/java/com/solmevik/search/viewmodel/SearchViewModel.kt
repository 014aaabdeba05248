/*
 * Loads the search result page. loadData calls search with the given query and attaches audio
 * links to article items through a second request. It then posts the result to resultLiveData,
 * while postTypes publishes the type ids of the filter entries.
 */
package com.solmevik.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.search.model.SearchPopData
import searchapi.SearchApi

class SearchViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<SearchResultBean>()

    val typesLiveData = MutableLiveData<List<Int>>()

    fun postTypes(list: List<SearchPopData>) {
        // postValue lets this be called from any thread; the ids keep the input order.
        typesLiveData.postValue(list.map { it.type }.toList())
    }

    fun loadData(map: Map<String, String>) {
        launchWithHandler({
            val api = ApiService.retrofit.create(SearchApi::class.java)
            val data = api.search(map)
            // Without an article section, or with no article items, the result is posted unchanged
            // and no audio request is made.
            if (data.article == null) {
                resultLiveData.postValue(data)
                return@launchWithHandler
            }
            var ids = arrayListOf<Int>()
            data.article?.items?.forEach {
                ids.add(it._resourceId.toInt())
            }
            if (ids.size <= 0) {
                resultLiveData.postValue(data)
                return@launchWithHandler
            }
            val mp3Data = HttpService.mp3ERQiApi.getMP3(ids).await()
            data.article?.items?.forEach {
                // Null entries are skipped; every match overwrites mp3, so with duplicate article
                // ids the last one wins.
                mp3Data.data.filterNotNull().forEach {mp3 ->
                    if (it._resourceId.toInt() == mp3.articleId) {
                        it.mp3 = mp3.mp3Url
                    }
                }
            }
            resultLiveData.postValue(data)
        },{
            // The error lambda only logs; it posts no value to resultLiveData.
            logError(it.toString())
        })
    }
}
