package com.solmevik.ebook.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources3.CourseApi
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.ebook.EbookApi
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The e-book detail page's second view model: the bookshelf, sharing and the related resources.
 */
class EbookShareViewModel : BaseViewModel() {

    /** Puts the book on the user's e-book shelf on the server. */
    fun addToBookshelf(bookId: String) {
        launchRequest {
            ApiService.getRetrofit().create(EbookApi::class.java).addToBookshelf(bookId).await()
        }
    }

    /** Shares the book through the share service with the platform the share pop gave. */
    fun share(activity: Activity, resourceType: String, bookId: String, cover: String,
              title: String, desc: String, type: Int) {
        val params = ShareParams().apply {
            this.type = type
            this.title = title
            this.message = desc
            this.imageUrl = cover
        }
        ARouter.getInstance().navigation(ShareSrevice::class.java)
            ?.shareAddScore(resourceType, activity, params)
    }

    /** The resources like this book (resource type 5); null when the request fails. */
    fun loadRelatedBooks(bookId: String): LiveData<List<CourseBean>?> {
        val liveData = MutableLiveData<List<CourseBean>?>()
        launchRequestWithError({
            val response = ApiService.getRetrofit().create(CourseApi::class.java)
                .getSimilarResources(5, bookId).await()
            liveData.postValue(response.data)
        }) { liveData.postValue(null) }
        return liveData
    }
}
