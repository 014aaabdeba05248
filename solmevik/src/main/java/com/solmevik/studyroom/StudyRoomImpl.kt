/*
 * Serves the study room folder calls. Each suspend method builds the Retrofit interface through
 * the api getter, sends one request and awaits its Deferred. showAddToStudyRoomPop combines two of
 * these calls: it reads the root folder, lists its items in a dialog, and then moves the resource
 * into the folder the user picks. JSON arguments go through body(), which turns them into JSON
 * request bodies.
 */
package com.solmevik.studyroom

import android.app.AlertDialog
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The provider behind route /studyroom/studyRoomService: the study room's folders on the server
 * (StudyRoomApi3), and the pop that adds a resource to one of them.
 */
@Route(path = "/studyroom/studyRoomService")
class StudyRoomImpl : StudyRoomService {

    /**
     * A getter, so every access creates a new interface from the shared Retrofit instance.
     */
    private val api: StudyRoomApi3
        get() = ApiService.retrofit.create(StudyRoomApi3::class.java)

    /**
     * A null object is sent as the empty JSON object {}.
     */
    private fun body(json: JSONObject?): RequestBody =
        (json ?: JSONObject()).toString().toRequestBody("application/json".toMediaType())

    /**
     * Lists the user's folders; the one picked gets the resource. A failed read or add reports
     * false; closing the list reports nothing.
     */
    override fun showAddToStudyRoomPop(context: Context, json: JSONObject, success: (Boolean) -> Unit) {
        // MainScope runs on the main thread, so the dialog can be built right after the suspending
        // read.
        MainScope().launch {
            val folders = try {
                // A null folder or null items list gives an empty list, and the dialog then shows
                // no rows.
                getRootFolder().folder?.items.orEmpty()
            } catch (e: Exception) {
                success(false)
                return@launch
            }
            AlertDialog.Builder(context)
                .setTitle(R.string.studyroom_add_title)
                .setItems(folders.map { it.name }.toTypedArray()) { _, which ->
                    MainScope().launch {
                        val added = try {
                            // isSuccess of the response decides the result, and a thrown exception
                            // counts as false.
                            moveToFolder(folders[which].id, json).isSuccess
                        } catch (e: Exception) {
                            false
                        }
                        success(added)
                    }
                }
                .show()
        }
    }

    override suspend fun createNewFolder(json: JSONObject?): HttpResponse<Any> = api.createFolder(body(json)).await()

    override suspend fun getRootFolder(): ResourceFolder = api.getDefaultFolder("").await()

    override suspend fun getChildFolder(id: String): ResourceFolder = api.getResourceFolder(id, "").await()

    override suspend fun getChildFolderNew(id: String): HttpResponse<ResourceFolder> = api.getNewFolder(id, "").await()

    override suspend fun renameFolder(id: String, name: String): HttpResponse<Any> = api.renameFolder(id, name).await()

    override suspend fun deleteFolder(folderId: String): HttpResponse<Any> = api.delFolder(folderId).await()

    override suspend fun moveToFolder(toFolderId: String, json: JSONObject): HttpResponse<Any> =
        api.addFolderToFolder(toFolderId, body(json)).await()
}
