package com.solmevik.webview.stratage

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedTopView

/**
 * The system WebView as the top area of QMUI's nested scroll layout (the article page scrolls its
 * page and the list under it as one), as X5kitWebView is for the X5 core.
 */
class SystemNestedWebView(context: Context) : WebView(context), IQMUIContinuousNestedTopView {
    override fun injectScrollNotifier(notifier: IQMUIContinuousNestedScrollCommon.OnScrollNotifier?) {}

    override fun saveScrollInfo(bundle: Bundle) = bundle.putInt(KEY_SCROLL_INFO, scrollY)

    override fun restoreScrollInfo(bundle: Bundle) = scrollTo(0, bundle.getInt(KEY_SCROLL_INFO, 0))

    override fun getCurrentScroll(): Int = maxOf(0, minOf(scrollY, scrollOffsetRange))

    override fun getScrollOffsetRange(): Int = computeVerticalScrollRange() - height

    /** Scrolls what it can of dy and returns the rest. */
    override fun consumeScroll(dy: Int): Int {
        val current = currentScroll
        val consumed = if (dy < 0) maxOf(dy, -current) else minOf(dy, maxOf(0, scrollOffsetRange - current))
        scrollBy(0, consumed)
        return dy - consumed
    }

    companion object {
        private const val KEY_SCROLL_INFO = "system_web_view_scroll_y"
    }
}
