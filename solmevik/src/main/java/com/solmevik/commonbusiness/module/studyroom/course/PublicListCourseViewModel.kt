/*
 * Loads one page of a public folder's courses, either from the public resource list or, when
 * fromRecommend is set, from the recommend list. The caller sets userId, fromTask, fromRecommend
 * and taskId, and each fetch reads them again.
 */
package com.solmevik.commonbusiness.module.studyroom.course

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.search.CourseBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.user.UserManager

class PublicListCourseViewModel(val folderId: String) : BaseListViewModel<CourseBean>() {
    var userId = ""
    var fromTask = false
    var fromRecommend = false
    var taskId = ""

    override suspend fun fetchPage(): Deferred<List<CourseBean>?> {
        // userId goes to selfId when it equals the signed-in user's id and to otherId otherwise,
        // so at most one of them is non-empty; e.g. signed-in "42" with userId "42" sends selfId
        // "42" and otherId "".
        val selfId = if (UserManager.userId == userId) {
            userId
        } else {
            ""
        }
        val otherId = if (UserManager.userId == userId) {
            ""
        } else {
            userId
        }
        return viewModelScope.async {
            val data = if (!fromRecommend) {
                HttpService.studyRoomApi.getPublicResourceList(folderId, "2", selfId, otherId, offset, pageSize).await().data
            } else {
                // fromTask and taskId only matter on the recommend path.
                val from = if (fromTask) {
                    "task"
                } else {
                    ""
                }
                // the fifth parameter keeps its default value
                HttpService.studyRoomApi.getRecommendPublicResourceList(folderId, "2", from, taskId,
                        offset = offset, limit = pageSize)
                        .await().data
            }
            // A folder with no course section yields null instead of a list.
            return@async data.folder.course?.items
        }
    }
}
