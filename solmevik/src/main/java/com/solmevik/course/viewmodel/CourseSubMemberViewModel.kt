/*
 * Pages the members of a course for the list base class and follows a chosen member. setKeyword
 * and setCourseId only store the filters. They take effect on the next fetchPage call, which reads
 * them together with the base class's pageSize and offset.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources3.CourseApi
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.commonbusiness.net.ApiService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.RequestBody

/**
 * The members that can be chosen for a course (paged by limit and offset), and following one of
 * them, whose answer goes to followResult.
 */
class CourseSubMemberViewModel : BaseListViewModel<FollowMemberBean>() {

    private var keyword: String? = null
    private var courseId: String? = null

    val followResult = MutableLiveData<ParserStatusBean>()

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    /**
     * Null filters are sent as empty strings. A response with no data or no results yields an
     * empty page rather than an error.
     */
    override suspend fun fetchPage(): Deferred<List<FollowMemberBean>> = viewModelScope.async {
        ApiService.getRetrofit().create(CourseApi::class.java)
            .getCourseSubUsers(courseId ?: "", keyword ?: "", pageSize, offset).await()
            .data?.results ?: arrayListOf()
    }

    fun followSomeOne(body: RequestBody) {
        launch {
            followResult.value = ApiService.getRetrofit().create(CommonApi::class.java).postFollowUser(body).await()
        }
    }
}
