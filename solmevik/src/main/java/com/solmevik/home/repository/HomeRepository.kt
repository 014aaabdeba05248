/*
 * Wraps home-screen network calls: each method creates a StudyApi client from ApiService's
 * Retrofit instance and awaits the call inside the inherited request block. The alert fetch and
 * the read-mark share the alert_message path. That path is joined to BASE_URL after trimming
 * trailing slashes, so the URL carries exactly one slash there.
 */
package com.solmevik.home.repository

import app.util.RequestBodies
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.home.model.AlertMsgBean
import api.StudyApi
import okhttp3.RequestBody
import org.json.JSONObject

class HomeRepository : BaseRepository() {

    /**
     * The alert comes from the app's API host.
     */
    suspend fun getAlertMsg(): AlertMsgBean = request {
        // The host is the app's API setting (api_base_url), as for every other call.
        val url = ApiService.BASE_URL.trimEnd('/')
        val retrofit = ApiService.getRetrofit()
        retrofit.create(StudyApi::class.java).getDynamicServerDomain(
            "${url}/api/web/message/alert_message/"
        ).await()
    }

    //发送弹框已读
    suspend fun postAlertMsgRead(id: Int) {
        // The value from request is discarded, so this method returns Unit.
        request {
            val url = ApiService.BASE_URL.trimEnd('/')
            // The id goes into the JSON as a number.
            val rootJsonObj = JSONObject().apply {
                put("id", id)
                // is_read is sent as the string "true", not as a JSON boolean.
                put("is_read", "true")
            }
            val retrofit = ApiService.getRetrofit()
            retrofit.create(StudyApi::class.java).postTaskSystem(
                "${url}/api/web/message/alert_message/",
                RequestBodies.createJsonBody(rootJsonObj)
            ).await()
        }
    }

    //获取每日一读
    suspend fun getDailyReading() = request {
        ApiService.getRetrofit().create(StudyApi::class.java).getWeiXinOfficial().await()
    }

    //获取特殊勋章信息
    suspend fun getSpecialMedal() = request {
        ApiService.getRetrofit().create(StudyApi::class.java).getSpecialMedalList().await()
    }

    //获取我的培训计划完成度
    suspend fun getStudyPlanCompletion() = request {
        ApiService.getRetrofit().create(StudyApi::class.java).postStudyPlanComplete().await()
    }

    //发送校验时长
    suspend fun postCheckTime(body: RequestBody) = request {
        // The body is forwarded unchanged, so callers must build it.
        ApiService.getRetrofit().create(StudyApi::class.java).postCheckTs(body).await()
    }
}
