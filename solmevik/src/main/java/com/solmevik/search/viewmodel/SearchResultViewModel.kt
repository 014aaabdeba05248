/*
 * Runs the combined search for the results page. fetchFlow queries all types with params and
 * flattens the per-type map with buildSearchItems. It then attaches audio links to article items,
 * bumps loadCount and emits the list. buildSearchItems also refills the companion's popDataList,
 * so getPopData reflects the latest fetch of any instance.
 */
package com.solmevik.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.model.search.DataBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.search.model.SearchItem
import com.solmevik.search.model.SearchPopData
import searchapi.SearchApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * ViewModel layer, Corresponding to the paging logic
 */
class SearchResultViewModel : BaseListViewModel2<SearchItem>() {



    var params: Map<String, String> = HashMap()
    /**
     * Holds the items of the latest fetch, so the audio links can be written onto them before the
     * list is emitted.
     */
    var items4 = arrayListOf<SearchItem>()

    override suspend fun fetchFlow(): Flow<List<SearchItem>> {

        return flow {
            val api = ApiService.retrofit.create(SearchApi::class.java)

            val map = api.searchAll(params)
            // Both builds read the same map, so the item objects given mp3url here are the ones
            // emitted below.
            items4 = buildSearchItems(map)
            var ids = arrayListOf<Int>()
            // resource type 14: articles, which may have audio
            for(item in items4.filter { it.resource_type == 14 }) {
               ids.add(item._resourceId.toInt())
            }
            if (ids.size > 0) {
                var data = HttpService.mp3ERQiApi.getMP3(ids).await()
               for (item in items4.filter { it.resource_type == 14 }) {
                   data.data.filter {
                       it?.articleId == item._resourceId.toInt()
                   }.lastOrNull().apply {
                       if (null != this) {
                           item.mp3url = this.mp3Url
                       }
                   }
               }
            }
            val items = buildSearchItems(map)
            // LiveData.value may only be set on the main thread, hence the hop; a null count would
            // stay null.
            runOnMainThread {
                loadCount.value = loadCount.value?.plus(1)
            }
            emit(items)
        }
    }

    fun buildSearchItems(result: HashMap<String, DataBean<SearchItem>>): ArrayList<SearchItem> {
        // The filter list lives in the companion, so clearing it here resets it for every
        // instance.
        popDataList.clear()
        val list = ArrayList<SearchItem>()
        // The leading "all" entry is always present and selected, with number 0, even when nothing
        // matched.
        popDataList.add(SearchPopData(type = -55, name = "全部", number = 0, isChecked = true))
        // Output order follows searchTypeSort; keys in result that are not listed there are
        // dropped.
        for(type in ResourceTypeConstans.searchTypeSort) {
            val data: DataBean<SearchItem>? = result[type]
            if (null != data && data.count > 0) {
                val t = ResourceTypeConstans.typeAliasToResource[type]?: -1
                val n = ResourceTypeConstans.typeAliasToName[type]?: ""
                val c = data.count
                popDataList.add(SearchPopData(type = t, name = n, number = c, isChecked = false))

                data.items?.apply {
                    forEach {
                        // Every item carries its group's full count, e.g. a group with count 23
                        // gives each item ownTotalCount 23 even if fewer items came back.
                        it.resource_type = t
                        it.ownTotalCount = data.count
                    }
                    list.addAll(this)
                }
            }
        }

        for (en in result) {
        }
        return list

    }

    companion object {
        const val pageSize4 = 8
        /**
         * getPopData returns this list by reference, so callers see it change on the next build.
         */
        private var popDataList = ArrayList<SearchPopData>()

        fun getPopData(): ArrayList<SearchPopData> {
            return popDataList
        }

    }

    /**
     * 全部页面请求次数
     */
    val loadCount = MutableLiveData<Int>(0)
}
