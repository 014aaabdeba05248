/*
 * Fetches AI digest data through a service created by ServiceFactory inside launch blocks, and
 * hands each result to observers by posting it to a LiveData instead of returning it. Only
 * loadList and loadPage give launch an error handler.
 */
package com.solmevik.discover.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.model.AiDigestListBean

class AiDigestViewModel : BaseViewModel() {
    val digestListData = MutableLiveData<ArrayList<AiDigestBean>>()
    val digestData = MutableLiveData<AiDigestBean>()
    /**
     * Shared by loadList and loadPage, so an observer cannot tell which request failed.
     */
    val errorData = MutableLiveData<Exception>()
    /**
     * Holds the result of the latest loadList query.
     */
    val listData = MutableLiveData<AiDigestListBean>()
    /**
     * Failures here never reach errorData; only loadList and loadPage report errors there.
     */
    fun loadDigest(id: String) {
        launch {
            val result = ServiceFactory.createService().getAiDigestById(id).await()
            digestData.postValue(result.data)
        }
    }
    fun reportDigestDot(id: String, context: Context) {
        launch {
            // Nothing is posted to LiveData, and DigestDotObserver ignores success and toasts on
            // failure.
            ServiceFactory.createService().readRecommend(id).subscribe(object : DigestDotObserver() {})
        }
    }
    fun loadList(map: HashMap<String, String>) {
        launch({
            val result = ServiceFactory.createService().getAiUnscramblePage(map).await()
            listData.postValue(result.data)
        }) {
            errorData.postValue(it)
        }
    }
    fun loadPage(pageNo: Int, pageSize: Int) {
        launch({
            // Sends the page number and size exactly as given.
            val result = ServiceFactory.createService().getAiDigestAllList(pageNo, pageSize).await()
            digestListData.postValue(result.data)
        }) {
            errorData.postValue(it)
        }
    }
}
