/*
 * Spacer view as tall as the system status bar, filled with the color from its sb_appBarColor
 * attribute.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.resources4.StyleableIds

/**
 * 状态栏的给View
 */
open class StatusBarView @JvmOverloads constructor(
    var mContext: Context,
     attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    /**
     * Resolved once at construction from the platform dimen status_bar_height; it is 0 when that
     * resource is missing or the lookup throws.
     */
    var statusBarHeight: Int = resolveStatusBarHeight(mContext)

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableIds.StatusBarView)

        val appBarColor =
            array.getColor(StyleableIds.StatusBarView_sb_appBarColor, 0)

        array.recycle()
        try {
            setBackgroundColor(appBarColor)
        } catch (e: Exception) {
        }
    }


    fun resolveStatusBarHeight(context: Context): Int {
        try {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the width the parent allowed but forces the height to statusBarHeight, ignoring
        // the height spec.
        setMeasuredDimension(measuredWidth, statusBarHeight)
    }
}
