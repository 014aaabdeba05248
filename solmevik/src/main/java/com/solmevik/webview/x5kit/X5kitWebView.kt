/*
 * Lets an X5 web view act as the top view of a QMUI continuous nested scroll. The container reads
 * the view's scroll range and current offset, passes each vertical delta to consumeScroll and
 * receives back whatever the page could not absorb. The vertical offset is saved to and restored
 * from a Bundle under one fixed key. Each scroll change reports its new vertical offset to
 * mScrollListener.
 */
package com.solmevik.webview.x5kit

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import android.os.Bundle
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedTopView

class X5kitWebView : WebView, IQMUIContinuousNestedTopView {
    private var nestedScrollDelegate: IQMUIContinuousNestedScrollCommon.OnScrollNotifier? = null

    override fun injectScrollNotifier(delegate: IQMUIContinuousNestedScrollCommon.OnScrollNotifier?) {
        nestedScrollDelegate = delegate
    }

    override fun saveScrollInfo(bundle: Bundle) {
        bundle.putInt(KEY_SCROLL_INFO, scrollY)
    }

    override fun restoreScrollInfo(bundle: Bundle) {
        // A Bundle without the key restores the page to the top.
        scrollTo(0, bundle.getInt(KEY_SCROLL_INFO, 0))
    }

    override fun getCurrentScroll(): Int {
        // Clamped to 0..range, so overscroll or short content never reports an offset outside it.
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
        // Until the subtraction below, unconsumed holds the amount this view scrolls. Example:
        // scrollY 30, dy -100 gives max(-100, -30) = -30, scrolls up 30 and returns -70.
        if (dy < 0) {
            unconsumed = Math.max(dy, -curOffset)
        } else if (dy > 0) {
            unconsumed = Math.min(dy, Math.max(0, scrollOffsetRange - curOffset))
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

    companion object {
        /**
         * save and restore must share this key for a round trip to work.
         */
        private const val KEY_SCROLL_INFO = "x5kit_web_view_scroll_y"
    }
}
