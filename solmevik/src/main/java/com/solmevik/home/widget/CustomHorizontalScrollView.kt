/*
 * Settles drags that begin inside this HorizontalScrollView among itself, its children, the
 * enclosing ViewPager and its parent. It intercepts only once a move past the touch slop is mostly
 * horizontal. Any other move past the slop counts as vertical and releases the parents. While
 * childScrolling is set, it stays out of the way entirely. onInterceptTouchEvent and onTouchEvent
 * share the down coordinates and both flags. The flags are cleared on down, so
 * setChildScrolling(true) only counts when called after the down of the current gesture.
 */
package com.solmevik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CustomHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var horizontalDrag = false
    private var childScrolling = false

    private fun getParentViewPager(): ViewPager? {
        var parent: ViewParent? = this.parent
        while (parent != null) {
            if (parent is ViewPager) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                horizontalDrag = false
                childScrolling = false

                // 按下时：禁止 ViewPager 拦截，交给子控件
                getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                parent.requestDisallowInterceptTouchEvent(true)

                // The base handling still runs for the down, but its answer is ignored. Returning
                // false lets the children receive the down.
                super.onInterceptTouchEvent(ev)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // While a child reports scrolling, the ViewPager stays blocked and the moves pass
                // on to the child.
                if (childScrolling) {
                    getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                    return false
                }

                if (horizontalDrag) {
                    getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)

                // Inside the slop nothing is decided, and returning false keeps the moves going to
                // the children. Example with a touchSlop of 16: dx 40 and dy 20 give 40 > 24, so
                // the drag is horizontal and this view intercepts. dx 30 and dy 30 fail the 1.2
                // test and count as vertical. No flag records a vertical drag, so a later move
                // that still arrives can switch to horizontal.
                if (dx > touchSlop || dy > touchSlop) {
                    if (dx > dy * 1.2f && dx > touchSlop) {
                        // 水平滑动：由自己拦截
                        horizontalDrag = true
                        getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                        parent.requestDisallowInterceptTouchEvent(true)
                        return true
                    } else {
                        // 垂直滑动：交由外部处理
                        horizontalDrag = false
                        getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }

                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                parent.requestDisallowInterceptTouchEvent(false)
                horizontalDrag = false
                childScrolling = false
            }
        }
        // Every path except a horizontal lock returns false, so down, up, cancel and other actions
        // leave the stream with the children.
        return false
    }

    /**
     * Reached when this view handles the gesture itself, for example when no child took the down.
     * It applies the same test but only ever sets horizontalDrag. It forwards every event to
     * HorizontalScrollView's own scrolling.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // When no child took the down event, moves arrive here without passing through
                // onInterceptTouchEvent, so the direction is decided here as well.
                if (!horizontalDrag && !childScrolling) {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    if (dx > touchSlop || dy > touchSlop) {
                        if (dx > dy * 1.2f && dx > touchSlop) {
                            horizontalDrag = true
                        } else {
                            getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Lets a child report that it is scrolling. onInterceptTouchEvent clears the flag on down, up
     * and cancel.
     */
    fun setChildScrolling(childScrolling: Boolean) {
        this.childScrolling = childScrolling
    }
}
