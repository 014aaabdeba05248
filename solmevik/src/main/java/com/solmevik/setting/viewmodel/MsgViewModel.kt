/*
 * Loads and saves message settings. getSettingData runs the interaction request and the course
 * request at the same time, then builds one flat list of SettingMsgBean rows in a fixed order and
 * posts a copy of it. When the interaction request succeeds, its row and a bean whose last
 * argument is 2 come first, followed by one row per course. The two post methods each send a
 * request body and post the answer to courseMsgLiveData or responseLiveData.
 */
package com.solmevik.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.setting.SettingApi
import com.solmevik.setting.model.SettingCourseMsgBean
import com.solmevik.setting.model.SettingMsgBean
import kotlinx.coroutines.async
import okhttp3.RequestBody

class MsgViewModel : BaseViewModel() {

    /**
     * Each getSettingData call rebuilds this list.
     */
    val messages = arrayListOf<SettingMsgBean>()

    private val messagesLiveData = MutableLiveData<ArrayList<SettingMsgBean>>()

    val responseLiveData = MutableLiveData<HttpResponse<Any>>()

    val courseMsgLiveData = MutableLiveData<SettingCourseMsgBean>()

    fun getMessagesLiveData(): MutableLiveData<ArrayList<SettingMsgBean>> {
        return messagesLiveData
    }

    /**
     * 加载消息设置，包括互动消息和课程消息
     */
    fun getSettingData() {

        // A failed course request is logged and yields an empty list, so the loop below adds no
        // course rows.
        val courseBean = viewModelScope.async {
            try {
                ApiService.getRetrofit().create(SettingApi::class.java).courseBean()
                    .await()
            } catch (e: Exception) {
                logError(e.toString())
                arrayListOf<SettingCourseMsgBean>()
            }
        }

        val interactionMsg = viewModelScope.async {
            try {
                ApiService.getRetrofit().create(SettingApi::class.java).interactionMsg()
                    .await()
            } catch (e: Exception) {
                // A failed interaction request yields null, which skips both leading rows; this
                // error is not logged.
                null
            }
        }

        launch {
            // Cleared before refilling, so repeated loads do not double the rows.
            messages.clear()
            interactionMsg.await()?.let {
                val interactionBean =
                    SettingMsgBean(
                        it.msg,
                        null,
                        it.allow_interaction,
                        "1",
                        null,
                        1
                    )
                val courseBean = SettingMsgBean(null, null, null, null, null, 2)
                messages.add(interactionBean)
                messages.add(courseBean)
            }

            // Awaited after the interaction part, so course rows always come last, even when this
            // request finished first; with the interaction request succeeding and 3 courses, 5
            // rows are posted.
            val courseList = courseBean.await()
            for (bean in courseList) {
                val courseBean =
                    SettingMsgBean(
                        bean.course_title,
                        bean.course_id,
                        null,
                        "2",
                        bean.notice_status,
                        1
                    )
                messages.add(courseBean)
            }
            // A copy is posted, so the adapter takes each answer as a new list and draws it.
            messagesLiveData.postValue(ArrayList(messages))
        }
    }

    /**
     * 设置每条课程消息
     * @param body RequestBody
     */
    fun postSettingCourseMsg(body: RequestBody) {
        launch {
            val result = ApiService.getRetrofit().create(SettingApi::class.java).postCourseMsg(body)
                ?.await()
            courseMsgLiveData.postValue(result)
        }
    }

    /**
     * 设置互动消息
     * @param body RequestBody
     */
    fun postSettingInteractionMsg(body: RequestBody) {
        launch {
            val result = ApiService.getRetrofit().create(SettingApi::class.java).postInteractionMsg(body)
                .await()
            responseLiveData.postValue(result)
        }
    }
}
