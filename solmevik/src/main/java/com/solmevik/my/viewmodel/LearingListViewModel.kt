/*
 * Supplies pages of the learning list to the shared paging logic in BaseListViewModel, filtered by
 * a keyword the screen sets.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.my.model.LearingListBean
import com.solmevik.my.repository.MyModelRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LearingListViewModel : BaseListViewModel<LearingListBean>() {

    private val repository = MyModelRepository()

    var keyword: String = ""

    override suspend fun fetchPage(): Deferred<ArrayList<LearingListBean>?> {
        // keyword, pageSize and offset are read when the async body runs, so set keyword before
        // fetchPage is called; the job is cancelled with viewModelScope.
        return viewModelScope.async {
            repository.getLearningList(keyword,
                pageSize, offset).data
        }
    }
}
