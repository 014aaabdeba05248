/*
 * Loads micro-course pages by putting page and page_size into the shared params map and calling
 * the official search API. It keeps its own page counter, which resets to 1 whenever the base
 * offset is at its initial value of 1, and posts each reported total to countLiveData.
 */
package com.solmevik.home.ui.discover.slightcourse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.DataBean
import com.solmevik.commonbusiness.model.search.MicroBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class SlightCourseChildViewModel : BaseListViewModel<MicroBean>() {
    var params: HashMap<String, String> = HashMap()
    val countLiveData = MutableLiveData<String>()
    var page = 1

    override suspend fun fetchPage(): Deferred<List<MicroBean>?> {
        // An offset of 1 marks a first load or refresh, so paging starts over from page 1.
        if (this.offset == 1) {
            this.page = 1
        }
        this.params["page"] = (this.page).toString()
        this.params["page_size"] = (this.pageSize).toString()
        return viewModelScope.async {
            ApiHolder.getApi().getOfficialSearchList(this@SlightCourseChildViewModel.params).let {
                val microFields: DataBean<MicroBean>? = it.micro_course
                // The page advances only when a count comes back. For example, a first reply with
                // count 45 sets page to 2 and posts "45".
                if (microFields?.count != null) { //有总数时翻到下一页并通知总数
                    page++
                    this@SlightCourseChildViewModel.countLiveData.postValue(microFields.count.toString())
                }
                // A missing micro_course section or missing items gives an empty list, not null.
                microFields?.items ?: arrayListOf()
            }
        }
    }

    override fun defaultPageSize(): Int {
        return 30;
    }

    override fun initialOffset(): Int {
        return 1;
    }
}
