/*
 * Colors the first occurrence of finishDay's digits in the builder text, in primary color.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope
import spannable.SpannableBuilder

class FinishDayColor(
    private val activity: TaskDetailsActivity,
    private val builder: SpannableBuilder,
    private val finishDay: Int?
) :
    (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.run {
            setColor(activity.colorOf(ColorRes.colorPrimary))
            // Example: finishDay 12 found at index 1 gives start 1 and end 3. A null finishDay is
            // searched as the text "null".
            setStart(builder.text().indexOf(finishDay.toString()))
            setEnd(builder.text().indexOf(finishDay.toString()) + finishDay.toString().length)
        }
    }
}
