/*
 * Pages type "51" publications from one folder when folderId is non-empty, and from the user's
 * study data otherwise. Both branches return the response's kanwu items, or null when that section
 * is absent.
 */
package com.solmevik.commonbusiness.module.studyroom.publication

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.PublicationBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PublicationViewModel(val folderId: String? = "") : BaseListViewModel<PublicationBean>() {

    override suspend fun fetchPage(): Deferred<ArrayList<PublicationBean>?> {
        // A null and an empty folderId both take the study-data branch.
        return if (folderId?.isNotEmpty() == true) {
            viewModelScope.async {
                val result = HttpService.studyRoomApi.getFolderContentWithId(folderId = folderId, type = "51",offset,pageSize).await()
                result.kanwu?.items
            }
        } else {
            viewModelScope.async {
                val result = HttpService.studyRoomApi.getUserStudyData(type = "51",offset,pageSize).await()
                result.kanwu?.items
            }
        }
    }

}
