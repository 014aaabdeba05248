package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.solmevik.common.ktextends.dp

/**
 * A blank footer 120dp high, so that a list's last row can scroll clear of what floats over it.
 */
class Space120FootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120.dp)
    }
}
