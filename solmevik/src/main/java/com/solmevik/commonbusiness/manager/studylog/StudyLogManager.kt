/*
 * Posts a study log on a background coroutine, then reports a matching learn event to a second
 * Retrofit service built from the same JSON. Any failure, such as a missing key or a non-string
 * url or title, is caught and logged, so callers get no result.
 */
package com.solmevik.commonbusiness.manager.studylog

import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.model.my.CommitEventRequest
import com.solmevik.commonbusiness.net.ApiService
import app.user.UserManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class StudyLogManager {
    companion object {
        fun postStudyLog(body: JSONObject) {
            // Serialized before launching, so later changes to body do not alter the posted
            // payload.
            val toRequestBody = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            GlobalScope.launch {
                try {
                    // Runs first; if it throws, the event below is never sent.
                    HttpService.getCommonApi().postStudyLog(toRequestBody)
                    // A string type passes through; an integer is looked up in typeStringMap,
                    // falling back to an empty string; any other type also gives empty.
                    val type = if (body["type"] is String) {
                        body["type"] as String
                    } else if (body["type"] is Int) {
                        ResourceTypeConstans.typeStringMap[body["type"] as Int] ?: ""
                    } else {
                        ""
                    }
                    val targetId = body["url"] as String
                    val otherInfo = body["title"] as String

                    val eQApi = ApiService.getEQRetrofit().create(com.solmevik.commonbusiness.api.CommonApi::class.java)
                    val request = CommitEventRequest(
                        userId = UserManager.userId.toLong(),
                        behaviorCode = "learn",
                        targetType = type,
                        targetId = targetId,
                        otherInfo = otherInfo
                    )
                    eQApi.postCommitEvent(request)
                } catch (e : Exception) {
                    logError(this,e.toString())
                }
            }
        }
    }
}
