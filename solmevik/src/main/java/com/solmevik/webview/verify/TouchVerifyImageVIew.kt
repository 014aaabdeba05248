package com.solmevik.webview.verify

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The picture of the touch verification (`TouchVerifyBinding.touchVerifyImage`), as its layout inflates it. */
class TouchVerifyImageVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
