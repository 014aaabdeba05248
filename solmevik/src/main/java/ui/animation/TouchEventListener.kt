/*
 * Receives forwarded MotionEvents; with no return value, it cannot consume them.
 */
package ui.animation

import android.view.MotionEvent

interface TouchEventListener {
    fun onTouchEvent(event: MotionEvent)
}
