package com.solmevik.resource.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solmevik.common.ktextends.dp

/**
 * A download's state as a ring: grey when not started (0) or failed (6, 7); while it is being
 * fetched, waits or pauses (1 to 4) the ring fills clockwise with the percent done; done (5) is a
 * filled circle.
 */
class DownloadCircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var state = 0
    private var current = 0
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2.dp.toFloat() }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = COLOR_DONE }
    private val bounds = RectF()

    fun setState(state: Int) {
        this.state = state
        invalidate()
    }

    /** The percent done, 0 to 100. */
    fun setmCurrent(current: Int) {
        this.current = current.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = ring.strokeWidth / 2
        bounds.set(half, half, width - half, height - half)
        if (state == 5) {
            canvas.drawOval(bounds, fill)
            return
        }
        ring.color = COLOR_TRACK
        canvas.drawOval(bounds, ring)
        if (state in 1..4) {
            ring.color = COLOR_DONE
            canvas.drawArc(bounds, -90f, 360f * current / 100, false, ring)
        }
    }

    private companion object {
        val COLOR_TRACK = Color.parseColor("#D8D8D8")
        val COLOR_DONE = Color.parseColor("#0F8066")
    }
}
