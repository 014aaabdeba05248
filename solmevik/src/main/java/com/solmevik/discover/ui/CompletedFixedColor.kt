/*
 * Works like CompletedColor, but the span ends at "天指定时间打卡"; EndAwayAltBuilder applies it after
 * the remaining-days span.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope

class CompletedFixedColor(
    private val activity: TaskDetailsActivity,
    private val tvTaskEndAwayStr: String
) : (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.run {
            setColor(activity.colorOf(ColorRes.colorPrimary))
            // Plus 4 skips the four characters of "您已完成".
            setStart(tvTaskEndAwayStr.indexOf("您已完成") + 4)
            setEnd(tvTaskEndAwayStr.indexOf("天指定时间打卡"))
        }
    }
}
