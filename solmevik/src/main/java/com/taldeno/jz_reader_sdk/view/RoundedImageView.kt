/*
 * Clips an image view to a rounded rectangle whose corner radius is set in dp or in pixels, and a
 * radius of 0 or less draws the image unclipped. The clip path is rebuilt from the current size on
 * each draw and also on size changes, and every radius setter calls invalidate so the new corners
 * appear on the next draw.
 */
package com.taldeno.jz_reader_sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path() // 用于裁剪图像的边界路径
    private val rectF = RectF() // 用于绘制圆角矩形的矩形区域
    private var cornerRadius: Float = 0f // 圆角半径

    override fun onDraw(canvas: Canvas) {
        if (cornerRadius > 0) {
            // Kotlin's indexed-set syntax calls RectF.set(left, top, right, bottom), covering the
            // whole view.
            rectF[0f, 0f, width.toFloat()] = height.toFloat()
            path.reset()
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            // 时钟方向（从左上角开始顺时钟绘制）,逆时针方向（Path.Direction.CCW，从左上角开始逆时针绘制圆角矩形）。
            canvas.clipPath(path) // 裁剪出圆角矩形
        }
        super.onDraw(canvas) // 继续绘制图像
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (cornerRadius > 0) {
            rectF[0f, 0f, w.toFloat()] = h.toFloat()
            path.reset()
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    fun setCornerRadius(dpRadius: Float) {
        // Converts dp to pixels with the screen density: 8 dp at density 2.75 gives 22 px.
        this.cornerRadius = dpRadius * context.resources.displayMetrics.density // 转换为像素值
        invalidate()
    }

    fun setCornerRadiusPx(pxRadius: Float) {
        this.cornerRadius = pxRadius
        invalidate()
    }
}
