/*
 * An image view that consumes every touch stream it receives and keeps ancestors from
 * intercepting. It reports move offsets through OnScaledListener, and no scaling happens here.
 */
package com.solmevik.resource.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * des:触摸移动时回调相对按下点的位移
 */
class ScaleImage(context: Context,attrs:AttributeSet?):AppCompatImageView(context,attrs){
    private var downX = 0f

    private var downY = 0f

    var onScaledListener: OnScaledListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        // Repeated on every event, so ancestors stay blocked for the whole gesture.
        parent?.requestDisallowInterceptTouchEvent(true)
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Offsets are cumulative from the down point: down at (10, 10) and a move at (25,
                // 4) reports (15, -6).
                onScaledListener?.onScale(event.x-downX,event.y-downY,event)
            }
        }
        // Returning true for every action keeps this view as the gesture's target, and skipping
        // super means normal click handling does not run.
        return true
    }

    interface OnScaledListener{
        fun onScale(movedX:Float,movedY:Float,event: MotionEvent)
    }
}
