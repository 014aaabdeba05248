package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.UserManager
import app.util.RequestBodies
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.folder.FolderBean
import com.solmevik.commonbusiness.model.studyroom.FolderResourceDelBean
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import com.solmevik.studyroom.StudyRoomApi2
import org.json.JSONObject

/**
 * A public study list of the user [userId] (empty: no user named): its detail, tabs, like and
 * collect counts, and the resources in it that are no longer available. A recommended list is
 * read as the platform's (is_admin).
 */
class PublicStudyListViewModel(val userId: String) : BaseViewModel() {

    private val resourceFolder = MutableLiveData<ResourceFolder>()
    private val folderTabs = MutableLiveData<FolderBean>()
    private val likeNum = MutableLiveData<Int>()
    private val collectNum = MutableLiveData<Int>()
    private val invalidResources = MutableLiveData<ArrayList<FolderResourceDelBean>>()

    fun getResourceFolder(): MutableLiveData<ResourceFolder> = resourceFolder
    fun getFolderTabs(): MutableLiveData<FolderBean> = folderTabs
    fun getLikeNum(): MutableLiveData<Int> = likeNum
    fun getCollectNum(): MutableLiveData<Int> = collectNum
    fun getInvalidResources(): MutableLiveData<ArrayList<FolderResourceDelBean>> = invalidResources

    /** The signed-in user's own list goes as user_id, another user's as other_user_id. */
    fun loadFolder(folderId: String) {
        val own = userId.isNotEmpty() && userId == UserManager.getUserId()
        launchUI {
            val detail = StudyRoomApi2.getApi()
                .getFolderDetail(folderId, if (own) userId else "", if (own) "" else userId).await()
            resourceFolder.postValue(detail.data)
        }
    }

    fun loadRecommendFolder(folderId: String) {
        launchUI {
            resourceFolder.postValue(StudyRoomApi2.getApi().getRecommendStudyListDetail(folderId).await().data)
        }
    }

    fun loadTabs(folderId: String, userId: String, otherUserId: String, shareUserId: String) {
        launchUI {
            StudyRoomApi2.getApi().getShareFolderTab(folderId, userId, otherUserId, shareUserId).await()
                .data?.let { folderTabs.postValue(it) }
        }
    }

    fun loadRecommendTabs(folderId: String) {
        launchUI {
            StudyRoomApi2.getApi().getRecommendFolderTabs(folderId).await().data?.let { folderTabs.postValue(it) }
        }
    }

    /** The list's like and collect counts, from the folder's own answer. */
    fun loadFolderResource(folderId: String) {
        launchUI {
            val folder = StudyRoomApi2.getApi().getResourceFolder(folderId, "").await()
            likeNum.postValue(folder.like_count)
            collectNum.postValue(folder.collect_count)
        }
    }

    fun loadInvalidResources(folderId: String) {
        launchUI {
            HttpService.commonApi.getFolderResourceDelAsync(folderId).await().data?.let {
                invalidResources.postValue(it)
            }
        }
    }

    /** [agree] 1 likes the list, 0 takes the like back. */
    fun like(folderId: String, agree: Int) {
        val body = JSONObject().put("folder_id", folderId).put("agree", agree)
        launchUI { StudyRoomApi2.getApi().likeFolder(RequestBodies.factory.createJsonBody(body)).await() }
    }

    /** [callback] gets whether the server took the collect; false when it could not be reached. */
    fun collect(folderId: String, callback: (Boolean) -> Unit) {
        launch({ callback(StudyRoomApi2.getApi().collectFolder(folderId).await().isSuccess) }, { callback(false) })
    }

    fun cancelCollect(folderId: String, callback: (Boolean) -> Unit) {
        launch({ callback(StudyRoomApi2.getApi().deleteCollectFolder(folderId).await().isSuccess) }, { callback(false) })
    }
}
