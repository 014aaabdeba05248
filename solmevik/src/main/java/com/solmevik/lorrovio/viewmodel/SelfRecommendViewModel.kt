/*
 * Sends a self-nomination for an activity: callers set the activity id and reason, call
 * postSelfRecommend, then observe the server response on resultLiveData.
 */
package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import org.json.JSONObject
import util.CommonUtils

class SelfRecommendViewModel : BaseViewModel() {

    var activityId = ""

    var nominationReason = ""

    val resultLiveData = MutableLiveData<HttpResponse<StudyDynamic>>()

    fun postSelfRecommend() {
        launchRequest {
            // Both fields are read here, when the request is built, so set them before calling.
            val json = JSONObject()
            json.put("activity_id", activityId)
            json.put("nomination_reason", nominationReason)
            // postValue works from any thread, so it holds whatever context launchRequest runs
            // this block in.
            resultLiveData.postValue(
                ApiClient.service()
                    .postSelfRecommend(CommonUtils.toRequestBody(json))
                    .await()
            )
        }
    }

}
