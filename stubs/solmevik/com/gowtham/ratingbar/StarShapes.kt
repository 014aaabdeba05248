// Stand-in for compose-ratingbar (com.gowtham.ratingbar): the star outline (Path.addStar), the clip shape
// that keeps a horizontal fraction of a star (FractionPainter), and the star drawing options.
package com.gowtham.ratingbar

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Adds a five-pointed star filling [size] (centred, point up) to this path. */
fun Path.addStar(size: Size): Path {
    val outer = min(size.width, size.height) / 2f
    val inner = outer * 0.4f
    val cx = size.width / 2f
    val cy = size.height / 2f
    for (i in 0 until 10) {
        val radius = if (i % 2 == 0) outer else inner
        val angle = -PI / 2 + i * PI / 5
        val x = cx + (radius * cos(angle)).toFloat()
        val y = cy + (radius * sin(angle)).toFloat()
        if (i == 0) moveTo(x, y) else lineTo(x, y)
    }
    close()
    return this
}

/** Clips to the part of the width between fractions [from] and [to] (0..1). */
class FractionPainter(private val from: Float, private val to: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(size.width * from, 0f, size.width * to, size.height))
}

sealed class StarStyle {
    object Solid : StarStyle()
    object Stroke : StarStyle()
}

class RatingStarConfig(
    val activeColor: Color,
    val inactiveColor: Color,
    val inactiveStrokeColor: Color,
    val strokeWidth: Float,
    val style: StarStyle
)
