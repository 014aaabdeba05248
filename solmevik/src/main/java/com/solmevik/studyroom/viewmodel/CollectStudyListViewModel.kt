/*
 * Loads the user's collected study items page by page and lets a collected folder be deleted.
 * fetchPage turns the base class's offset into a 1-based page number. It sends that page number
 * with pageSize and type as a JSON body, then yields the returned list. deleteCollect sends its
 * delete request from launchUI.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.viewModelScope
import app.util.RequestBodies
import app.version.GsonHelper
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.studyroom.StudyRoomApi2
import com.solmevik.studyroom.model.CollectList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.math.ceil

class CollectStudyListViewModel : BaseListViewModel<CollectList>() {
    /**
     * Sent as the type field of every page request, so it must be set before a page is fetched.
     */
    var type: Int = 1

    override suspend fun fetchPage(): Deferred<List<CollectList>> {
        return viewModelScope.async {
            // Next page number derived from the number of items already loaded
            val pageS = if (offset > 0) {
                // With pageSize 10, offset 20 gives ceil(2.0)+1 = 3 and offset 25 gives
                // ceil(2.5)+1 = 4, so a partly filled last page still moves on to the next number.
                ceil((offset * 1.0 / (pageSize))).toInt() + 1
            } else {
                1
            }
            val jsonStr = GsonHelper.getInstance().toJson(
                mapOf(
                    "pageNo" to pageS,
                    "pageSize" to pageSize,
                    "type" to type
                )
            )
            val jsonRequestBody =
                RequestBodies.factory.createJsonStringBody(jsonStr)

            val response = StudyRoomApi2.instance.api().getCollectStudyList(jsonRequestBody).await()
            // A response without data becomes an empty page instead of an error.
            if (response.data == null) {
                emptyList()
            } else {
                response.data!!.list
            }
        }
    }


    fun deleteCollect(folderId: String) {
        launchUI {
            StudyRoomApi2.instance.folderApi().deleteCollectFolder(folderId)
        }
    }
}
