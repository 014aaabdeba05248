/*
 * Bolds the first "任务未完成" found in the builder's full text, as set up by UnfinishedTextBuilder.
 */
package com.solmevik.discover.ui

import android.graphics.Typeface
import spannable.SpannableBuilder
import spannable.StyleSpanScope

class UnfinishedTextStyle(private val builder: SpannableBuilder) :
    (StyleSpanScope) -> Unit {
    override fun invoke(span: StyleSpanScope) {
        span.run {
            setStyle(Typeface.BOLD)
            // If the marker is missing, start is -1 and end is 4.
            setStart(builder.text().indexOf("任务未完成"))
            // span covers the five characters of the marker
            setEnd(builder.text().indexOf("任务未完成") + 5)
        }
    }
}
