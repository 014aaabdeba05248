/*
 * Loads one page of a folder's albums in viewModelScope, using the inherited offset and pageSize.
 * It calls the recommend endpoint when isFromRecommend is set and the public list endpoint
 * otherwise. The result is the album items from the response, or null when the folder has no
 * album.
 */
package com.solmevik.commonbusiness.module.studyroom.album

import app.user.UserManager
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.AlbumBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PublicListAlbumViewModel(
    val folderId: String = ""
) : BaseListViewModel<AlbumBean>() {

    var isFromRecommend = false
    var isFromTask = false
    var userId: String = ""
    var taskId: String = ""

    override suspend fun getData(): Deferred<ArrayList<AlbumBean>?> {
        // 查看自己的清单时传 id，查看他人的清单时传 userId
        val userIdCompare = UserManager.getUserId() == userId
        val id = if (userIdCompare) userId else ""
        val userId2 = if (userIdCompare) "" else userId
        return viewModelScope.async {
            val data = if (isFromRecommend) {
                // "task" is sent only when both isFromRecommend and isFromTask are true.
                val from = if (isFromTask) "task" else ""
                HttpService.studyRoomApi.getRecommendPublicResourceList(
                    folderId, "21", from,
                    taskId, null, offset, pageSize
                ).await().data
            } else {
                HttpService.studyRoomApi.getPublicResourceList(
                    folderId, "21", id, userId2, offset, pageSize
                ).await().data
            }
            // Yields null when the response folder has no album, so callers must handle a null
            // list.
            data.folder.album?.items
        }
    }
}
