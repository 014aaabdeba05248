/*
 * Draws eight equal sectors turned by angle, with score in the middle once it is set. start runs
 * an endless, one-second linear animator that moves angle from 0 to 360 and redraws on each frame.
 * setScore stops it, so the pie stays at its last angle; it then stores the score and tells the
 * listener. stop is also called on detach, so the animator does not keep running after the view
 * leaves the window.
 */
package com.solmevik.my.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The check-in dial: a pie of alternating sectors that turns while a check-in is under way
 * ([start]/[stop]) and shows the points won in its middle once [setScore] gives them, which
 * completes the turn for the [CompleteListener].
 */
class PieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface CompleteListener {
        fun onComplete(result: String)
    }

    private val sectors = 8
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private var angle = 0f
    private var animator: ValueAnimator? = null
    private var listener: CompleteListener? = null
    private var score: String? = null

    fun setListener(listener: CompleteListener?) {
        this.listener = listener
    }

    fun start() {
        stop()
        score = null
        // Each call builds a new animator. The stop above cancels any previous one, so two never
        // turn the pie at once.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                angle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    fun setScore(score: String) {
        stop()
        this.score = score
        invalidate()
        // The listener is called synchronously inside setScore, after the redraw has been
        // requested.
        listener?.onComplete(score)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The pie fits the smaller side and is centred. A view that has not been measured yet
        // draws nothing.
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        // Each of the 8 sectors spans 45 degrees, and sector i starts at angle + i × 45. At angle
        // 10, the third sector starts at 100.
        val sweep = 360f / sectors
        for (i in 0 until sectors) {
            paint.color = if (i % 2 == 0) Color.rgb(0xE8, 0x5A, 0x4F) else Color.rgb(0xF4, 0xAB, 0xA6)
            canvas.drawArc(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2,
                angle + i * sweep, sweep, true, paint)
        }
        score?.let {
            // The text is a quarter of the pie's size. Adding a third of the text size to the
            // baseline lowers the text so it sits about the centre.
            textPaint.textSize = size / 4
            canvas.drawText(it, cx, cy + textPaint.textSize / 3, textPaint)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
