/*
 * Builds a two-part styled score text as a function object. When invoked on a SpannableBuilder, it
 * sets scoreStr as the text and adds one colour span and one size span for each part. The split is
 * fixed at index 4 whatever the string length, so for "12345678", indices 0 to 3 take startColor
 * and startSize, and indices 4 to 7 take endColor and endSize.
 */
package com.solmevik.discover.adapter

import spannable.AbsoluteSpanBuilder
import spannable.ColorSpanScope
import spannable.SpannableBuilder

// 前4个字符与其后部分分别设置颜色和字号
class ScoreSpanBuilder(
    private val scoreStr: String,
    private val startColor: Int,
    private val endColor: Int,
    private val startSize: Int,
    private val endSize: Int
) : (SpannableBuilder) -> Unit {
    /**
     * The text is set before the spans so their ranges index into scoreStr, and the start and end
     * ranges meet at index 4.
     */
    override fun invoke(p1: SpannableBuilder) {
        p1.apply {
            text(scoreStr)

            colorSpan(ForegroundColorStartSpan(startColor))
            colorSpan(ForegroundColorEndSpan(endColor,scoreStr))

            absoluteSpan(AbsoluteSizeStartSpan(startSize))
            absoluteSpan(AbsoluteSizeEndSpan(endSize,scoreStr))

        }
    }

    private class ForegroundColorStartSpan(val startColor: Int) :
        (ColorSpanScope) -> Unit {
        override fun invoke(p1: ColorSpanScope) {
            p1.apply {
                color(startColor)
                start(0)
                end(4)
            }
        }
    }

    /**
     * The end range uses the length of the captured scoreStr, so it reaches the last character of
     * the same string the builder was given.
     */
    private class ForegroundColorEndSpan(val endColor: Int, val scoreStr: String) :
        (ColorSpanScope) -> Unit {
        override fun invoke(p1: ColorSpanScope) {
            p1.apply {
                color(endColor)
                start(4)
                end(scoreStr.length)
            }
        }
    }

    private class AbsoluteSizeStartSpan(val startSize: Int) : (AbsoluteSpanBuilder) -> Unit {
        override fun invoke(p1: AbsoluteSpanBuilder) {
            p1.apply {
                size(startSize)
                start(0)
                end(4)
            }
        }
    }

    private class AbsoluteSizeEndSpan(val endSize: Int, val scoreStr: String) :
        (AbsoluteSpanBuilder) -> Unit {
        override fun invoke(p1: AbsoluteSpanBuilder) {
            p1.apply {
                size(endSize)
                start(4)
                end(scoreStr.length)
            }
        }
    }
}
