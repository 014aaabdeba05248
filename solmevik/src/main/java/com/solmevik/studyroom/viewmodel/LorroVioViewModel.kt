/*
 * fetchPage loads every joined project in one call and does not pass pageSize or offset.
 * exitProject sends a JSON body with the plan id and the signed-in user's id, then posts the
 * answer to joinResult. LorroVioFragment reads code and join_status from that answer to decide
 * whether to remove the row.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.UserManager
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.studyroom.StudyRoomApi2
import com.solmevik.studyroom.model.StudyPlanAddBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The study projects the user joined (one page), and leaving one: the answer goes to joinResult. */
class LorroVioViewModel : BaseListViewModel<LorroVio>() {
    /**
     * One LiveData per model, so each exit overwrites the answer from the one before.
     */
    val joinResult = MutableLiveData<StudyPlanAddBean>()

    override suspend fun fetchPage(): Deferred<List<LorroVio>> = viewModelScope.async {
        // Null data gives an empty list.
        StudyRoomApi2.getApi().getStudyPlanUserInfo().await().data.orEmpty()
    }

    fun exitProject(id: String) {
        // For example, id "12" gives {"study_plan":"12","user":<current user id>}, sent as
        // application/json.
        val body = JSONObject().put("study_plan", id).put("user", UserManager.getUserId()).toString()
            .toRequestBody("application/json".toMediaType())
        launchUI { joinResult.postValue(StudyRoomApi2.getApi().exitStudyPlan(body).await()) }
    }
}
