/*
 * Gives EndAwayBuilder a primary-colored span from just after the "您已完成" marker to the first "天任务"
 * in the same string.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope

class CompletedColor(
    private val activity: TaskDetailsActivity,
    private val tvTaskEndAwayStr: String
) : (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.run {
            setColor(activity.colorOf(ColorRes.colorPrimary))
            // Plus 4 skips the four marker characters.
            setStart(tvTaskEndAwayStr.indexOf("您已完成") + 4)
            setEnd(tvTaskEndAwayStr.indexOf("天任务"))
        }
    }
}
