package com.solmevik.testing

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap: down and up at the view's centre, as the window places it, given to the window's root.
 * A view of 0 px, or one outside the window or under another view, does not get it.
 * With [holdMs] the finger stays down that long before it lifts (600: a long press).
 */
fun touch(view: View, holdMs: Long = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        if (action == MotionEvent.ACTION_UP && holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
