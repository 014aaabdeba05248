/*
 * Appends the deadline string and colors three ranges in it: the remaining days, the completed
 * days and today's punch count. Each color class finds its range by searching the same
 * tvTaskEndAwayStr that was appended.
 */
package com.solmevik.discover.ui

import spannable.SpannableBuilder

class EndAwayBuilder(
    private val tvTaskEndAwayStr: String,
    private val activity: TaskDetailsActivity,
    private val finishDay: Int?
) :
    (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.run {
            append(tvTaskEndAwayStr)
            colorSpan(
                RemainingDaysColor(
                    activity,
                    tvTaskEndAwayStr,
                    finishDay
                )
            )
            colorSpan(CompletedColor(activity, tvTaskEndAwayStr))
            colorSpan(PunchColor(activity, tvTaskEndAwayStr))
        }
    }
}
