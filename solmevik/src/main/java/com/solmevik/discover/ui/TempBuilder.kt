/*
 * Appends temp and colors the first occurrence of tempStr in the builder's resulting text through
 * TempColor.
 */
package com.solmevik.discover.ui

import spannable.SpannableBuilder

class TempBuilder(
    private val temp: String,
    private val activity: TaskDetailsActivity,
    private val tempStr: String
) :
    (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.run {
            append(temp)
            colorSpan(TempColor(activity, sb, tempStr))
        }
    }
}
