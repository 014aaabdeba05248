/*
 * Draws one rating star as two canvases stacked in a box: a star filled in the active colour and
 * clipped to the rated fraction, and over it the inactive star, clipped to the rest. The clip
 * regions are FractionPainter values, and under right-to-left layout the two extension functions
 * swap in mirrored pairs.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun RatingStar(
    fraction: Float,
    config: RatingStarConfig,
    modifier: Modifier = Modifier
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Box(modifier = modifier) {
        FilledStar(
            fraction = fraction,
            activeColor = config.activeColor,
            isRtl = isRtl,
            strokeWidth = config.strokeWidth
        )

        EmptyStar(
            fraction,
            config,
            isRtl = isRtl,
            strokeWidth = config.strokeWidth
        )
    }
}

@Composable
private fun EmptyStar(
    fraction: Float,
    config: RatingStarConfig,
    isRtl: Boolean,
    strokeWidth: Float
) {
    // For fraction 0.3 in RTL the empty star gets FractionPainter(0f, 0.7f) instead of the LTR
    // FractionPainter(0.3f, 1f).
    val painter = if (isRtl) fraction.emptyStarPainter() else FractionPainter(fraction, 1f)
    Canvas(
        modifier = Modifier.fillMaxSize().clip(painter),
        onDraw = {
            val path = Path().addStar(size)
            if (config.style is StarStyle.Solid) {
                drawPath(path, color = config.inactiveColor, style = Fill)
            } else {
                drawPath(path, color = config.inactiveStrokeColor, style = Stroke(width = strokeWidth))
            }
        }
    )
}

/**
 * At 0 and 1 the general formula is skipped and the LTR pair passes unchanged, so 1f gives
 * FractionPainter(1f, 1f) rather than (0f, 0f).
 */
fun Float.emptyStarPainter() = when (this) {
    1f, 0f -> FractionPainter(this, 1f)
    else -> FractionPainter( 0f, 1 - this)
}

@Composable
private fun FilledStar(
    fraction: Float,
    activeColor: Color,
    isRtl: Boolean,
    strokeWidth: Float
) {
    // Filling and then stroking the same path in one colour lets the filled star reach past its
    // outline by half the stroke width.
    Canvas(
        modifier = Modifier.fillMaxSize().clip(if (isRtl) fraction.filledStarPainter() else FractionPainter(0f, fraction)),
        onDraw = {
            val path = Path().addStar(size)
            drawPath(path, color = activeColor, style = Fill)
            drawPath(path, color = activeColor, style = Stroke(width = strokeWidth))
        }
    )
}

/**
 * For 0.3 this yields FractionPainter(0.7f, 1f), the mirror of the LTR (0f, 0.3f), while 0 and 1
 * keep the LTR pair.
 */
fun Float.filledStarPainter() = when (this) {
    0f, 1f -> FractionPainter( 0f, this)
    else -> FractionPainter( 1 - this, 1f)
}
