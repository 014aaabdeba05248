/*
 * Uses the same logic as RemainingDaysColor and is used by EndAwayAltBuilder: it colors the day
 * count that follows the deadline prefix.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope

class RemainingDaysAltColor(
    private val activity: TaskDetailsActivity,
    private val tvTaskEndAwayStr: String,
    private val finishDay: Int?
) : (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.run {
            setColor(activity.colorOf(ColorRes.colorPrimary))
            // skip the 8-character prefix so only the day count is colored
            setStart(tvTaskEndAwayStr.indexOf("距任务截止还有 $finishDay") + 8)
            // Example: finishDay 12 with the phrase at index 0 gives start 8 and end 10.
            setEnd(tvTaskEndAwayStr.indexOf("距任务截止还有 $finishDay") + 8 + finishDay.toString().length)
        }
    }
}
