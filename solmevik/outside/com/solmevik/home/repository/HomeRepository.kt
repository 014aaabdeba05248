package com.solmevik.home.repository

import app.util.RequestBodies
import app.version.AppConfig
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.home.model.AlertMsgBean
import api.StudyApi
import okhttp3.RequestBody
import org.json.JSONObject

class HomeRepository : BaseRepository() {

    /**
     * Debug builds use the test host with noVerifyRetrofit. Other builds use the production host
     * with the default Retrofit. The host and client must match.
     */
    suspend fun getAlertMsg(): AlertMsgBean = apiCall {
        val url = if(AppConfig.debugEnabled){
            "https://api-test.example"
        }else{
            ApiService.getUserNewUrl()
            "https://api.example"
        }
        val retrofit = if(AppConfig.debugEnabled) ApiService.noVerifyRetrofit else ApiService.getRetrofit()
        // Builds the full URL from the host, so Retrofit's base URL does not apply here.
        retrofit.create(StudyApi::class.java).fetchAlertMsgByUrl(
            "${url}/api/web/message/alert_message/"
        ).await()
    }

    //发送弹框已读
    suspend fun postAlertMsgRead(id: Int) {
        apiCall {
            val url = if(AppConfig.debugEnabled){
                "https://api-test.example"
            }else{
                ApiService.getUserNewUrl()
                "https://api.example"
            }
            // Uses the same host choice as getAlertMsg, so the read mark reaches the server that
            // sent the alert.
            val rootJsonObj = JSONObject().apply {
                put("id", id)
                // The flag is sent as the string "true", not a JSON boolean.
                put("is_read", "true")
            }
            val retrofit = if(AppConfig.debugEnabled) ApiService.noVerifyRetrofit else ApiService.getRetrofit()
            retrofit.create(StudyApi::class.java).postToUrl(
                "${url}/api/web/message/alert_message/",
                RequestBodies.requestBody(rootJsonObj)
            ).await()
        }
    }

    //获取每日一读
    suspend fun getDailyReading() = apiCall {
        // These calls use getRetrofit's own base URL, whatever the debug setting.
        ApiService.getRetrofit().create(StudyApi::class.java).fetchDailyRead().await()
    }

    //获取特殊勋章信息
    suspend fun getSpecialMedal() = apiCall {
        ApiService.getRetrofit().create(StudyApi::class.java).fetchSpecialMedal().await()
    }

    //获取我的培训计划完成度
    suspend fun getStudyPlanCompletion() = apiCall {
        ApiService.getRetrofit().create(StudyApi::class.java).fetchStudyCompletion().await()
    }

    //发送校验时长
    suspend fun postCheckTime(body: RequestBody) = apiCall {
        ApiService.getRetrofit().create(StudyApi::class.java).postCheckTs(body).await()
    }
}
