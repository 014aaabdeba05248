/*
 * Colors the first match of tempStr in the builder's whole text, which is read when the span is
 * applied.
 */
package com.solmevik.discover.ui

import com.solmevik.common.ktextends.colorOf
import app.resources4.ColorRes
import spannable.ColorSpanScope
import spannable.SpannableBuilder

class TempColor(
    private val activity: TaskDetailsActivity,
    private val builder: SpannableBuilder,
    private val tempStr: String
) :
    (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.run {
            setColor(activity.colorOf(ColorRes.colorPrimary))
            setStart(builder.text().indexOf(tempStr))
            // Example: text "a7b" with tempStr "7" gives start 1 and end 2.
            setEnd(builder.text().indexOf(tempStr) + tempStr.length)
        }
    }
}
