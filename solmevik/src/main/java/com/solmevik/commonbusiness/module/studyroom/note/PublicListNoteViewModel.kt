/*
 * Loads one page of a public note folder for the shared list view model, placing userId in one of
 * two request slots by whether it matches the signed-in user.
 */
package com.solmevik.commonbusiness.module.studyroom.note

import app.user.UserManager
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.home.NoteBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PublicListNoteViewModel(val folderId: String = "") : BaseListViewModel<NoteBean>() {

    /**
     * Read on each getData call; set it before loading.
     */
    var userId: String = ""

    override suspend fun getData(): Deferred<ArrayList<NoteBean>?> {
        val currentId = UserManager.getUserId()
        // The id goes in the first slot for the current user's own folder, in the second for anyone else's
        val reqId0 = if (currentId == userId) userId else ""
        val reqId1 = if (currentId != userId) userId else ""

        // Ids are fixed before the coroutine starts; a null result means the response had no note
        // section.
        return viewModelScope.async {
            return@async HttpService.studyRoomApi.getPublicResourceList(
                folderId, "26", reqId0, reqId1, offset, pageSize
            ).await().data.folder.note?.items
        }
    }

}
