package com.solmevik.testing

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap: down and up at the view's centre, as the window places it, given to the window's root.
 * A view of 0 px, or one outside the window or under another view, does not get it.
 */
fun touch(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
