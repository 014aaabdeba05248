package com.solmevik.commonbusiness.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that grows with its page up to maxHeight pixels (no limit by default), then scrolls
 * inside.
 */
class MaxHeightWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    var maxHeight: Int = Int.MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight > maxHeight) setMeasuredDimension(measuredWidth, maxHeight)
    }
}
