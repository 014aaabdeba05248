/*
 * Colors the first occurrence of remainCount's decimal digits inside temp with the activity's
 * primary color.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope

internal class PrimaryColorSpan(
    private val activity: TaskDetailsActivity,
    private val temp: String,
    private val remainCount: Int
) : (ColorSpanScope) -> Unit {
    override fun invoke(colorSpan: ColorSpanScope) {
        colorSpan.color(activity.colorOf(ColorRes.colorPrimary))
        colorSpan.start(temp.indexOf(remainCount.toString()))
        // For temp "12 tasks" and remainCount 12, start is 0 and end is 2; if the digits are
        // absent, start becomes -1.
        colorSpan.end(temp.indexOf(remainCount.toString()) + remainCount.toString().length)
    }
}
