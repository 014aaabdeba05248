/*
 * Draws a centred spinner inside the refresh layout's header area. The spinner shows in every
 * refresh state except None and hides when the layout returns to rest.
 */
package com.solmevik.resource.widget.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The pull-to-refresh header of the app's lists: a spinner that shows while the list is pulled or
 * refreshing.
 */
class MoocPullRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val progress = ProgressBar(context)

    init {
        // A 24dp spinner with 12dp above and below gives a header about 48dp tall; at density 2
        // that is a 48 px spinner and 24 px of padding on each side.
        val size = (24 * resources.displayMetrics.density).toInt()
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(progress, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        // Hidden until the first state change, so the header shows nothing at rest.
        progress.visibility = View.INVISIBLE
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        progress.visibility = if (newState == RefreshState.None) View.INVISIBLE else View.VISIBLE
    }
}
