package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.studyroom.StudyRoomApi2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The folder sort page: the user's folders as the server lists them, and their new order saved
 * as the list of folder ids in the order shown.
 */
class StudyListSortViewModel : BaseViewModel() {
    val folderList = MutableLiveData<ArrayList<FolderItem>>()

    fun loadFolderList() {
        launchUI {
            val folder = StudyRoomApi2.getApi().getDefaultFolder("").await().folder
            folderList.postValue(folder?.items ?: arrayListOf())
        }
    }

    /** true once the server took the order; false when it refused it or could not be reached. */
    fun saveSort(): LiveData<Boolean> {
        val saved = MutableLiveData<Boolean>()
        val ids = JSONArray(folderList.value.orEmpty().map { it.id })
        val body = JSONObject().put("order_list", ids).toString().toRequestBody("application/json".toMediaType())
        launch({
            saved.postValue(StudyRoomApi2.getApi().reorderFolders(body).await().isSuccess)
        }, { saved.postValue(false) })
        return saved
    }
}
