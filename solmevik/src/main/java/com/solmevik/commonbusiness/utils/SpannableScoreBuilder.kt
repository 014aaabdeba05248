package com.solmevik.commonbusiness.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * A task's reward points for the recommendation rows: the score (none given reads 0) in
 * [scoreColor] at [scoreSize] pixels, followed by "积分" in [unitColor] at [unitSize] pixels.
 */
object SpannableScoreBuilder {
    private const val UNIT = "积分"

    fun build(score: String?, unitColor: Int, scoreColor: Int, unitSize: Int, scoreSize: Int): SpannableString {
        val number = if (score.isNullOrBlank()) "0" else score
        val text = SpannableString(number + UNIT)
        text.setSpan(ForegroundColorSpan(scoreColor), 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(AbsoluteSizeSpan(scoreSize), 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(unitColor), number.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(AbsoluteSizeSpan(unitSize), number.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
