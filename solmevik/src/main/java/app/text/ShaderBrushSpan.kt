/*
 * A text span that paints characters with a Compose shader brush and an optional alpha. It builds
 * the shader only after setSize has given a size, and reuses that shader until the size changes.
 */
package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

internal class ShaderBrushSpan(val shaderBrush: ShaderBrush, val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    var cachedShader: Pair<Size, Shader>? = null
    private var size: Size = Size.Unspecified

    fun setSize(size: Size) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // A NaN alpha leaves the paint's alpha unchanged. Otherwise 0.5 gives round(127.5) = 128,
        // and values outside 0..1 are clamped first, so 1.4 gives 255.
        if (!alpha.isNaN()) textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()

        // Until setSize is called no shader is built, so only the alpha takes effect.
        if (size == Size.Unspecified) {
            return
        }
        // Reuse the last shader while the size is unchanged
        val shader = cachedShader?.let { (lastSize, lastShader) ->
            if (lastSize == size) {
                lastShader
            } else {
                shaderBrush.createShader(size)
            }
        } ?: shaderBrush.createShader(size)

        textPaint.shader = shader
        cachedShader = size to shader
    }
}
