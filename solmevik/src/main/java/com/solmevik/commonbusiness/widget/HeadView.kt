/*
 * Stacks a Glide-loaded round avatar and an identity label in one frame. setHeadImage sets both
 * together, and the label shows only for a non-empty name.
 */
package com.solmevik.commonbusiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A user's round avatar with the user's identity (teacher, staff, ...) as a small label at its
 * foot; no label when the identity is empty.
 */
class HeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val avatar = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val identity = TextView(context).apply {
        textSize = 9f
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0xFFF8935D.toInt())
        // The label starts hidden, so a view never given a name shows no orange strip.
        visibility = GONE
    }

    init {
        // The avatar is added first so the label, added second, is drawn over its foot.
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(identity, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setHeadImage(url: String?, identityName: String?) {
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(avatar)
        // Null becomes an empty text, so no old name stays behind the hidden label.
        identity.text = identityName ?: ""
        // An empty name hides the label just as null does.
        identity.visibility = if (identityName.isNullOrEmpty()) GONE else VISIBLE
    }
}
