/*
 * Counts down a sleep duration on a background java.util.Timer, passing the remaining seconds each
 * second to a callback and a listener, and releases the shared player when the count reaches zero.
 * startTimer cancels any running task before scheduling a new one; stopTimer detaches both
 * receivers.
 */
package com.solmevik.audio.manager

import com.solmevik.common.ktextends.logError
import java.util.Timer
import java.util.TimerTask

class SleepTimer {
    val timer = Timer("traclCloseTimer")

    var remainingSeconds = 0L
    private var task: SleepTask? = null
    var tickCallback: ((seconds: Long) -> Unit)? = null
    var tickListener: SleepTickListener? = null

    fun startTimer(seconds: Long) {
        logError(this, "开始计时: $seconds")
        remainingSeconds = seconds
        task?.cancel()
        timer.purge()
        task = SleepTask()
        timer.schedule(task, 1000L, 1000L)
    }

    fun stopTimer() {
        task?.cancel()
        task = null
        tickCallback = null
        tickListener = null
    }

    interface SleepTickListener {
        fun onTick(seconds: Long)
    }

    inner class SleepTask : TimerTask() {
        override fun run() {
            tickCallback?.invoke(remainingSeconds)
            tickListener?.onTick(remainingSeconds)
            if (remainingSeconds <= 0) {
                AudioPlayerManager.release()
                stopTimer()
            }
            // Starting from 600, the ticks report 600 down to 0, so release runs about 601 seconds
            // after startTimer.
            remainingSeconds--
        }
    }
}
