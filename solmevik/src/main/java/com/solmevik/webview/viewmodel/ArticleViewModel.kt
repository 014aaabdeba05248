package com.solmevik.webview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.search.ArticleBean

/** The articles like an article (resource type 14), as the server recommends them. */
class ArticleViewModel : BaseViewModel() {
    fun getArticles(articleId: String): LiveData<MutableList<ArticleBean>> {
        val articles = MutableLiveData<MutableList<ArticleBean>>()
        launch {
            val response = HttpService.otherApi.getSimilarArticles(14, articleId).await()
            // A failed request posts nothing: the list under the article stays empty.
            if (response.isSuccess) articles.postValue(response.data)
        }
        return articles
    }
}
