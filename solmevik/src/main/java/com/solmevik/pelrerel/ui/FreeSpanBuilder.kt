/*
 * Callback that appends the prepared SpannableString and adds a span in detailColor over the free
 * label. The label is located in the detail ref's current string when the callback runs.
 */
package com.solmevik.pelrerel.ui

import android.text.SpannableString
import kotlin.jvm.internal.Ref
import spannable.ColorSpanScope
import spannable.SpannableBuilder

class FreeSpanBuilder(private val spannableString: Ref.ObjectRef<SpannableString>,
                      private val detailColor: Int,
                      private val detail: Ref.ObjectRef<String>) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        builder.append(spannableString.element)
        builder.addSpan(FreeColorSpan(detailColor, detail))
    }

    class FreeColorSpan(private val detailColor: Int, private val detail: Ref.ObjectRef<String>) : (ColorSpanScope) -> Unit {
        override fun invoke(colorSpan: ColorSpanScope) {
            colorSpan.color = detailColor
            // The label is two characters long. At index 4 the span covers 4 to 6. If it does not
            // occur, start is -1 and end is 1.
            colorSpan.start = detail.element.indexOf("免费")
            colorSpan.end = detail.element.indexOf("免费") + "免费".length
        }
    }
}
