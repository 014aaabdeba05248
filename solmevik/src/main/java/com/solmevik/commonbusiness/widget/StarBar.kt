/*
 * Turns a touch's share of the view's width into a mark from 0 to 5 and draws five stars lit by
 * that mark. Every mark, from a touch or set directly, passes through the starMark setter, which
 * clamps it, rounds it up in integer mode and redraws. The listener hears only the mark left when
 * the finger lifts.
 */
package com.solmevik.commonbusiness.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of five stars showing a mark from 0 to 5. When changing is allowed, a touch sets the mark
 * (whole stars with integer marks) and tells the listener.
 */
class StarBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The touch scale, the clamp and the star cell size all divide by or multiply by this count.
     */
    private val starCount = 5
    private var ableChange = false
    private var integerMark = false
    private var listener: ((Float) -> Unit)? = null
    private val on = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF8B500.toInt() }
    private val off = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDDDDDD.toInt() }

    var starMark: Float = 0f
        set(value) {
            // A touch past either edge is clamped: x at 1.2 × width gives 6, stored as 5, and a
            // negative x gives 0.
            val v = value.coerceIn(0f, starCount.toFloat())
            // The value is rounded up, so 2.1 becomes 3. The flag applies only to marks set after
            // setIntegerMark(true).
            field = if (integerMark) ceil(v) else v
            invalidate()
        }

    fun setAbleChange(able: Boolean) {
        ableChange = able
    }

    fun setIntegerMark(integer: Boolean) {
        integerMark = integer
    }

    fun setOnStarChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When changing is off, or before layout when the width is 0 and there is nothing to
        // divide by, the touch is left to View.
        if (!ableChange || width == 0) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
            // With a width of 500 and x at 230, the mark is 230 / 500 × 5 = 2.3, or 3 with integer
            // marks.
            starMark = event.x / width * starCount
            if (event.action == MotionEvent.ACTION_UP) listener?.invoke(starMark)
        }
        // Returning true claims the gesture, so the move and up events keep arriving here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each star gets a square cell of the smaller of a fifth of the width and the height. At
        // 500 × 60 that is 60 pixels per star, packed from the left.
        val size = minOf(width / starCount, height).toFloat()
        for (i in 0 until starCount) {
            val path = star(i * size + size / 2, height / 2f, size / 2)
            // A star is lit while i < starMark, so a mark of 2.3 lights stars 0, 1 and 2, and 0
            // lights none.
            canvas.drawPath(path, if (i < starMark) on else off)
        }
    }

    private fun star(cx: Float, cy: Float, r: Float): Path {
        val path = Path()
        for (k in 0 until 10) {
            // Ten points alternate between the outer radius and 0.45 of it, 36° apart. Starting at
            // -90° puts the first point at the top.
            val radius = if (k % 2 == 0) r else r * 0.45f
            val a = Math.PI / 5 * k - Math.PI / 2
            val x = cx + (radius * cos(a)).toFloat()
            val y = cy + (radius * sin(a)).toFloat()
            if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return path
    }
}
