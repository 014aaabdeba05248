/*
 * Bolds the first "任务失败" in the builder's accumulated text; FailedTextBuilder calls it right after
 * appending.
 */
package com.solmevik.discover.ui

import android.graphics.Typeface
import spannable.SpannableBuilder
import spannable.StyleSpanScope

class FailedTextStyle(private val builder: SpannableBuilder) :
    (StyleSpanScope) -> Unit {
    override fun invoke(span: StyleSpanScope) {
        span.run {
            setStyle(Typeface.BOLD)
            // indexOf searches the whole builder text, not only the latest append.
            setStart(builder.text().indexOf("任务失败"))
            // span covers the four characters of the marker
            setEnd(builder.text().indexOf("任务失败") + 4)
        }
    }
}
