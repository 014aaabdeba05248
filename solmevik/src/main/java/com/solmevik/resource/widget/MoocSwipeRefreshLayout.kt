/*
 * A SwipeRefreshLayout that tints its spinner with the app's primary colour. It declines to
 * intercept a touch stream once the finger has moved far enough sideways, so horizontally
 * scrolling children keep the gesture. dispatchTouchEvent and setOnRefreshListener only forward to
 * the superclass.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ColorRes
import kotlin.math.abs

/**
 * 默认构造函数
 */
class MoocSwipeRefreshLayout @JvmOverloads constructor (var mContext: Context, attrs: AttributeSet? = null):SwipeRefreshLayout(mContext, attrs) {

    private var touchSlop = 0
    /**
     * Set only on ACTION_DOWN, so the sideways distance is measured from where the gesture began.
     */
    private var lastTouchX = 0f

    /**
     * 重写分发触屏事件方法
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action){
            MotionEvent.ACTION_DOWN->{
                lastTouchX = event.x
            }
            MotionEvent.ACTION_MOVE->{
                val eventX = event.x
                val xDiff = abs(eventX - lastTouchX)
                //当move距离大于touchslop+60时，打断父控件事件
                if (xDiff > touchSlop + 60) {
                    // Returning false skips SwipeRefreshLayout's own intercept check for this
                    // event. For example, with a slop of 16 px, a move 80 px sideways from the
                    // down point lands here because 80 > 76.
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    init {
        setColorSchemeResources(
            ColorRes.colorPrimary)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener)
    }
}
