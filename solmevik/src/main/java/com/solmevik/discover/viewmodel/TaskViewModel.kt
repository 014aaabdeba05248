/*
 * Fetches and submits study task data through a network service and exposes the responses as
 * LiveData. getTaskDetail, getEarlyTaskContent and postTaskEarlyCheckin post into shared fields
 * that observers keep watching, while bindStudyList and postTaskToReceive return a fresh LiveData
 * on each call. Every request runs inside launch and delivers its result through postValue, so
 * values arrive later rather than when the method returns.
 */
package com.solmevik.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import app.util.RequestBodies
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.model.EarlyContent
import com.solmevik.discover.model.TaskBindStudyListBean
import com.solmevik.discover.model.TaskDetailsBean
import okhttp3.RequestBody
import org.json.JSONObject

class TaskViewModel : BaseViewModel() {

    val taskDetail: MutableLiveData<TaskDetailsBean> = MutableLiveData()
    /**绑定课程*/
    fun bindStudyList(body: RequestBody): LiveData<TaskBindStudyListBean> {
        // A new LiveData per call, so each caller observes only its own bind result; the response
        // message is toasted first, using an empty string when msg is null.
        val data = MutableLiveData<TaskBindStudyListBean>()
        launch {
            val result = ServiceFactory.createService().bindTaskSource(body).await()
            showToast(result.msg ?: "")
            data.postValue(result.data)
        }
        return data
    }

    val bindStudyList : MutableLiveData<HttpResponse<TaskBindStudyListBean>> = MutableLiveData()
    val taskDetailResult : MutableLiveData<HttpResponse<TaskDetailsBean>> = MutableLiveData()
    /**
     * Receives the early check-in response; each post replaces the previous value, so observers
     * see only the latest operation.
     */
    val operationResult : MutableLiveData<HttpResponse<Any>> = MutableLiveData()

    //任务详情下的数据内容

    val earlyContentResult : MutableLiveData<HttpResponse<EarlyContent>> = MutableLiveData()
    fun getEarlyTaskContent() {
        launch {
            val result = ServiceFactory.createService().getEarlyCheckinReward()
            earlyContentResult.postValue(result)
        }
    }

    /**
     * 获取任务详情
     */
    fun getTaskDetail(task_id: String) {

        launch {
            val result = ServiceFactory.createService().getTaskDetails(task_id).await()
            taskDetailResult.postValue(result)
        }
    }

    fun postTaskEarlyCheckin(resource_id: String, task_id: String, content: String) {
        launch {
            // Builds the request body from task_id, resource_id and content as JSON fields.
            val json = JSONObject()
            json.put("task_id", task_id)
            json.put("resource_id", resource_id)
            json.put("content", content)

            val result =
                ServiceFactory.createService().earlyCheckin(RequestBodies.factory.toRequestBody(json))
            operationResult.postValue(result)
        }
    }

    fun postTaskToReceive(taskId:String): MutableLiveData<HttpResponse<Any>> {
        val data: MutableLiveData<HttpResponse<Any>> = MutableLiveData()
        launch {
            // Logs the receive action with the task id before the submit request is sent.
            CommonViewModel().addEQLogEvent("action","get_studytask",taskId)
            val json = JSONObject()
            json.put("task_id", taskId)
            val result =
                ServiceFactory.createService().submitTask(RequestBodies.factory.toRequestBody(json)).await()
            data.postValue(result)
        }
        return data
    }


}
