/*
 * Sets temp as the builder's text, then adds a PrimaryColorSpan that colors the remainCount digits
 * within it.
 */
package com.solmevik.discover.ui

import spannable.SpannableBuilder

internal class PrimarySpannableBuilder(
    private val temp: String,
    private val activity: TaskDetailsActivity,
    private val remainCount: Int
) : (SpannableBuilder) -> Unit {
    override fun invoke(spannableString: SpannableBuilder) {
        spannableString.text(temp)
        spannableString.span(PrimaryColorSpan(activity, temp, remainCount))
    }
}
