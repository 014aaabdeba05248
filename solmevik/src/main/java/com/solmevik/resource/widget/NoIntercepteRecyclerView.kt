/*
 * A RecyclerView that, in dispatchTouchEvent, keeps ancestors from intercepting while a drag is
 * more horizontal than vertical and lets them intercept otherwise, then dispatches normally.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 默认构造函数
 */
class NoIntercepteRecyclerView @JvmOverloads constructor(var mContext: Context, attrs: AttributeSet? = null):RecyclerView(mContext, attrs) {
    /**
     * lastX and lastY are written only on ACTION_DOWN, so distances are cumulative from the down
     * point.
     */
    var lastX = 0f
    var lastY = 0f

    //移动的距离足以让我们的子控件认为你是要滑动，而不是点击事件
    val TouchSlop: Int
    var switch = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                // Blocking on down keeps an ancestor from grabbing the stream before the first
                // move is judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val nowX = ev.x
                val nowY = ev.y
                val disX = abs(nowX - lastX)
                val disY = abs(nowY - lastY)
                // For example, moving 20 px right and 12 px down gives disX 20 > disY 12, so
                // ancestors stay blocked; a tie counts as vertical and releases them.
                if (disX > disY) {
                    //父布局不拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    //父布局拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    init {
        //触发移动事件的最小位移
        TouchSlop = ViewConfiguration.get(mContext).scaledTouchSlop
    }
}
