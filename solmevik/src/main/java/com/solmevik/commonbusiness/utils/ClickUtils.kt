package com.solmevik.commonbusiness.utils

import android.os.SystemClock

/** Lets one tap through per second: true when the tap may act. */
object ClickUtils {
    private const val MIN_INTERVAL = 1000L
    private var lastClickTime = -MIN_INTERVAL

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL) return false
        lastClickTime = now
        return true
    }
}
