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
    val listData = MutableLiveData<AiDigestListBean>()
    /**
     * Failures here never reach errorData; only loadList and loadPage report errors there.
     */
    fun loadDigest(id: String) {
        launch {
            val result = ServiceFactory.createService().getAiDigest(id).await()
            digestData.postValue(result.data)
        }
    }
    fun reportDigestDot(id: String, context: Context) {
        launch {
            ServiceFactory.createService().postDigestDot(id).await()
        }
    }
    fun loadList(map: HashMap<String, String>) {
        launchCatching({
            val result = ServiceFactory.createService().getAiList(map).await()
            listData.postValue(result.data)
        }) {
            errorData.postValue(it)
        }
    }
    fun loadPage(pageNo: Int, pageSize: Int) {
        launchCatching({
            val result = ServiceFactory.createService().getAiListData(pageNo, pageSize).await()
            digestListData.postValue(result.data)
        }) {
            errorData.postValue(it)
        }
    }
}
