/*
 * Loads one page of notes from the study-room API for the shared list view model, from the user's
 * own notes or a folder's content.
 */
package com.solmevik.commonbusiness.module.studyroom.note

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.home.NoteBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Null and empty folderId both take the user branch, as does the default.
 */
class NoteViewModel(val folderId: String? = "") : BaseListViewModel<NoteBean>() {

    /**
     * The Deferred yields null when the response has no note section.
     */
    override suspend fun getData(): Deferred<ArrayList<NoteBean>?> {
        return viewModelScope.async {
            // Without a folder id the user's own notes are loaded, otherwise the folder's content
            return@async (if (folderId.isNullOrEmpty()) {
                HttpService.studyRoomApi.getUserStudyData(
                    "26", pageNumberOf(), pageSizeOf()).await()
            } else {
                HttpService.studyRoomApi.getFolderContentWithId(
                    folderId, "26", pageNumberOf(), pageSizeOf()).await()
            }).note?.items
        }
    }

}
