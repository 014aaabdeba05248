// Stand-in for BRVAH 3.x com.chad.library.adapter.base.loadmore.SimpleLoadMoreView: the default load-more
// row, built in code: a spinner while loading, a tap-to-retry text on failure, an end text at the end.
package com.chad.library.adapter.base.loadmore

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Builds a 40dp-high row in code: a half-height spinner, an empty view and two texts, each found
 * again by its tag. BRVAH's own class inflates a layout resource instead.
 */
class SimpleLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val height = (40 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val center = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        root.addView(ProgressBar(context).also { it.tag = LOADING }, FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER))
        root.addView(View(context).also { it.tag = COMPLETE }, center)
        root.addView(TextView(context).also { it.tag = END; it.text = "No more data" }, center)
        root.addView(TextView(context).also { it.tag = FAIL; it.text = "Failed to load, tap to retry" }, center)
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LOADING)
    override fun getLoadCompleteView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(COMPLETE)
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(END)
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(FAIL)

    private companion object {
        const val LOADING = "load_more_loading"
        const val COMPLETE = "load_more_complete"
        const val END = "load_more_end"
        const val FAIL = "load_more_fail"
    }
}
