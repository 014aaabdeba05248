/*
 * Appends a SpannableString and colors the day count inside it through FinishDayColor, which
 * searches the builder's text after this append.
 */
package com.solmevik.discover.ui

import android.text.SpannableString
import spannable.SpannableBuilder

class FinishDayBuilder(
    private val spannableString: SpannableString,
    private val activity: TaskDetailsActivity,
    private val finishDay: Int?
) :
    (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.run {
            append(spannableString)
            colorSpan(FinishDayColor(activity, sb, finishDay))
        }
    }
}
