/*
 * Sends the first-study-of-the-day score request after an optional delay, then shows a popup with
 * the earned score and the day streak. startAddFirstPointsTask builds a JSON body with source and
 * original_url, launches a job on GlobalScope and stores it in scope. Unlike AddPointManager, it
 * does not cancel an earlier job, so repeated calls each send their own request.
 */
package com.solmevik.commonbusiness.utils.incpoints

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.pop.IncreaseScorePop
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import com.lxj.xpopup.XPopup

/**
 * 加积分的业务
 */
class FirstAddPointManager {

    companion object : LifecycleObserver {

        /**
         * lateinit, so reading it before the first call throws
         * UninitializedPropertyAccessException. Each call overwrites it with the newest job.
         */
        lateinit var scope: Job

        fun startAddFirstPointsTask(activity: Activity?,type: String, url: String,//原始页面路径
                         deley :Long = 0
                         ) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("source", type)
                jsonObject.put("original_url",url)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            // Any error, including a failed request or a cancellation, is swallowed by the catch,
            // so the caller gets no signal.
            scope = GlobalScope.launch {
                try {
                    // The default deley of 0 starts the report and the request right away.
                    delay(deley)
                    CommonViewModel().report("action", "studyeveryday", type, url)
                    val scoreRecordBean =
                        HttpService.commonApi.postFirstStudyScoreRecord(body).await()

                    // Skips the popup if the job was cancelled while the request was in flight.
                    if (isActive) {
                        // The total shown is base plus extra; for example, 5 + 3 = 8. A sum of
                        // zero or less shows nothing.
                        val score = scoreRecordBean.score + scoreRecordBean.extra_score
                        if (score > 0) {
                            withContext(Dispatchers.Main) {
                                // A null or finishing activity drops the popup, though the request
                                // has already been sent.
                                if (activity != null) {
                                    if (!activity.isFinishing) {
                                        val basePopupView =
                                            XPopup.Builder(activity)
                                                .asCustom(
                                                IncreaseScorePop(
                                                    activity,
                                                    score,
                                                    scoreRecordBean.continue_days
                                                )
                                                )
                                        basePopupView.show()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 失败时忽略异常
                }
            }
        }
    }
}
