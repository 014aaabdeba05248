package com.solmevik.ebook.viewmodel

import api.StudyPlanApi
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.base.BaseVmViewModel
import com.solmevik.commonbusiness.model.search.EBookBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The e-book detail page's view model: loads one book (resource type 5) from the app's API.
 */
class EbookViewModel(val bookId: String) : BaseVmViewModel<EBookBean>(bookId, 5) {

    /** The book the page shows, once loaded. */
    var book: EBookBean? = null
        private set

    override fun createRepository(): BaseRepository = BaseRepository()

    override val requestBlock: suspend () -> EBookBean = { loadDetail() }

    suspend fun loadDetail(): EBookBean = withContext(Dispatchers.IO) {
        StudyPlanApi.getStudyPlanService().getEbookDetail(bookId).blockingFirst()
    }

    fun onBookLoaded(book: EBookBean) {
        this.book = book
    }
}
