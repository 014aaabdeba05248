/*
 * Pages shared school circle resources for BaseListViewModel and sends like and delete requests,
 * all through MyModelRepository. Each action posts its returned ParserStatusBean to a separate
 * LiveData, so observers are notified of likes and deletes independently.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.my.model.SchoolSourceBean
import com.solmevik.my.repository.MyModelRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.RequestBody

/**
 * @description 资源分享列表
 */
class ShareListViewModel : BaseListViewModel<SchoolSourceBean>() {
    private val repository = MyModelRepository()
    private val schoolSourceLiveData: MutableLiveData<SchoolSourceBean> by lazy { MutableLiveData() }

    val likeStatusLiveData: MutableLiveData<ParserStatusBean> by lazy { MutableLiveData() }

    val deleteStatusLiveData: MutableLiveData<ParserStatusBean> by lazy { MutableLiveData() }

    /**
     * Read when each page request starts, so a new value applies only to later fetchPage calls;
     * the repository receives it unchanged.
     */
    var query: String = ""

    //点赞
    fun postLikeSchoolResource(body: RequestBody) {
        launch {
            val likeStatus = repository.postLikeSchoolResource(body)
            likeStatusLiveData.postValue(likeStatus)
        }
    }

    override suspend fun fetchPage(): Deferred<ArrayList<SchoolSourceBean>?> {
        return viewModelScope.async {
            repository.getUserShareSchoolCircle(query)
        }
    }
    //删除动态
    fun delSchoolResource(body: RequestBody) {
        // The status is posted with no check here, so observers of deleteStatusLiveData must
        // inspect it themselves.
        launch {
            val deleteStatus = repository.delSchoolResource(body)
            deleteStatusLiveData.postValue(deleteStatus)
        }
    }
}
