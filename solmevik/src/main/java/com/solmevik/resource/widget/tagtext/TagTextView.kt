/*
 * Builds one spannable text and sets it all at once: each tag padded with a space on either side
 * and styled as a span, then a space, then the text. The setters only store values, so they must
 * be called before setTagsAndText to take effect. With a drawable set, a replacement span draws
 * the tag itself; otherwise colour and size spans style it.
 */
package com.solmevik.resource.widget.tagtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text preceded by tags, each tag marked with its own background (the tags' drawable when one is
 * set), in the tags' text colour and size (sp; the text's size when 0); empty tags are left out.
 */
class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var tagsBg: Drawable? = null
    private var tagTextColor = Color.WHITE
    private var tagTextSize = 0

    fun setTagsBgDrawable(drawable: Drawable?) { tagsBg = drawable }

    fun setTagTextColor(color: Int) { tagTextColor = color }

    fun setTagTextSize(sp: Int) { tagTextSize = sp }

    fun setTagsAndText(tags: List<String>, text: String?) {
        val builder = SpannableStringBuilder()
        for (tag in tags) {
            if (tag.isEmpty()) continue
            val start = builder.length
            // For example, tags ["New", ""] with text "Go" give " New  Go"; the empty tag adds
            // nothing.
            builder.append(" ").append(tag).append(" ")
            val bg = tagsBg
            if (bg != null) {
                builder.setSpan(DrawableTagSpan(bg), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                builder.setSpan(BackgroundColorSpan(Color.parseColor("#1A73E8")), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(tagTextColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Converts sp to pixels with the screen's scaled density; for example, 12 sp at
                // scaled density 2 is 24 px.
                if (tagTextSize > 0) builder.setSpan(AbsoluteSizeSpan((tagTextSize * resources.displayMetrics.scaledDensity).toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.append(" ")
        }
        builder.append(text ?: "")
        setText(builder)
    }

    private inner class DrawableTagSpan(private val bg: Drawable) : ReplacementSpan() {
        private fun tagPaint(paint: Paint) = Paint(paint).apply {
            color = tagTextColor
            if (tagTextSize > 0) textSize = tagTextSize * resources.displayMetrics.scaledDensity
        }

        /**
         * The span's width is the tag measured with the tag paint, so a larger tag size widens the
         * space the line reserves for it.
         */
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
            tagPaint(paint).measureText(text, start, end).toInt()

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val p = tagPaint(paint)
            // The background runs from the top to the bottom of the line, across the measured tag
            // width; the text sits on the line's baseline y.
            bg.setBounds(x.toInt(), top, (x + p.measureText(text, start, end)).toInt(), bottom)
            bg.draw(canvas)
            canvas.drawText(text, start, end, x, y.toFloat(), p)
        }
    }
}
