/*
 * Appends the tip string and applies four score spans in order: primary color, absolute size,
 * secondary color and style.
 */
package com.solmevik.discover.ui

import kotlin.jvm.internal.Ref
import spannable.SpannableBuilder

class TipSpannableBuilder(
    private val tipStr: String,
    private val activity: TaskDetailsActivity,
    private val successScore: Ref.IntRef
) : (SpannableBuilder) -> Unit {
    override fun invoke(sb: SpannableBuilder) {
        sb.run {
            append(tipStr)
            // All four spans share tipStr and the same mutable successScore holder.
            colorSpan(ScorePrimaryColorSpan(activity, tipStr, successScore))
            absoluteSpan(ScoreAbsoluteSizeSpan(tipStr, successScore))
            colorSpan(ScoreSecondaryColorSpan(activity, tipStr, successScore))
            styleSpan(ScoreStyleSpan(tipStr, successScore))
        }
    }
}
