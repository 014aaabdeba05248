package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.studyroom.AddFloderResultBean
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import com.solmevik.commonbusiness.pop.studyroom.CreateStudyListPop
import com.solmevik.studyroom.StudyRoomApi2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The move page: the user's folders level by level ("" is the top), each level's folders kept by
 * the id of the folder that holds them so that back climbs one level; a new folder made in the
 * level shown; a resource (or folder) added to the folder picked.
 */
class StudyListMoveViewModel : BaseViewModel() {
    /** A folder opened on the page: its sub-folders under folder.folder (none when the answer has none). */
    class OpenedFolder(answer: ResourceFolder) {
        val folder = Content(answer.folder ?: ResourceFolder.Folders())
    }

    class Content(val folder: ResourceFolder.Folders)

    private val folderList = MutableLiveData<ArrayList<FolderItem>>()
    private val resourceFolder = MutableLiveData<OpenedFolder>()
    private val levels = HashMap<String, ArrayList<FolderItem>>()

    private val api get() = StudyRoomApi2.getApi()

    fun getFolderListLiveData(): MutableLiveData<ArrayList<FolderItem>> = folderList

    fun getResourceFolderLiveData(): LiveData<OpenedFolder> = resourceFolder

    fun loadFolderList() {
        launchUI { folderList.postValue(api.getDefaultFolder("").await().folder?.items ?: arrayListOf()) }
    }

    fun openFolder(id: String) {
        launchUI { resourceFolder.postValue(OpenedFolder(api.getResourceFolder(id, "").await())) }
    }

    /** Opens a folder into the folder list itself (the move sheet shows each level there). */
    fun loadFolder(id: String) {
        launchUI { folderList.postValue(api.getResourceFolder(id, "").await().folder?.items ?: arrayListOf()) }
    }

    fun cacheFolderItems(folderId: String, items: ArrayList<FolderItem>) {
        levels[folderId] = items
    }

    /** Shows the level that holds [folderId] and returns its id; throws at the top level. */
    fun backToParentFolder(folderId: String): String {
        check(folderId.isNotEmpty()) { "no level above the top" }
        val parent = levels.entries.first { level -> level.value.any { it.id == folderId } }
        folderList.postValue(parent.value)
        return parent.key
    }

    /** Makes a folder named [name] in [parentId]; once made, the pop closes and the level is read again. */
    fun createFolder(name: String, parentId: String, pop: CreateStudyListPop) {
        val body = JSONObject().put("name", name).put("pid", parentId).toString()
            .toRequestBody("application/json".toMediaType())
        launchUI {
            if (api.createFolder(body).await().isSuccess) {
                pop.dismiss()
                if (parentId.isEmpty()) loadFolderList() else loadFolder(parentId)
            }
        }
    }

    /** Adds the resource to the folder; a request that fails answers unsuccessful with its message. */
    fun moveResourceToFolder(folderId: String, resourceId: String, resourceType: String): LiveData<HttpResponse<Any>> {
        val result = MutableLiveData<HttpResponse<Any>>()
        val json = JSONObject().put("resource_type", resourceType).put("other_resource_id", resourceId)
        launch({
            result.postValue(api.addFolderToFolder(folderId, json.toString().toRequestBody("application/json".toMediaType())).await())
        }, { result.postValue(HttpResponse(msg = it.message)) })
        return result
    }

    /** Adds the resource that [json] names (resource_type, other_resource_id) to the folder, as the API answers it. */
    fun addResourceToFolder(folderId: String, json: JSONObject): LiveData<AddFloderResultBean> {
        val result = MutableLiveData<AddFloderResultBean>()
        launch({
            result.postValue(api.addResourceToFolder(folderId, json.toString().toRequestBody("application/json".toMediaType())).await())
        }, { result.postValue(AddFloderResultBean(msg = it.message)) })
        return result
    }
}
