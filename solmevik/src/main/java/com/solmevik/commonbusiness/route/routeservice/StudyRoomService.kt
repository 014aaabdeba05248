package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import org.json.JSONObject

/**
 * The study room's folders as other modules reach them through ARouter: the "add to study room"
 * pop and the folder requests. The study room module provides it.
 */
interface StudyRoomService : IProvider {
    override fun init(context: Context) {

    }

    /** Shows the pop that adds the resource in [json] (resource_type, other_resource_id) to a folder; [callback] gets whether it was added. */
    fun showAddToStudyRoomPop(context: Context, json: JSONObject, callback: (Boolean) -> Unit)

    suspend fun getRootFolder(): ResourceFolder?

    suspend fun getChildFolder(id: String): ResourceFolder?

    suspend fun getChildFolderNew(id: String): HttpResponse<ResourceFolder>?

    /** [json]: name and pid (empty for the top level). */
    suspend fun createNewFolder(json: JSONObject?): HttpResponse<Any>?

    suspend fun renameFolder(id: String, name: String): HttpResponse<Any>?

    suspend fun deleteFolder(folderId: String): HttpResponse<Any>?

    suspend fun moveToFolder(toFolderId: String, json: JSONObject): HttpResponse<Any>?
}
