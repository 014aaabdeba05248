/*
 * Loads pages of ebook items from a study-room folder and refreshes one loaded book's reading
 * progress in place. getData chooses between the public resource list and the recommended list,
 * based on recommendOnly, passing the base class's offset and pageSize, and returns the folder's
 * ebook items. updateProgress sends the same kind of request, copies the matching book's
 * read_process onto the already loaded item, and reports that item's list index through the
 * callback. Both methods split categoryId into a task id or a teacher id in the same way.
 */
package com.solmevik.commonbusiness.module.studyroom.ebook

import androidx.lifecycle.viewModelScope
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.home.PublicFolder
import com.solmevik.commonbusiness.model.search.EBookBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.user.UserManager

class PublicListEbookViewModel(
    val folderId: String = ""
) : BaseListViewModel<EBookBean>() {

    var recommendOnly = false //是否仅仅查看推荐
    var taskFlag = false //是否是老师布置的作业
    var categoryId: String = ""

    var userId: String = ""


    //更新阅读进度
    fun updateProgress(bookId: String, callBack: (Int) -> Unit) {

        //与当前用户相同时作为第一个id传递，否则作为第二个id传递
        val taskId = if (UserManager.getUserId() == categoryId) categoryId else ""
        // Exactly one of taskId and teacherId carries categoryId; the other is empty.
        val teacherId = if (UserManager.getUserId() == categoryId) "" else categoryId

        // The offset is the book's position in the loaded list divided by ten. For example, a book
        // at index 23 gives offset 2. If the book is not loaded, the offset stays 0.
        var currentPage = 0
        items.value?.forEachIndexed { index, bean ->
            if (bean.id == bookId) {
                currentPage = index / 10
            }
        }

        // The returned Deferred is not kept, so the result reaches the caller only through
        // callBack.
        viewModelScope.async {
            val publicFolder: PublicFolder

            if (!recommendOnly) {
                publicFolder =
                    HttpService.studyRoomApi.getPublicResourceList(
                        folderId,
                        "5",
                        taskId,
                        teacherId,
                        currentPage,
                        pageSize
                    ).await().data
            } else {
                // The recommended list takes a "task" marker when taskFlag is set, plus userId,
                // instead of the task and teacher ids.
                publicFolder =
                    HttpService.studyRoomApi.getRecommendPublicResourceList(
                        folderId,
                        "5",
                        if (taskFlag) "task" else "",
                        userId,
                        offset = currentPage,
                        limit = pageSize
                    ).await().data
            }
            // callBack fires only when bookId appears both in the response and in the loaded
            // items. Otherwise nothing is reported.
            publicFolder.folder.ebook?.items?.forEach {
                if (it.id == bookId) {
                    val readProcess = it.read_process
                    // This uses the first loaded item with the same id, so its index is what the
                    // callback reports.
                    val findItem1 = items.value?.withIndex()?.find { it.value.id == bookId }
                    findItem1?.let {
                        it.value.read_process = readProcess
                        findItem1.index.let { it1 ->
                            logError("updateposition: $it1 updateProgress: $readProcess")
                            callBack.invoke(it1)
                        }
                    }
                }
            }
        }
    }

    override suspend fun getData(): Deferred<ArrayList<EBookBean>?> {
        // If categoryId equals the signed-in user's id, it is sent as the task id. Otherwise it is
        // sent as the teacher id.
        val taskId = if (UserManager.getUserId() == categoryId) categoryId else ""
        val teacherId = if (UserManager.getUserId() == categoryId) "" else categoryId
        return viewModelScope.async {
            val publicFolder: PublicFolder

            if (!recommendOnly) {
                publicFolder =
                    HttpService.studyRoomApi.getPublicResourceList(
                        folderId,
                        "5",
                        taskId,
                        teacherId,
                        offset,
                        pageSize
                    ).await().data
            } else {
                publicFolder =
                    HttpService.studyRoomApi.getRecommendPublicResourceList(
                        folderId,
                        "5",
                        if (taskFlag) "task" else "",
                        userId,
                        offset = offset,
                        limit = pageSize
                    ).await().data

            }

            // The result is null when the response has no ebook section or no items.
            publicFolder.folder.ebook?.items
        }
    }

}
