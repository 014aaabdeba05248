package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The daily reading page's content frame (a plain FrameLayout). */
class ScrollFramLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
