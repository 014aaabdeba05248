package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import org.json.JSONObject

/**
 * The study room's folders, as the other modules reach them (route /studyroom/studyRoomService):
 * adding a resource to a folder through a pop, and the folder list's reads and edits.
 */
interface StudyRoomService : IProvider {
    /** Lets the user pick a folder for the resource [json] describes; [success] tells whether it was added. */
    fun showAddToStudyRoomPop(context: Context?, json: JSONObject, success: (Boolean) -> Unit)

    suspend fun createNewFolder(json: JSONObject?): HttpResponse<Any>

    suspend fun getRootFolder(): ResourceFolder

    suspend fun getChildFolder(id: String): ResourceFolder

    suspend fun getChildFolderNew(id: String): HttpResponse<ResourceFolder>

    suspend fun renameFolder(id: String, name: String): HttpResponse<Any>

    suspend fun deleteFolder(id: String): HttpResponse<Any>

    suspend fun moveToFolder(toFolderId: String, json: JSONObject): HttpResponse<Any>
}
