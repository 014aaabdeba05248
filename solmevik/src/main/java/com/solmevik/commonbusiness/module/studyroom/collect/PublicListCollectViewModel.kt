/*
 * Loads one page of public resources for a folder and returns only the item list for the current
 * resourceType. isRecommendMode chooses between the public and the recommended listing endpoint,
 * and the other properties shape that query. Paging comes from the inherited offset and pageSize.
 * The request is awaited inside getData, so the returned Deferred only picks the list out of the
 * response.
 */
package com.solmevik.commonbusiness.module.studyroom.collect

import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseListViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.user.UserManager

class PublicListCollectViewModel(var folderId: String = "") : BaseListViewModel<Any?>(){

    /**
     * The default 14 picks the article items.
     */
    var resourceType = 14
    var keyword = ""
    var sortType = ""
    var isRecommendMode = false
    var isTaskOnly = false

    override suspend fun getData(): Deferred<List<Any?>?> {
        // If keyword equals the current user id, it goes in the mine argument and otherP is empty.
        // Any other keyword, even an empty one, goes in otherP.
        val data = if (!isRecommendMode){
            //只显示自己
            var mine = if(UserManager.getUserId()==keyword) keyword else ""
            //只显示别人, 和mine取反
            var otherP = if(UserManager.getUserId()==keyword) "" else keyword
            HttpService.studyRoomApi.getPublicResourceList(folderId,resourceType.toString(), mine,otherP, offset, pageSize).await().data
        }else{
            // keyword is not sent in this mode, and isTaskOnly only adds the task filter.
            var otherP = ""

            if (isTaskOnly){
                otherP = "task"
            }
            HttpService.studyRoomApi.getRecommendPublicResourceList(folderId, resourceType.toString(),
                otherP, sortType, offset = offset, limit = pageSize).await().data
        }

        return viewModelScope.async {
            // resource type codes: 14 article, 31 audio, 33 micro course, 21 album, 22 track, 10 baike, 11 chaoxing, 12 knowledge
            when (resourceType) {
                14 -> {
                    data.folder.article?.items
                }
                31 -> {
                    data.folder.audio?.items
                }
               33 -> {
                    data.folder.micro_course?.items
                }
                21 -> {
                    data.folder.album?.items
                }
                22 -> {
                    data.folder.track?.items
                }
                10 -> {
                    data.folder.baike?.items
                }
                11 -> {
                    data.folder.chaoxing?.items
                }
                12 -> {
                    data.folder.knowledge?.items
                }
                else -> {
                    ArrayList<Any>()
                }
            }
        }

    }

}
