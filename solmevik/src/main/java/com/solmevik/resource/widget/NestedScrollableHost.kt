/*
 * Lets a scrollable first child inside a ViewPager2 keep the drags it can use. Before normal
 * interception, handleParentIntercept blocks ancestor interception on each down. Once a move
 * passes the touch slop, it releases that block for cross-axis drags or when the child cannot
 * scroll the dragged way. A child that cannot scroll either way along the pager axis, or a host
 * with no ViewPager2 above it, leaves events untouched.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain on every access and returns the nearest ViewPager2 ancestor, or
     * null when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var view = this.parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }
    private val child: View?
        get() {
            return if (childCount > 0) getChildAt(0) else null
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleParentIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Takes a finger displacement and flips its sign. For example, delta 30f gives direction -1,
     * asking whether content can scroll back toward the start. Orientations 0 and 1 are
     * ViewPager2's horizontal and vertical; others throw.
     */
    fun canScroll(orientation: Int, delta: Float): Boolean {
        //负值检查能否向左或向上滚动，正值检查能否向右或向下滚动
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 处理事件分发
     * @param e 事件
     */
    fun handleParentIntercept(e: MotionEvent) {
        val orientation = this.parentViewPager?.orientation ?: return
        //子控件在该方向上两边都不能滚动时不处理
        if (!this.canScroll(orientation, -1f) && !this.canScroll(orientation, 1f)) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // 横向还是竖向的位移因子
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            // Halving pager-axis motion biases the decision toward cross-axis. On a horizontal
            // pager, dx 40 and dy 30 scale to 20 and 30, so the drag counts as vertical and
            // ancestors may intercept.
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)){
                    // 如果滑动方向不同则交给父容器处理
                    parent.requestDisallowInterceptTouchEvent(false)
                }else{
                    // 如果滑动方向相同且子控件可以滚动，则不让父容器拦截
                    if (canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
