/*
 * Loads one user's tags for one resource into a Compose snapshot list that the UI can observe. The
 * constructor stores both ids, creates the empty list and starts loadTags right away. loadTags
 * fetches the user's tags and then the system tags, one request after the other. It then rebuilds
 * the list with the user tags first (source 0), followed by system tags whose ids are not already
 * present (source 1). Exceptions from the coroutine go to the handler built around errorLiveData.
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

class BiaoQianViewModel : ViewModel {
    val userId: Int
        get() = field
    val resourceId: Int
        get() = field
    val tags: SnapshotStateList<TagItem>
        get() = field
    private val errorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData() }
    /**
     * Building this reads errorLiveData while the properties are initialized, so the lazy value is
     * created before the constructor body runs.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(errorLiveData)
    constructor(userId: Int, resourceId: Int) {
        this.userId = userId
        this.resourceId = resourceId
        this.tags = mutableStateListOf()
        loadTags()
    }

    fun loadTags() {
        viewModelScope.launch (exceptionHandler){
            val resp = ApiService
                .getEQRetrofit()
                .create(CommonApi::class.java)
                .getResourceTagsUs(userId, resourceId)
                .await()
            val sysResp = 
                ApiService
                    .getEQRetrofit()
                    .create(CommonApi::class.java)
                    .getResourceTagsSys(userId, resourceId)
                    .await()
            // Clearing happens only after both awaits return, so if either request throws, the
            // previous tags stay in place.
            tags.clear()
            // If data or list is null, the assertion throws after the clear, leaving the list
            // empty. A null tagName is stored as the text "null" because of toString.
            for ((index, item) in resp.data?.list!!.withIndex()) {
                val tag = com.solmevik.commonbusiness.equi.TagItem()
                tag.setTagName(item.tagName.toString())
                tag.setId(item.id)
                tag.setSource(0)
                tags.add(tag)
            }
            // System tags are added only when no tag with the same id is present yet
            for ((index, item) in sysResp.data?.list!!.withIndex()) {
                // Example: with user ids 3 and 7 and system ids 7 and 9, only system 9 is added,
                // giving 3, 7, 9 in that order.
                var exists = false
                for (tag in tags) {
                    if (tag.getId() == item.id) {
                        exists = true
                        break
                    }
                }
                if (!exists) {
                    val tag = com.solmevik.commonbusiness.equi.TagItem()
                    tag.setTagName(item.tagName.toString())
                    tag.setId(item.id)
                    tag.setSource(1)
                    tags.add(tag)
                }
            }
        }
    }
}
