package com.solmevik.discover.ui

import kotlin.jvm.internal.Ref
import spannable.SpannableBuilder

class TempBuilder(
    private val temp: Ref.ObjectRef<String>,
    private val activity: TaskDetailsActivity,
    private val tempStr: Ref.ObjectRef<String>
) :
    (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.run {
            // TempColor searches this appended text for tempStr, so the append must come first.
            append(temp.element)
            colorSpan(TempColor(activity, sb, tempStr))
        }
    }
}
