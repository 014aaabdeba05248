/*
 * Callback for a spannable builder that appends the prepared SpannableString and colours the exam
 * label. It takes the label's offsets from the detail ref and reads both refs each time it is
 * invoked.
 */
package com.solmevik.pelrerel.ui

import android.text.SpannableString
import kotlin.jvm.internal.Ref
import spannable.ColorSpanScope
import spannable.SpannableBuilder

class ExamSpanBuilder(private val spannableString: Ref.ObjectRef<SpannableString>,
                      private val detailColor: Int,
                      private val detail: Ref.ObjectRef<String>) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        builder.append(spannableString.element)
        builder.addSpan(ExamColorSpan(detailColor, detail))
    }

    class ExamColorSpan(private val detailColor: Int, private val detail: Ref.ObjectRef<String>) : (ColorSpanScope) -> Unit {
        override fun invoke(colorSpan: ColorSpanScope) {
            colorSpan.color = detailColor
            // The label is six characters long, including its two spaces. At index 0 it is
            // coloured from 0 to 5. When the label is missing, start becomes -1 and end becomes 4.
            colorSpan.start = detail.element.indexOf("有考试 · ")
            // colours the label and the dot, not the trailing space
            colorSpan.end = detail.element.indexOf("有考试 · ") + 5
        }
    }
}
