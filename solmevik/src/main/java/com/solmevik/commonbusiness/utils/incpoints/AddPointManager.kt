/*
 * Schedules a delayed request that awards points for a study action, and shows a score popup when
 * it succeeds. startAddPointsTask picks a delay from the numeric type and builds a JSON body with
 * type, url and title. It then cancels any job still held in the shared scope before launching a
 * new one, so a newer call replaces a pending older one. The job reports the action, posts the
 * points, shows the popup on the main thread and, for some types, sends an extra verification
 * request.
 */
package com.solmevik.commonbusiness.utils.incpoints

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.pop.IncreaseScorePop
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import app.util.RequestBodies
import app.version.GsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import java.util.Random

/**
 * 加积分的业务
 */
class AddPointManager {

    companion object : LifecycleObserver {

        /**
         * Holds the latest launched job. It is cancelled before being replaced, so an older task
         * still in its delay never reaches the request.
         */
        var scope: Job? = null

        /**
         * Shared generator for the random extra delay that some types get.
         */
        val random: Random = Random()

        fun startAddPointsTask(
            activity: Activity?,
            title: String,
            type: String,
            url: String,
            resource_id: String = ""
        ) {
            // Delay in milliseconds before the request. It stays 20000 unless one of the type
            // checks below changes it.
            var randomResultMillis = 20000
            // A type that is not a decimal integer throws NumberFormatException here, outside the
            // coroutine's try, so the exception reaches the caller.
            val t = type.toInt()
            when (t) {
                // These types skip the wait and run at once.
                2,
                22,
                31,
                33 -> {
                    randomResultMillis = 0
                }
            }

            when (t) {
                // Adds 0 to 9999 ms; for example, type 5 with a draw of 3000 waits 23000 ms.
                5,
                21 -> {
                    val randomTemp = random.nextInt(10000)
                    randomResultMillis += randomTemp
                }

                10, 11, 12 -> {
                    val randomTemp = random.nextInt(10000)
                    randomResultMillis += randomTemp
                }
            }
            when (t) {
                // Type 14 waits a fixed 40000 ms in total.
                14 -> {
                    val randomTemp = 20000
                    randomResultMillis += randomTemp
                }
            }

            // If a put fails, the error is printed and the body is sent with only the fields added
            // so far.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("type", type)
                jsonObject.put("url", url)
                jsonObject.put("title", title)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            // Cancelling here drops a task from an earlier call that has not yet finished its
            // delay.
            scope?.cancel()
            // Runs on GlobalScope, so the task is not tied to the activity's lifecycle. A
            // cancellation during the delay surfaces as an exception, which the catch below
            // swallows.
            scope = GlobalScope.launch {
                try {
                    //解决快速点击多次发出请求问题
                    delay(randomResultMillis.toLong())
                    // A null activity does not stop the request; only a finishing one does, and
                    // then nothing is reported or posted.
                    if (activity != null && activity.isFinishing) {
                        return@launch
                    }
                    // The action is reported before the points request, so it is reported even if
                    // posting later fails.
                    CommonViewModel().report("action", "studyresource", type, url)
                    val response = HttpService.commonApi.postUserPoint(body).await()
                    // The popup, built with the fixed arguments 1 and 0, appears only after a
                    // successful response and while the activity is still live; it is created on
                    // the main thread.
                    if (response.isSuccess) {
                        withContext(Dispatchers.Main) {
                            if (activity != null) {
                                if (!activity.isFinishing) {
                                    val basePopupView =
                                        XPopup.Builder(activity)
                                            .asCustom(
                                                IncreaseScorePop(
                                                    activity,
                                                    1,
                                                    0
                                                )
                                            )
                                    basePopupView.show()
                                }
                            }
                        }
                    }
                    // Runs after the points request whatever its result, but only for types 11 and
                    // 14; resource_id is empty unless the caller passed one.
                    when (t) {

                        11, 14 -> {
                            val verficationCodeEQEntity = HashMap<String, String>()
                            verficationCodeEQEntity["resource_id"] = resource_id
                            verficationCodeEQEntity["resource_type"] = type
                            ApiService.retrofit.create(CommonApi::class.java)
                                .postVerifyCodeEQ(
                                    RequestBodies.factory.createJsonStringBody(
                                        GsonHelper.getInstance().toJson(verficationCodeEQEntity)
                                    )
                                )
                        }
                    }
                } catch (e: Exception) {
                    // 失败时忽略异常
                }
            }
        }
    }
}
