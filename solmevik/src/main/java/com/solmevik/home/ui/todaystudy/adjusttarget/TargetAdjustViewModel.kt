/*
 * Loads the study-target settings as one flat list and sends single target changes back to the
 * server. fetchPage runs the request in viewModelScope and joins the nine category lists of the
 * response in a fixed order, skipping any that are null. postTargetAdjust serializes one item to
 * JSON and shows the server's reply message as a toast.
 */
package com.solmevik.home.ui.todaystudy.adjusttarget

import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.google.gson.Gson
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.home.model.todaystudy.TargetDetial
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TargetAdjustViewModel : BaseListViewModel<TargetDetial>() {
    override suspend fun fetchPage(): Deferred<List<TargetDetial>?> {
        return viewModelScope.async {
            // Flatten all target groups into a single list
            val models = ArrayList<TargetDetial>()
            val response = ApiHolder.api.studyTargetSetting().await()
            // A response without data throws here, so the returned Deferred fails rather than
            // yielding an empty list.
            val data = response.data!!
            data.checkin_status?.let { models.addAll(it) }
            data.task_system_status?.let { models.addAll(it) }
            data.course_status?.let { models.addAll(it) }
            data.album_status?.let { models.addAll(it) }
            data.studyplan_status?.let { models.addAll(it) }
            data.ebook_status?.let { models.addAll(it) }
            data.kanwu_status?.let { models.addAll(it) }
            data.most_hot_status?.let { models.addAll(it) }
            data.special_status?.let { models.addAll(it) }
            models
        }
    }

    fun postTargetAdjust(detail: TargetDetial) {
        val gson = Gson()
        // The whole item, with every field Gson serializes, becomes the request body.
        val json = gson.toJson(detail)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        launchRequest {
            val response = ApiHolder.api.postTaskSetting(body).await()
            showToast(response.msg)
        }
    }
}
