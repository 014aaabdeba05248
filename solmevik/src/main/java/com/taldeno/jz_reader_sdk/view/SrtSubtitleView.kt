/*
 * Displays timed SRT subtitles in a single-line TextView and shows the cue whose time range
 * contains the playback time passed in. setSrtContent parses the text into a start-time-sorted cue
 * list and resets all display state; updateTime then looks up the matching cue and, only when the
 * shown text changes, plays a slide-up fade-in and checks whether the text needs horizontal
 * scrolling. The scroll animator and the entrance animator run independently: the first feeds
 * scrollOffsetX to onDraw, the second drives translationY and alpha. Both are cancelled on detach
 * and when new content is set.
 */
package com.taldeno.jz_reader_sdk.view

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

/**
 * SRT 字幕视图
 * - TextView 显示 SRT 格式字幕
 * - 文本超出可见宽度时横向往返滚动
 * - 字幕文本切换时，使用向上滑入动画
 */
class SrtSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 字幕项
     */
    data class SubtitleItem(
        val index: Int,
        val startTime: Long,  // 毫秒
        val endTime: Long,    // 毫秒
        val text: String
    )

    // 字幕列表
    private var subtitleList: List<SubtitleItem> = emptyList()

    // 当前播放时间（毫秒）
    private var currentTime: Long = 0

    // 当前字幕文本（用于滚动显示）
    private var currentSubtitleText: String = ""

    // 滚动相关
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Current left shift of the text, from 0 up to activeScrollDistance and back; onDraw reads it
     * while isScrolling is true.
     */
    private var scrollOffsetX: Float = 0f  // 滚动偏移量（像素）
    /**
     * With 60 px of overflow, one out-and-back cycle lasts 60 * 2 / 30 = 4 s.
     */
    private val scrollSpeed = 30f  // 滚动速度（像素/秒）
    private var isScrolling = false
    /**
     * Kept so a repeated check with an unchanged overflow does not restart a running scroll.
     */
    private var activeScrollDistance: Float = 0f  // 当前滚动动画使用的距离（像素）

    // 向上滚动进入：动画 + 动画时长（ms）
    private var entranceAnimator: ValueAnimator? = null
    private val entranceDurationMs = 280L

    init {
        // 设置默认样式
        textSize = 14f // 默认字体大小
        setTextColor(0xFF0F8064.toInt()) // 默认文字颜色
        setGravity(Gravity.CENTER) // 默认居中
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true
    }

    /**
     * 设置 SRT 内容
     */
    fun setSrtContent(srtContent: String) {
        // Replacing the content resets the last time to 0, so the next updateTime call always
        // re-evaluates unless it also passes 0.
        subtitleList = parseSrt(srtContent)
        currentSubtitleText = ""
        currentTime = 0

        // 清空文本
        text = ""
        // The entrance is cancelled and translation and alpha are reset by hand so no
        // half-finished slide remains with empty text.
        cancelEntranceAnimation()
        translationY = 0f
        alpha = 1f

        // 停止滚动
        stopScroll()

        invalidate() // 触发重绘
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelEntranceAnimation()
        stopScroll()
    }

    /**
     * 根据播放时间更新字幕
     */
    fun updateTime(currentTime: Long) {
        // Repeated calls with the same time do nothing; the cue lookup and text comparison run
        // only when the time moves.
        if (this.currentTime == currentTime) return

        this.currentTime = currentTime

        // 查找当前时间对应的字幕
        val currentSubtitle = findSubtitleForTime(currentTime)

        val newText = currentSubtitle?.text ?: ""

        // Animations restart only on a text change, so consecutive times inside one cue leave the
        // running scroll and entrance alone.
        if (newText != currentSubtitleText) {
            currentSubtitleText = newText

            // 更新 TextView 文本（用于测量）
            setText(currentSubtitleText)

            cancelEntranceAnimation()

            // An empty string here means no cue covers the time, which happens between cues or
            // after the last one.
            if ( currentSubtitleText.isNotEmpty()) {
                // 向上滚动进入
                startScrollUpEntranceAnimation()
                // 检查是否需要横向滚动
                checkAndStartScroll()
            } else {
                // 清空滚动，防止残留画面偏移
                stopScroll()
                translationY = 0f
                alpha = 1f
            }
        }
    }

    /**
     * 解析 SRT 字符串
     * 格式：
     * 1
     * 00:00:00,000 --> 00:00:03,000
     * 字幕文本
     */
    private fun parseSrt(srtContent: String): List<SubtitleItem> {
        val items = mutableListOf<SubtitleItem>()

        // Blank input yields an empty list, so every later time shows no subtitle.
        if (srtContent.isBlank()) return items

        // 按段落分割（字幕块之间用两个换行符分隔）
        val blocks = srtContent.trim().split("\n\n", "\r\n\r\n", "\r\r")

        for (block in blocks) {
            if (block.isBlank()) continue

            // A block needs an index line, a time line and at least one text line; shorter blocks
            // are dropped.
            val lines = block.trim().split("\n", "\r\n", "\r")
            if (lines.size < 3) continue

            try {
                // 第一行：序号（忽略，使用列表索引）
                // 第二行：时间轴 (格式: 00:00:00,000 --> 00:00:03,000)
                val timeLine = lines[1].trim()

                // 使用正则表达式解析时间轴
                val timeRegex = Regex("""(\d{2}):(\d{2}):(\d{2})[,.](\d{3})\s*-->\s*(\d{2}):(\d{2}):(\d{2})[,.](\d{3})""")
                // find() only needs the pattern somewhere in the time line, so text around the
                // arrow, such as position tags, is tolerated. Both comma and dot are accepted
                // before the milliseconds.
                val matchResult = timeRegex.find(timeLine)

                if (matchResult != null) {
                    val startHour = matchResult.groupValues[1].toInt()
                    val startMinute = matchResult.groupValues[2].toInt()
                    val startSecond = matchResult.groupValues[3].toInt()
                    val startMs = matchResult.groupValues[4].toInt()

                    val endHour = matchResult.groupValues[5].toInt()
                    val endMinute = matchResult.groupValues[6].toInt()
                    val endSecond = matchResult.groupValues[7].toInt()
                    val endMs = matchResult.groupValues[8].toInt()

                    val startTime = parseTimeToMs(startHour, startMinute, startSecond, startMs)
                    val endTime = parseTimeToMs(endHour, endMinute, endSecond, endMs)

                    // 第三行及之后：字幕文本（可能有多行）
                    val text = lines.subList(2, lines.size).joinToString("\n").trim()

                    // Cues whose text is empty after trimming are not stored.
                    if (text.isNotEmpty()) {
                        // The index is the count of accepted cues before sorting, not the number
                        // written in the file.
                        items.add(SubtitleItem(items.size + 1, startTime, endTime, text))
                    }
                }
            } catch (e: Exception) {
                // 解析失败，跳过该字幕块
                continue
            }
        }

        // Sorting by start lets findSubtitleForTime return the earliest-starting cue when several
        // overlap.
        return items.sortedBy { it.startTime }
    }

    /**
     * 根据当前时间查找对应的字幕
     */
    private fun findSubtitleForTime(timeMs: Long): SubtitleItem? {
        // 在字幕列表中查找：当前时间在字幕的开始时间和结束时间之间
        for (item in subtitleList) {
            // Both bounds are inclusive, so at a time equal to one cue's end and the next cue's
            // start, the earlier cue wins. The search is a linear scan over the whole list.
            if (timeMs >= item.startTime && timeMs <= item.endTime) {
                return item
            }
        }
        return null
    }

    /**
     * 将时、分、秒、毫秒转换为毫秒
     */
    private fun parseTimeToMs(hour: Int, minute: Int, second: Int, ms: Int): Long {
        // For 01:02:03,456 the result is 3,600,000 + 120,000 + 3,000 + 456 = 3,723,456 ms; the
        // Long factors keep the hour term from overflowing Int.
        return hour * 3600L * 1000 + minute * 60L * 1000 + second * 1000L + ms
    }

    /**
     * 检查并启动滚动（如果需要）
     */
    private fun checkAndStartScroll() {
        if (currentSubtitleText.isBlank()) {
            stopScroll()
            return
        }

        // 计算文本宽度
        val textWidth = paint.measureText(currentSubtitleText)
        // Width is 0 before the first layout, which falls through to stopScroll; onSizeChanged
        // repeats this check once a size is known.
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()

        // 如果文本宽度超过视图宽度，需要滚动
        if (textWidth > viewWidth && viewWidth > 0) {
            startHorizontalScroll(textWidth, viewWidth)
        } else {
            stopScroll()
        }
    }

    /**
     * 开始横向滚动动画
     */
    private fun startHorizontalScroll(textWidth: Float, viewWidth: Float) {
        // A scroll already running with the same distance is left as is; a different distance restarts it.
        if (isScrolling && activeScrollDistance == textWidth - viewWidth) return // 如果已经在滚动，不重复启动

        // Any previous scroll is cancelled first, so only one scroll animator exists at a time.
        stopScroll() // 停止之前的动画

        // 计算需要滚动的距离（文本宽度 - 视图宽度）
        val scrollDistance = textWidth - viewWidth
        if (scrollDistance <= 0) return

        isScrolling = true
        activeScrollDistance = scrollDistance
        scrollOffsetX = 0f

        // 创建往返滚动动画（从左到右，再从右到左）
        scrollAnimator = ValueAnimator.ofFloat(0f, scrollDistance, 0f).apply {
            // The distance is covered twice per cycle (out and back) at scrollSpeed; the duration
            // is in milliseconds.
            duration = ((scrollDistance * 2 / scrollSpeed) * 1000).toLong() // 往返时间
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // Because the values go 0 → distance → 0 within one cycle, RESTART still produces a
            // back-and-forth motion.
            repeatMode = ValueAnimator.RESTART

            addUpdateListener { animator ->
                scrollOffsetX = animator.animatedValue as Float
                invalidate() // 触发重绘
            }

            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // cancel() also triggers onAnimationEnd, so this runs on every stopScroll as
                    // well.
                    isScrolling = false
                }
            })

            start()
        }
    }

    /**
     * 停止滚动动画
     */
    private fun stopScroll() {
        scrollAnimator?.cancel()
        scrollAnimator = null
        scrollOffsetX = 0f
        isScrolling = false
        invalidate() // 触发重绘
    }

    private fun cancelEntranceAnimation() {
        entranceAnimator?.cancel()
        entranceAnimator = null
    }

    /**
     * 进入动画：从下往上滑入 + alpha 渐显
     * - 设置起始偏移与透明度，然后用动画把它们归零/归一。
     */
    private fun startScrollUpEntranceAnimation() {
        cancelEntranceAnimation()

        // 进入偏移（24dp 转为 px）
        val entranceOffsetPx = getEntranceOffsetPx()

        // 初始状态：下方 + 透明
        translationY = entranceOffsetPx
        // The view starts 24 dp below its layout position and fully transparent before the
        // animator moves it into place.
        alpha = 0f

        entranceAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = entranceDurationMs
            interpolator = DecelerateInterpolator()

            // At t = 0.5 the text sits 12 dp low at half opacity; DecelerateInterpolator makes
            // most of the movement happen early.
            addUpdateListener { animator ->
                val t = animator.animatedValue as Float
                // 目标：从 +entranceOffsetPx -> 0
                translationY = entranceOffsetPx * (1f - t)
                // 从 0 -> 1
                alpha = t
            }

            addListener(object : AnimatorListenerAdapter() {
                // This also runs when the animation is cancelled, so a cancelled entrance leaves
                // the view fully visible in place.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 强制归零，避免残留偏移
                    translationY = 0f
                    alpha = 1f
                    entranceAnimator = null
                }
            })
        }.also { it.start() }
    }

    /**
     * 进入时相对布局的向下位移距离（px）
     */
    private fun getEntranceOffsetPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            context.resources.displayMetrics
        )
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        if (currentSubtitleText.isBlank()) {
            super.onDraw(canvas)
            return
        }

        // At offset 0 the normal TextView drawing is used, which applies the END ellipsis; the
        // manual path draws the full string shifted left.
        if (isScrolling && scrollOffsetX != 0f) {
            // 使用 Canvas 绘制滚动文本
            canvas.save()

            // 计算文本起始 X 位置（向左偏移，实现滚动效果）
            val startX = paddingLeft - scrollOffsetX

            // 计算文本垂直位置（居中）
            val textPaint = paint
            // Centres the glyphs vertically on the full view height by offsetting the baseline by
            // half of ascent plus descent.
            val y = (height / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f)

            // 设置裁剪区域，确保文本不会超出可见区域
            canvas.clipRect(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat()
            )

            // 绘制文本
            canvas.drawText(currentSubtitleText, startX, y, textPaint)

            canvas.restore()
        } else {
            // 正常绘制
            super.onDraw(canvas)
        }
    }

    /**
     * A size change alters the available width, so the need to scroll and the overflow distance
     * are recomputed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 视图大小改变时，重新检查是否需要滚动
        if (currentSubtitleText.isNotEmpty()) {
            checkAndStartScroll()
        }
    }
}
