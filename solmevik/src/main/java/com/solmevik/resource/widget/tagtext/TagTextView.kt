package com.solmevik.resource.widget.tagtext

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text preceded by tags, each tag marked with its own background; empty tags are left out. */
class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setTagsAndText(tags: List<String>, text: String?) {
        val builder = SpannableStringBuilder()
        for (tag in tags) {
            if (tag.isEmpty()) continue
            val start = builder.length
            builder.append(" ").append(tag).append(" ")
            builder.setSpan(BackgroundColorSpan(Color.parseColor("#1A73E8")), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.WHITE), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        builder.append(text ?: "")
        setText(builder)
    }
}
