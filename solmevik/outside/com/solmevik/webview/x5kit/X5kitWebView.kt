package com.solmevik.webview.x5kit

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import androidx.core.view.NestedScrollingChild as NestedScrollChild

class X5kitWebView : WebView, NestedScrollChild {
    private var nestedScrollDelegate: com.qmuiteam.qmui.nestedScroll.a_2.a_3? = null

    override fun setNestedScrollDelegate(delegate: com.qmuiteam.qmui.nestedScroll.a_2.a_3?) {
        nestedScrollDelegate = delegate
    }

    override fun getCurrentScroll(): Int {
        return Math.max(0, Math.min(scrollY, getScrollOffsetRange()))
    }

    /**
     * Negative when content is shorter than the view; getCurrentScroll then clamps to 0.
     */
    override fun getScrollOffsetRange(): Int {
        return computeVerticalScrollRange() - height
    }

    /**
     * Returns the part of dy this view could not scroll. Example: range 500, scrollY 450, dy 100
     * scrolls 50 and returns 50.
     */
    override fun consumeScroll(dy: Int): Int {
        val scrollYPosition = scrollY
        var unconsumed = dy
        val scrollOffsetRange = getScrollOffsetRange()
        val curOffset = Math.max(0, Math.min(scrollYPosition, scrollOffsetRange))
        if (dy < 0) {
            unconsumed = Math.max(dy, -curOffset)
        } else if (dy > 0) {
            unconsumed = Math.min(dy, scrollOffsetRange - curOffset)
        }
        scrollBy(0, unconsumed)
        unconsumed = dy - unconsumed
        return unconsumed
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    )

    var mOnX5ScrollChangedCallback: ((l: Int, t: Int) -> Unit)? = null

    /**
     * 监控滚动条滚动，这是X5内核的回调函数
     */

    var mScrollListener : ((scrollY : Int)-> Unit)? = null
    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        // Only the new vertical offset is forwarded; the other arguments are dropped.
        mScrollListener?.invoke(t)
    }
}
