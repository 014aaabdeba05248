/*
 * Appends the held SpannableString and bolds its "任务失败" marker. The style reads the builder's
 * text, so the append must come first.
 */
package com.solmevik.discover.ui

import android.text.SpannableString
import kotlin.jvm.internal.Ref
import spannable.SpannableBuilder

class FailedTextBuilder(private val spannableString: Ref.ObjectRef<SpannableString>) :
    (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.append(spannableString.element)
        sb.styleSpan(FailedTextStyle(sb))
    }
}
