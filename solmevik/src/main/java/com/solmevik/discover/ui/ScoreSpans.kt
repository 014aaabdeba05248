package com.solmevik.discover.ui

import android.graphics.Typeface
import app.resources4.ColorRes
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.dp
import kotlin.jvm.internal.Ref
import spannable.AbsoluteSpanBuilder
import spannable.ColorSpanScope
import spannable.StyleSpanScope

/** The spans of TipSpannableBuilder over the first occurrence of the score's digits in tipStr. */
private fun scoreStart(tipStr: String, successScore: Ref.IntRef) = tipStr.indexOf(successScore.element.toString())

private fun scoreEnd(tipStr: String, successScore: Ref.IntRef) =
    scoreStart(tipStr, successScore) + successScore.element.toString().length

/** The score in the primary colour. */
class ScorePrimaryColorSpan(
    private val activity: TaskDetailsActivity,
    private val tipStr: String,
    private val successScore: Ref.IntRef
) : (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.color(activity.colorOf(ColorRes.colorPrimary))
        span.start(scoreStart(tipStr, successScore))
        span.end(scoreEnd(tipStr, successScore))
    }
}

/** The score at 20dp. */
class ScoreAbsoluteSizeSpan(private val tipStr: String, private val successScore: Ref.IntRef) :
    (AbsoluteSpanBuilder) -> Unit {
    override fun invoke(span: AbsoluteSpanBuilder) {
        span.size(dp(20))
        span.start(scoreStart(tipStr, successScore))
        span.end(scoreEnd(tipStr, successScore))
    }
}

/** The text after the score in color_2; the text before it keeps the view's colour. */
class ScoreSecondaryColorSpan(
    private val activity: TaskDetailsActivity,
    private val tipStr: String,
    private val successScore: Ref.IntRef
) : (ColorSpanScope) -> Unit {
    override fun invoke(span: ColorSpanScope) {
        span.color(activity.colorOf(ColorRes.color_2))
        span.start(scoreEnd(tipStr, successScore))
        span.end(tipStr.length)
    }
}

/** The score in bold. */
class ScoreStyleSpan(private val tipStr: String, private val successScore: Ref.IntRef) :
    (StyleSpanScope) -> Unit {
    override fun invoke(span: StyleSpanScope) {
        span.style(Typeface.BOLD)
        span.start(scoreStart(tipStr, successScore))
        span.end(scoreEnd(tipStr, successScore))
    }
}
