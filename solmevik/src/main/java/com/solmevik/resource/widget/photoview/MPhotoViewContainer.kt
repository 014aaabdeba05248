package com.solmevik.resource.widget.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of the big-image preview: holds the title bar over the photo pager. */
class MPhotoViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
