/*
 * Appends the deadline string, then colors two ranges in it: the remaining-day count and the
 * completed-day count.
 */
package com.solmevik.discover.ui

import spannable.SpannableBuilder

class EndAwayAltBuilder(
    private val tvTaskEndAwayStr: String,
    private val activity: TaskDetailsActivity,
    private val finishDay: Int?
) :
    (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.run {
            append(tvTaskEndAwayStr)
            // Spans are added in call order, and both locate their ranges by searching
            // tvTaskEndAwayStr, not the builder's text.
            colorSpan(
                RemainingDaysAltColor(
                    activity,
                    tvTaskEndAwayStr,
                    finishDay
                )
            )
            colorSpan(CompletedFixedColor(activity, tvTaskEndAwayStr))
        }
    }
}
