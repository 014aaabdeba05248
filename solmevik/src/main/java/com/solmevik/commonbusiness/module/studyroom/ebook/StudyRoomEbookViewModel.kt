/*
 * Supplies paged e-book lists for the study room, all requested with type "5". A non-empty
 * folderId selects the folder contents; otherwise the user's study data is fetched. getData starts
 * the request in viewModelScope and returns a Deferred for the base list logic, using its offset
 * and pageSize. updateProgress fetches a page again for one book, copies its read_process into the
 * matching item already held in items, and passes that item's index to the callback.
 */
package com.solmevik.commonbusiness.module.studyroom.ebook

import androidx.lifecycle.viewModelScope
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.EBookBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class StudyRoomEbookViewModel(val folderId: String? = "") : BaseListViewModel<EBookBean>() {
    /**
     * The result is null when the response has no ebook section.
     */
    override suspend fun getData(): Deferred<ArrayList<EBookBean>?> {
        return viewModelScope.async {
            if (folderId.isNullOrEmpty().not()) {
                HttpService.studyRoomApi
                    .getFolderContentWithId(folderId = folderId, type = "5", offset = offset, limit = pageSize)
                    .await()
                    .ebook?.items
            } else {
                HttpService.studyRoomApi.getUserStudyData(
                    type = "5", offset = offset, limit = pageSize
                ).await().ebook?.items
            }
        }
    }

    fun updateProgress(bookId: String, callBack: (Int) -> Unit) {
        // Stays 0 if the book is not in items; if the id appears more than once, the last match
        // sets it, e.g. index 23 gives page 2.
        var currentPage = 0
        items.value?.forEachIndexed { index, eBookBean ->
            if (eBookBean.id == bookId) {
                // page that holds the book, counted in pages of ten items
                currentPage = index / 10
            }
        }
        viewModelScope.async {
            // currentPage is sent as the offset, together with the shared pageSize.
            val freshCourses = if (folderId.isNullOrEmpty().not()) {
                HttpService.studyRoomApi
                    .getFolderContentWithId(folderId = folderId, type = "5", offset = currentPage, limit = pageSize)
                    .await()
                    .ebook?.items
            } else {
                HttpService.studyRoomApi.getUserStudyData(
                    type = "5", offset = currentPage, limit = pageSize
                ).await().ebook?.items
            }
            // If the response has no items or lacks the book, nothing is updated and the callback
            // is never called.
            freshCourses?.forEach { bean ->
                if (bean.id == bookId) {
                    val updateprogress = bean.read_process
                    // only the first matching item in the shown list is updated
                    run loop@{
                        items.value?.forEachIndexed { index, eBookBean ->
                            if (eBookBean.id == bookId) {
                                // The bean is changed in place and items is not reassigned, so
                                // LiveData observers are not notified; the callback index is how
                                // the caller learns which row to refresh.
                                eBookBean.read_process = updateprogress
                                logError(
                                    this,
                                    "updateposition: $index updateProgress: $updateprogress"
                                )
                                callBack.invoke(index)
                                return@loop
                            }
                        }
                    }
                }
            }
        }
    }
}
