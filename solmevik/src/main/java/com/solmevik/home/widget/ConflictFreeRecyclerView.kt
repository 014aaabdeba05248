/*
 * Decides which view scrolls a drag that starts in this RecyclerView: vertical drags stay here and
 * horizontal ones go to the enclosing ViewPager. onInterceptTouchEvent records the down point and
 * blocks parent interception. On moves past the touch slop it locks the direction into
 * verticalDrag or horizontalDrag. onTouchEvent repeats the same test for moves that reach it
 * directly. Both handlers share the down coordinates and the two flags, which are cleared on down
 * and on up or cancel. A direction is chosen only when one axis exceeds the other by more than 1.2
 * times, so diagonal moves stay undecided.
 */
package com.solmevik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ConflictFreeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var verticalDrag = false
    private var horizontalDrag = false

    /**
     * Walks up the parent chain and returns the nearest ViewPager ancestor. If there is none it
     * returns null, and only the direct parent receives the interception requests.
     */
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

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    verticalDrag = false
                    horizontalDrag = false
                    // 按下时：禁止父每个容器，交由子容器处理
                    getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.onInterceptTouchEvent(e)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(e.x - downX)
                    val dy = abs(e.y - downY)
                    // The direction is locked at most once per gesture. Example with a touchSlop
                    // of 16: dx 10 and dy 40 give 40 > 12, so the drag is vertical, and returning
                    // true takes the stream away from the children. dx 30 and dy 30 match neither
                    // branch, so the drag stays undecided until later moves separate the axes.
                    if (!verticalDrag && !horizontalDrag && (dx > touchSlop || dy > touchSlop)) {
                        if (dy > dx * 1.2f && dy > touchSlop) {
                            verticalDrag = true
                            getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                            parent.requestDisallowInterceptTouchEvent(true)
                            return true
                        } else if (dx > dy * 1.2f && dx > touchSlop) {
                            horizontalDrag = true
                            // Releasing both the ViewPager and the direct parent, then returning
                            // false, lets the ViewPager intercept the rest of the horizontal
                            // swipe.
                            getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                    // Once a direction is locked, later moves give the same answer without testing
                    // the slop again.
                    if (verticalDrag) {
                        getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }else if (horizontalDrag) {
                        getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    return super.onInterceptTouchEvent(e)
                }

                // The flags are cleared here and again on the next down, so each new gesture
                // starts undecided.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                    parent.requestDisallowInterceptTouchEvent(false)
                    verticalDrag = false
                    horizontalDrag = false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * downX and downY come from the down handled in onInterceptTouchEvent, which receives the down
     * before this method does.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // When no child took the down event, moves arrive here without intercept, so the
                // direction is picked here too.
                if (!verticalDrag && !horizontalDrag) {
                    val dx = abs(e.x - downX)
                    val dy = abs(e.y - downY)
                    if (dy > dx * 1.2f && dy > touchSlop) {
                        verticalDrag = true
                    } else if (dx > dy * 1.2f && dx > touchSlop) {
                        horizontalDrag = true
                        getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // A vertical drag keeps both parents from intercepting, and the move still reaches
                // RecyclerView's own scrolling through super.
                if (verticalDrag) {
                    getParentViewPager()?.requestDisallowInterceptTouchEvent(true)
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return super.onTouchEvent(e)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                getParentViewPager()?.requestDisallowInterceptTouchEvent(false)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(e)
    }
}
