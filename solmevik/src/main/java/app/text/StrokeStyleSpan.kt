/*
 * A text span that applies a Compose DrawStyle to the paint: a fill style, or a stroke whose
 * width, miter, join, cap and path effect are converted to their android.graphics equivalents.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class StrokeStyleSpan(
    private val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * Any cap other than the three named ones falls back to BUTT.
     */
    fun StrokeCap.toPaintCap(): Paint.Cap =
        when (this) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }

    /**
     * Any join other than the three named ones falls back to MITER.
     */
    fun StrokeJoin.toPaintJoin(): Paint.Join =
        when (this) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }

    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored, so nothing is drawn differently.
        if (textPaint == null) return
        with(drawStyle) {
            when (this) {
                // Fill only sets the style; stroke width, join, cap and path effect keep whatever
                // values the paint already had.
                Fill -> {
                    textPaint.style = Paint.Style.FILL
                }

                is Stroke -> {
                    textPaint.style = Paint.Style.STROKE
                    textPaint.strokeWidth = width
                    textPaint.strokeMiter = miter
                    textPaint.strokeJoin = join.toPaintJoin()
                    textPaint.strokeCap = cap.toPaintCap()
                    // A null pathEffect clears any effect already on the paint, so dashes from an
                    // earlier span do not carry over.
                    textPaint.pathEffect = pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
