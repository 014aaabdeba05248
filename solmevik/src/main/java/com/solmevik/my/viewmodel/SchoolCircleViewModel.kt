/*
 * Pages school circle shares and sends delete and like requests by calling MyApiService directly
 * rather than through a repository. fetchPage gives BaseListViewModel one page as a Deferred
 * started in viewModelScope, while delete and like results go to their own LiveData fields,
 * created on first access.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.my.model.SchoolSourceBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import network.MyApiService
import okhttp3.RequestBody

/**
 *
 * 描述　:校园学习圈
 */
class SchoolCircleViewModel : BaseListViewModel<SchoolSourceBean>() {

    val likeStatusLiveData: MutableLiveData<ParserStatusBean> by lazy { MutableLiveData() }

    val deleteStatusLiveData: MutableLiveData<ParserStatusBean> by lazy { MutableLiveData() }

    /**
     * The async block is scheduled at once in viewModelScope, so the request runs before the
     * Deferred is awaited, and clearing the scope cancels it.
     */
    override suspend fun fetchPage(): Deferred<ArrayList<SchoolSourceBean>?> {
        return viewModelScope.async {
            // pageSize and offset are read when the request starts, so paging state must be set
            // first. Only share_list is returned, and the result may be null.
            ApiService.getRetrofit()
                .create(MyApiService::class.java)
                .getAllFollowUserInfo(
                    pageSize,
                    offset
                )
                .await().share_list
        }
    }

    //删除动态
    fun delSchoolResource(body: RequestBody) {
        // A new service proxy is built from the Retrofit instance on every call, and the returned
        // status is posted whatever it reports.
        launch {
            val deleteStatus =
                ApiService.getRetrofit().create(MyApiService::class.java)
                    .deleteShare(body)
                    .await()
            deleteStatusLiveData.postValue(deleteStatus)
        }
    }

    //点赞
    fun postLikeSchoolResource(body: RequestBody) {
        launch {
            val likeStatus =
                ApiService.getRetrofit().create(MyApiService::class.java)
                    .likeSchoolCircle(body)
                    .await()
            likeStatusLiveData.postValue(likeStatus)
        }
    }
}
