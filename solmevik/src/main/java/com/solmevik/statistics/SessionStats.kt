package com.solmevik.statistics

import android.os.SystemClock

/**
 * The session's statistics: how long the app has been in use, reported once the home screen is
 * idle.
 */
object SessionStats {

    private val startMillis = SystemClock.elapsedRealtime()

    @JvmStatic
    fun report() {
        val seconds = (SystemClock.elapsedRealtime() - startMillis) / 1000
        StatisticsTracker.logEvent("SESSION", seconds, "duration", "")
    }
}
