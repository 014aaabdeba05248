// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a FrameLayout drawn as a rounded card with an
// optional stroke and a soft shadow under it.
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * attrs go only to FrameLayout, so corner, stroke and shadow attributes written in XML are ignored
 * here, unlike the library, which reads them. Set these values through the setters.
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val shadowRadius = 4 * density
    private var cornerRadius = 0f
    private var shadowHidden = false
    private var strokeColor = Color.TRANSPARENT
    private val strokeWidth = 1 * density
    private val rect = RectF()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
        // The shadow's blur, offset, colour and the inset padding are fixed here and cannot be
        // set, unlike the library.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val inset = shadowRadius.toInt()
        setPadding(inset, inset, inset, inset)
        applyShadow()
    }

    fun setShadowHidden(isShadowHidden: Boolean) {
        shadowHidden = isShadowHidden
        applyShadow()
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    /** Corner radius in dp. */
    fun setCornerRadius(radius: Int) {
        cornerRadius = radius * density
        invalidate()
    }

    private fun applyShadow() {
        if (shadowHidden) fillPaint.clearShadowLayer()
        else fillPaint.setShadowLayer(shadowRadius, 0f, density, Color.argb(0x40, 0, 0, 0))
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        if (Color.alpha(strokeColor) != 0) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
        super.onDraw(canvas)
    }
}
