/*
 * Builder callback that appends the current detail string as plain text, with no span.
 */
package com.solmevik.pelrerel.ui

import kotlin.jvm.internal.Ref
import spannable.SpannableBuilder

class DetailSpanBuilder(private val detail: Ref.ObjectRef<String>) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        builder.append(detail.element)
    }
}
