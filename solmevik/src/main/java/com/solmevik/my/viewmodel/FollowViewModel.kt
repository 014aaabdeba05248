/*
 * Supplies pages of followed members to BaseListViewModel and posts the outcome of follow
 * requests. fetchPage reads the page and keyword fields that setPage and setKeyword store, so
 * those must be set before a page is fetched.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.my.repository.MyModelRepository
import java.util.ArrayList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.RequestBody

class FollowViewModel : BaseListViewModel<FollowMemberBean>() {
    private val repository = MyModelRepository()
    private val memberStatus = MutableLiveData<ParserStatusBean>()

    private var page = 0
    private var keyword: String? = null

    override suspend fun fetchPage(): Deferred<ArrayList<FollowMemberBean>?> {
        // The async block reads page and keyword when it runs, not when fetchPage is called. A
        // null keyword is sent as an empty string, pageSize and offset come from the base class,
        // and the returned data may be null.
        return viewModelScope.async {
            repository.getFollowFansList(getPage(), getKeyword().orEmpty(), pageSize, offset).data
        }
    }

    fun getMemberStatus(): MutableLiveData<ParserStatusBean>{
        return memberStatus
    }

    fun getPage(): Int{return page}

    /** 关注用户 */
    fun postFollowUser(body: RequestBody) {
        launch {
            val response = repository.postFollowUser(body)
            // Each follow request overwrites memberStatus, so observers see only the latest posted
            // status.
            memberStatus.postValue(response)
        }
    }

    fun getKeyword(): String?{
        return keyword
    }

    fun setKeyword(keyword: String?){
        this.keyword = keyword
    }

    fun setPage(page: Int){
        this.page = page
    }



  }
