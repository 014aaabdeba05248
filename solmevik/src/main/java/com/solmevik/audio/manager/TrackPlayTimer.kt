/*
 * Awards points after a randomized stretch of ready playback. startReporting picks a countdown and
 * schedules a once-per-second ReportTask on this object's own Timer, replacing any earlier task.
 * Each tick holds the TrackPlayTimer lock and counts down only while
 * AudioPlayerManager.readyLiveData is true. At zero it calls reportCallback, or AddPointManager if
 * no callback is set, and then stops.
 */
package com.solmevik.audio.manager

import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.utils.incpoints.AddPointManager
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class TrackPlayTimer {
    val playTimer = Timer("trackPlayTimer")
    var reportTask: ReportTask? = null
    var remainingSeconds = 0L
    var reportCallback: ((String, String, String) -> Unit)? = null
    /**
     * Uses the same lock as ReportTask.run, so a restart cannot interleave with a tick that is
     * running.
     */
    @Synchronized
    fun startReporting(title: String, type: String, resourceId: String) {
        // nextInt(60) gives 0 to 59, so the countdown starts at 30 to 89 seconds.
        remainingSeconds = Random().nextInt(60).toLong() + 30
        logError(this, "开始计时: $remainingSeconds resourceId: $resourceId")
        reportTask?.cancel()
        playTimer.purge()

        reportTask = ReportTask(title, type, resourceId)
        playTimer.schedule(reportTask, 1000L, 1000L)
    }

    fun stopReporting() {
        reportTask?.cancel()
        reportTask = null
    }


    inner class ReportTask(
        var title: String,
        var type: String,
        var resourceId: String
    ) :
        TimerTask() {
        override fun run(): Unit = synchronized(this@TrackPlayTimer) {
            // A task that is no longer the current one leaves the shared countdown untouched.
            if (reportTask !== this@ReportTask) return
            // Ticks that happen while the player is not ready leave the count unchanged, so time
            // spent not ready lengthens the wait.
            if (AudioPlayerManager.readyLiveData.value != true) return
            if (remainingSeconds <= 0) {
                if (reportCallback != null) {
                    reportCallback?.invoke(title, type, resourceId)
                } else {
                    AddPointManager.startAddPointsTask(
                        null,
                        title,
                        type,
                        resourceId,
                    )
                }
                logError(this, "执行上报积分: $title $type $resourceId")
                stopReporting()
            }
            remainingSeconds--
        }
    }
}
