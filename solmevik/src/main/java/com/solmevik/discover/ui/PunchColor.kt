/*
 * Colors, in primary color, the text from after the "今日已完成" marker up to the first "打卡" in the
 * deadline string.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope

class PunchColor(
    private val activity: TaskDetailsActivity,
    private val tvTaskEndAwayStr: String
) : (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.run {
            setColor(activity.colorOf(ColorRes.colorPrimary))
            // Plus 5 skips the five marker characters.
            setStart(tvTaskEndAwayStr.indexOf("今日已完成") + 5)
            setEnd(tvTaskEndAwayStr.indexOf("打卡"))
        }
    }
}
