package com.solmevik.commonbusiness.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.my.WebUrlBean
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import app.user.UserManager
import com.solmevik.commonbusiness.model.sharedetail.MinGanCiResponse
import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * What every screen shares: the user-action log of the EQ platform (an action type such as
 * "click", the log point, then the values that go with it), the privacy policy version and the
 * count of unread messages.
 */
class CommonViewModel : BaseViewModel() {

    /** The unread message count, once getXiaoxi has fetched it. */
    val unreadLiveData = MutableLiveData<Int>()

    fun addEQLogEvent(vararg values: Any?) {
        Log.i("EQLog", values.joinToString("|") { it?.toString() ?: "" })
    }

    /** The log call in the named form the audio pages use (action, log point, page, resource, album). */
    fun addEQLogEvent(action: String, actionId: String, actionName: String, parentId: String, parentName: String,
                      content_type: Long, content_id: Long, content_current_num: Long, content_package_id: String) =
        addEQLogEvent(*arrayOf<Any?>(action, actionId, actionName, parentId, parentName, content_type, content_id, content_current_num, content_package_id))

    fun trackClick(vararg values: Any?) = addEQLogEvent(*values)

    fun trackEvent(vararg values: Any?) = addEQLogEvent(*values)

    fun reportEvent(vararg values: Any?) = addEQLogEvent(*values)

    fun reportClick(vararg values: Any?) = addEQLogEvent(*values)

    fun report(vararg values: Any?) = addEQLogEvent(*values)

    fun logEvent(vararg values: Any?) = addEQLogEvent(*values)

    /** Sends a text to the sensitive-word check; `type` says what it is (e.g. "userName"). */
    fun checkMinGanCi(text: String, type: String): Deferred<MinGanCiResponse> =
        HttpService.commonEQApi.checkMinGanCi(
            JSONObject().put("text", text).put("type", type).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        )

    /** The server's privacy policy version; null when the request fails. */
    fun getPrivacyPolicyCheck(version: String?): LiveData<HttpResponse<PrivacyPolicyCheckBean>?> {
        val result = MutableLiveData<HttpResponse<PrivacyPolicyCheckBean>?>()
        launchUIWithHandler({
            result.value = HttpService.commonApi.getPrivacyPolicyCheck(version ?: "").await()
            privacyPolicyCheckLiveData.value = result.value
        }, {
            result.value = null
            privacyErrorLiveData.value = it
        })
        return result
    }

    /** The privacy policy answers for the screens that observe the view model (the policy page). */
    val privacyPolicyCheckLiveData = MutableLiveData<HttpResponse<PrivacyPolicyCheckBean>?>()
    val privacyErrorLiveData = MutableLiveData<Exception>()

    fun getXiaoxi() {
        launchUI {
            val response = HttpService.commonApi.getUnreadMessages().await()
            val count = response.data?.get("unread_num")
            if (count != null && !count.isJsonNull) {
                unreadLiveData.value = count.asInt
                UserManager.getMessageCountLiveData().value = count.asInt
            }
        }
    }

    private val webUrlLiveData = MutableLiveData<HttpResponse<WebUrlBean>?>()
    private val webUrlErrorLiveData = MutableLiveData<Exception>()

    /** The feedback page's address as the server gives it, or the failure. */
    fun getWebUrl() {
        launchUIWithHandler({
            webUrlLiveData.value = HttpService.otherApi.getFeedbackUrl().await()
        }, { webUrlErrorLiveData.value = it })
    }

    fun getWebUrlLiveData(): LiveData<HttpResponse<WebUrlBean>?> = webUrlLiveData

    fun getWebUrlErrorLiveData(): LiveData<Exception> = webUrlErrorLiveData
}
