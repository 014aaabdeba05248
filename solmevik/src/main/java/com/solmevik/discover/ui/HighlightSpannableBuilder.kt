/*
 * Sets temp as the builder's text, then adds a HighlightColorSpan that colors the remainCount
 * digits within that text.
 */
package com.solmevik.discover.ui

import spannable.SpannableBuilder

internal class HighlightSpannableBuilder(
    private val temp: String,
    private val activity: TaskDetailsActivity,
    private val remainCount: Int
) : (SpannableBuilder) -> Unit {
    override fun invoke(spannableString: SpannableBuilder) {
        spannableString.text(temp)
        spannableString.span(HighlightColorSpan(activity, temp, remainCount))
    }
}
