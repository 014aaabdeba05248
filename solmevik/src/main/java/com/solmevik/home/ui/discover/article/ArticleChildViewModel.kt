/*
 * Loads one page of articles through searchApi using the shared params map, then fills each item's
 * mp3 from articleApi by matching ids. The page counter and the posted total count advance only
 * when the search response carries a count. If the mp3 lookup or the merge throws, the items are
 * returned without the new mp3 values.
 */
package com.solmevik.home.ui.discover.article

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.ArticleBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ArticleChildViewModel : BaseListViewModel<ArticleBean>()   {

    /**
     * Holds the filter and sort keys set by the fragment, plus the page and page_size written on
     * each call.
     */
    var params: HashMap<String, String> = HashMap()

    val countLiveData = MutableLiveData<String>()

    var page = 1

    @SuppressLint("SuspiciousIndentation")
    override suspend fun getData(): Deferred<List<ArticleBean>?> {

        // An offset of 0 marks a fresh load, so the request starts again at page 1 with page_size
        // 30.
        if(offset==0){
            page = 1
        }
        params.put("page",page.toString())
        params.put("page_size",pageSize.toString())


        return viewModelScope.async {
            val result =
                ApiHolder.searchApi.getOfficialSearchList(params)
            var count = result.article?.count
            val articleBean = result.article
            if(count!=null) {
                // The page advances only when a count came back. postValue is used because it can
                // be called from any thread.
                page++
                countLiveData.postValue(count.toString())
            }

            var list  = try {
                val idList = arrayListOf<Int>()
                result.article?.items?.forEach {
                    // A non-numeric resourceId throws here, and the catch below then returns the
                    // items without mp3 lookup.
                    idList.add(it.resourceId.toInt())
                }
                ApiHolder.articleApi.getMP3(idList).await()
            }catch (e:Exception){
                return@async articleBean?.items
            }

            try {
                // Sets mp3Url on each item whose id equals the mp3 entry's articleId as text.
                list.data.forEach {j->
                    articleBean?.items?.forEachIndexed{i,j2-> if(j!!.articleId.toString() == j2.id) articleBean.items?.get(i)?.mp3 = j.mp3Url }
                }

            }catch (e:Exception ){
                // items keep the mp3 values they already have
            }



            articleBean?.items



        }

    }

    override fun initialOffset(): Int {
        return 0
    }

    override fun defaultPageSize(): Int {
        return 30
    }
}
