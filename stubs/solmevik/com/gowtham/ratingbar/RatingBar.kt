// Stand-in for compose-ratingbar (com.gowtham.ratingbar.RatingBar): a row of stars showing [value]; a tap
// on a star sets the rating to that star's number and reports it.
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit
) {
    val density = LocalDensity.current
    val stepPx = with(density) { (config.size + config.padding * 2).toPx() }
    val input = if (config.isIndicator) Modifier else Modifier.pointerInput(config.numStars, stepPx) {
        // Only taps are read, and the rating is rounded up to a whole star: a tap at x=40px with a
        // 30px step gives 2. Both callbacks fire together. The library also follows horizontal
        // drags and can step by half stars.
        detectTapGestures { offset ->
            val rating = ceil(offset.x / stepPx).coerceIn(1f, config.numStars.toFloat())
            onValueChange(rating)
            onRatingChanged(rating)
        }
    }
    Row(modifier = modifier.then(input)) {
        for (i in 1..config.numStars) {
            val fraction = (value - (i - 1)).coerceIn(0f, 1f)
            Spacer(Modifier.width(config.padding))
            Box(Modifier.size(config.size)) {
                Canvas(Modifier.size(config.size)) {
                    val path = Path().addStar(size)
                    if (config.style is RatingBarStyle.HighLighted) {
                        drawPath(path, color = config.inactiveColor, style = Stroke(width = 1.dp.toPx()))
                    } else {
                        drawPath(path, color = config.inactiveColor, style = Fill)
                    }
                }
                Canvas(Modifier.size(config.size).clip(FractionPainter(0f, fraction))) {
                    drawPath(Path().addStar(size), color = config.activeColor, style = Fill)
                }
            }
            Spacer(Modifier.width(config.padding))
        }
    }
}
