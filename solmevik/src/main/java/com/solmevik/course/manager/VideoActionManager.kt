/*
 * Tracks how long a course video has been playing and reports play actions to the server. One
 * shared Timer counts seconds while playback runs. reportAction changes the timer state and then
 * posts the action. After 30 counted minutes the timer task calls reportEnd, which fetches a tip
 * and shows a continue dialog through activityRef. All state sits in this singleton and is written
 * from both the Timer thread and the caller's thread.
 */
package com.solmevik.course.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import app.resources3.CourseApi
import app.schedulers.RxSchedulers
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.course.model.VideoTipBean
import com.solmevik.course.ui.pop.VideoContinueDialog
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

object VideoActionManager {
    /**
     * One named Timer serves the whole process; only its tasks are cancelled, never the Timer
     * itself, so it can keep scheduling new ones.
     */
    private val timer = Timer("videoPlayTimer")
    private var playTask: PlayTimerTask? = null

    var videoId = ""
    var roomId = ""
    /**
     * Set to 0 on each start but not on stop, so after stopping it keeps the last count.
     */
    var playSeconds = 0
    /**
     * Held weakly so the singleton does not keep a finished activity alive; reportEnd and
     * showContinueDialog read it.
     */
    var activityRef: WeakReference<Activity?>? = null

    private var playing = false
    /**
     * Cancels any earlier task so only one counts, and resets playSeconds so the 30-minute window
     * restarts; first tick after one second.
     */
    fun startTimer() {
        playing = true
        playTask?.cancel()
        // purge removes cancelled tasks from the Timer queue.
        timer.purge()
        playSeconds = 0
        playTask = PlayTimerTask()
        timer.schedule(playTask, 1000, 1000)
    }

    fun isPlaying() = playing

    fun stopTimer() {
        playing = false
        // playTask is null after the first stop, so calling stopTimer twice is harmless.
        playTask?.let {
            it.cancel()
            playTask = null
        }
    }

    fun reset() {
        stopTimer()
        // playSeconds is not cleared here; the next startTimer zeroes it.
        activityRef = null
        videoId = ""
        roomId = ""
    }

    private class PlayTimerTask : TimerTask() {
        override fun run() {
            // Runs on the Timer thread; 1800 ticks of one second (30*60) end playback.
            playSeconds++
            if (playSeconds >= 30 * 60)//30分钟
            {
                stopTimer()
                // Runs on the Timer thread; reportEnd calls stopTimer again through
                // reportAction("end"), which does nothing more.
                reportEnd()
            }
        }
    }

    /**
     * 开始,结束
     */
    @SuppressLint("CheckResult")
    fun reportAction(action: String) {
        //t：时间戳
        when (action) {
            "end" -> {
                stopTimer()
            }
            "break" -> {
                stopTimer()
            }
            "continue" -> {
                startTimer()
            }
            "play" -> {
                startTimer()
            }
        }
        // The timer state changes before the request is sent, so a failed request doesn't undo it;
        // errors are only logged.
        val mParams = hashMapOf<String, String>()
        // Any action string is posted, including ones the when above does not match, which leave
        // the timer unchanged.
        mParams["action"] = action
        mParams["t"] = System.currentTimeMillis().toString()
        // room_id is sent only when set.
        if (!TextUtils.isEmpty(roomId)) {
            mParams["room_id"] = roomId
        }
        ApiService.getRetrofit().create(CourseApi::class.java).courseAction(videoId, mParams)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                {

                },
                {
                    logError(this, it.message.toString())
                }
            )
    }

    fun reportEnd() {
        reportAction("end")
        val params = hashMapOf<String, String>()
        params["t"] = System.currentTimeMillis().toString()
        if (!TextUtils.isEmpty(roomId)) {
            params["room_id"] = roomId
        }
        ApiService.getRetrofit().create(CourseApi::class.java)
            .getCourseRemind(videoId, params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<VideoTipBean>>(activityRef?.get()) {
                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    // A failed tip request still shows the dialog, with a null tip.
                    showContinueDialog(null)
                }

                override fun onSuccess(response: HttpResponse<VideoTipBean>?) {
                    showContinueDialog(response?.data)
                }
            })
    }

    fun showContinueDialog(tipBean: VideoTipBean?) {
        // Nothing is shown once the activity is gone.
        activityRef?.get()?.let {
            XPopup.Builder(it)
                .asCustom(
                    VideoContinueDialog(
                        it,
                        tipBean,
                        {
                            reportAction("break")
                            // After break, the hosting activity is closed.
                            it.finish()
                        },
                        {
                            // Both actions restart the timer, so the counter starts again from
                            // zero.
                            reportAction("continue")
                            // Two requests go out; each calls startTimer, so the second cancels
                            // the task the first one scheduled.
                            reportAction("play")
                        })
                )
                .show()
        }
    }
}
