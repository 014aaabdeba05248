/*
 * Pages type "51" publication items from one folder's public resource list. Whose list depends on
 * userId, which the fragment sets before loading. fetchPage reads userId on each call.
 */
package com.solmevik.commonbusiness.module.studyroom.publication

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.PublicationBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.user.UserManager

class PublicListPublicationViewModel(
    val folderId: String = ""

) : BaseListViewModel<PublicationBean>() {

    var userId = ""

    override suspend fun fetchPage(): Deferred<ArrayList<PublicationBean>?> {
        // The logged-in user's own id is sent as mId, any other user's id as userId
        val mId = if (UserManager.userId == userId) userId else ""
        // Only one of mId and userId carries the id. For another user's id "42", mId is "" and
        // userId is "42".
        val userId = if (UserManager.userId != this.userId) this.userId else ""
        return viewModelScope.async {
            val result = HttpService.studyRoomApi.getPublicResourceList(folderId, "51", mId, userId, offset, pageSize).await()
            // Yields null instead of an empty list when the response has no kanwu section.
            result.data.folder.kanwu?.items
        }
    }

}
