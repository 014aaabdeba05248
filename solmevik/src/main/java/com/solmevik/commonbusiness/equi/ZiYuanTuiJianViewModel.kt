/*
 * Loads one user's recommended resources of one type into a Compose snapshot list of ZiYuanItem.
 * The constructor stores the user id and type code, creates the list and starts loadResources.
 * loadResources makes a single getResourceType request. The stored type code selects which list in
 * the response is copied, and each entry becomes one ZiYuanItem filled through its setters.
 * Exceptions in the coroutine, including those from the non-null assertions, go to the handler
 * built around errorLiveData.
 */
package com.solmevik.commonbusiness.equi

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ZiYuanTuiJianViewModel : ViewModel {
    val userId: Int
        get() = field
    val resourceType2: Int
        get() = field
    val items: SnapshotStateList<com.solmevik.commonbusiness.equi.ZiYuanItem>
        get() = field
    private val errorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData() }
    private val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(errorLiveData)

    constructor(userId: Int, resourceType: Int) {
        this.userId = userId
        this.resourceType2 = resourceType
        this.items = mutableStateListOf()
        loadResources()
    }

    fun loadResources() {
        viewModelScope.launch(exceptionHandler) {
            val response = ApiService.getEQRetrofit()
                .create(CommonApi::class.java)
                .getResourceType(userId,resourceType2)
                .await()
            // The clear runs only after the request succeeds, so a failed request keeps the old
            // items. A type code other than 2, 5, 14 or 21 leaves the list empty.
            items.clear()
            when (resourceType2) {
                2 -> {
                    // If data or the selected list is null, the assertion throws after items was
                    // cleared, ending the load with an empty list. Any null field read with
                    // toString is stored as the text "null".
                    for ((index, item) in response.data?.courseRecommendedVO!!.withIndex()) {
                        val ziYuanItem = ZiYuanItem()
                        ziYuanItem.setResourceId(item.title.toString())
                        ziYuanItem.setUrl(item.id.toString())
                        ziYuanItem.setTitle(item.title.toString())
                        ziYuanItem.setType(item.type.toString())
                        ziYuanItem.setFrom(item.url.toString())
                        items.add(ziYuanItem)
                    }
                }
                5 -> {
                    for ((index, item) in response.data?.eBookRecommendedVO!!.withIndex()) {
                        val ziYuanItem = ZiYuanItem()
                        ziYuanItem.setResourceId(item.title.toString())
                        ziYuanItem.setUrl(item.id.toString())
                        ziYuanItem.setTitle(item.title.toString())
                        ziYuanItem.setType(item.type.toString())
                        ziYuanItem.setFrom(item.url.toString())
                        items.add(ziYuanItem)
                    }
                }
                14 -> {
                    for ((index, item) in response.data?.articleRecommendedVO!!.withIndex()) {
                        val ziYuanItem = ZiYuanItem()
                        ziYuanItem.setResourceId(item.title.toString())
                        ziYuanItem.setUrl(item.id.toString())
                        ziYuanItem.setTitle(item.title.toString())
                        ziYuanItem.setType(item.type.toString())
                        ziYuanItem.setFrom(item.url.toString())
                        // Unlike the other fields, a null articleUrl becomes an empty remark
                        // rather than the text "null". Only this branch sets a remark.
                        ziYuanItem.setRemark(item.articleUrl.let { it ?: "" })
                        items.add(ziYuanItem)
                    }
                }
                21 -> {
                    for ((index, item) in response.data?.audioRecommendedVO!!.withIndex()) {
                        val ziYuanItem = ZiYuanItem()
                        ziYuanItem.setResourceId(item.title.toString())
                        ziYuanItem.setUrl(item.id.toString())
                        ziYuanItem.setTitle(item.title.toString())
                        ziYuanItem.setType(item.type.toString())
                        ziYuanItem.setFrom(item.url.toString())
                        items.add(ziYuanItem)
                    }
                }
            }
        }
    }
}
