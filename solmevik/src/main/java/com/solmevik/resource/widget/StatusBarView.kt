package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet

/** The status bar spacer under the name the layouts and bindings give it. */
class StatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.solmevik.discover.view.StatusBarView(context, attrs, defStyleAttr)
