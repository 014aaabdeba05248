/*
 * Draws a flat rounded track and fill in place of the default progress drawable, and can stop the
 * user dragging past an optional progress cap. onDraw paints a grey track, then a green fill
 * scaled by progress/max, and onMeasure fixes the height at 10dp. When a cap is set, onTouchEvent
 * tracks the drag, fires a callback at most about once per second while the finger is beyond the
 * cap, moves the touch x back to the cap's position before the base handling, then clamps
 * progress. Changing the cap triggers a redraw.
 */
package com.taldeno.jz_reader_sdk.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 自定义 SeekBar
 * 支持最大可拖动位置限制，拖动到禁止区域时触发 [onDragLimitReached]
 */
class CustomSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Bar is 4dp thick inside a 10dp view, converted to pixels with the screen density.
     */
    private val progressBarHeight = 4 * context.resources.displayMetrics.density
    private val totalHeight = 10 * context.resources.displayMetrics.density

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0F8064.toInt()
        style = Paint.Style.FILL
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE5E7EB.toInt()
        style = Paint.Style.FILL
    }

    /** 允许拖动到的最大进度，null 表示不限制 */
    var maxAllowedProgress: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    /** 拖动被限制时的回调（最多每秒触发一次） */
    var onDragLimitReached: (() -> Unit)? = null

    /**
     * Starts at 0, so the first limit hint fires immediately.
     */
    private var lastLimitHintTime = 0L
    private var isUserDragging = false

    init {
        // 设置SeekBar的最小高度
        minimumHeight = totalHeight.toInt()
        // 移除默认的进度条样式
        progressDrawable = null
    }

    /**
     * 自定义绘制方法：绘制进度条
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // 计算进度条起始坐标（垂直居中）
        val startY = (height / 2f) - (progressBarHeight / 2f)
        val endY = (height / 2f) + (progressBarHeight / 2f)
        val actualBarWidth = width - paddingLeft - paddingRight // 可用宽度
        val progressBarWidth = actualBarWidth * (progress.toFloat() / max) // 进度对应宽度

        // 绘制背景
        canvas.drawRoundRect(
            RectF(paddingLeft.toFloat(), startY, width.toFloat() - paddingRight, endY),
            progressBarHeight / 2f,
            progressBarHeight / 2f,
            backgroundPaint)

        // Skipped when max is 0, where progress/max would give NaN or infinity, and when there is
        // no progress to fill.
        if (max > 0 && progress > 0 && progressBarWidth > 0) {
            // 绘制圆角进度条
            val rectF = RectF(
                paddingLeft.toFloat(), startY, paddingLeft + progressBarWidth, endY
            )
            // 绘制圆角矩形
            canvas.drawRoundRect(
                rectF, progressBarHeight / 2f, progressBarHeight / 2f, progressPaint
            )
        }
        // Runs after the custom track so the base class draws its remaining parts, such as the
        // thumb, on top.
        super.onDraw(canvas)
    }

    /**
     * The height always ends up as totalHeight whatever the parent's height spec; only the
     * measured width is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 强制设置SeekBar的高度为我们设定的totalHeight
        setMeasuredDimension(measuredWidth, totalHeight.toInt())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no cap, touches go to the base class unchanged and isUserDragging is not updated.
        if (event == null || maxAllowedProgress == null) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // A drag counts only if its ACTION_DOWN arrived while a cap was set.
            MotionEvent.ACTION_DOWN -> isUserDragging = true
            MotionEvent.ACTION_CANCEL -> isUserDragging = false
            MotionEvent.ACTION_UP -> isUserDragging = false
            MotionEvent.ACTION_MOVE -> {
                if (isUserDragging) {
                    val barWidth = width - paddingLeft - paddingRight
                    if (barWidth > 0) {
                        val progressInBar = event.x - paddingLeft
                        // Maps the finger x to progress, e.g. paddingLeft 20, barWidth 200, x 120,
                        // max 100 gives 0.5 × 100 = 50; touches outside the bar clamp to 0 or max.
                        val newProgress = ((progressInBar / barWidth).coerceIn(0f, 1f) * max).toInt()
                        val cap = maxAllowedProgress!!
                        if (newProgress > cap) {
                            val now = System.currentTimeMillis()
                            // Throttles the hint to one per more than 1000 ms of wall-clock time.
                            if (now - lastLimitHintTime > 1000) {
                                onDragLimitReached?.invoke()
                                lastLimitHintTime = now
                            }
                        }
                    }
                }
            }
        }
        // All events still go to the default handling afterwards, a touch past the cap moved onto
        // it, so neither the progress nor the listeners see a value beyond the cap.
        val cap = maxAllowedProgress!!
        val barWidth = width - paddingLeft - paddingRight
        if (max > 0 && barWidth > 0) {
            // Pixel position of the cap, e.g. paddingLeft 20, barWidth 200, cap 30, max 100 gives
            // 20 + 6000/100 = 80; the multiply is done in Long so barWidth × cap cannot overflow
            // Int.
            val capX = (paddingLeft + barWidth.toLong() * cap / max).toFloat()
            if (event.x > capX) event.setLocation(capX, event.y)
        }
        val handled = super.onTouchEvent(event)
        // Clamps any progress the base handling still set above the cap, since the x shift is
        // skipped when max or barWidth is 0.
        if (progress > cap) progress = cap
        return handled
    }

    /**
     * Passes straight to the base setter, so programmatic progress is not limited by
     * maxAllowedProgress.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
    }
}
