/*
 * Builds the load-more footer row in code rather than from a layout: four children stacked in one
 * FrameLayout, each marked with a tag. The base loader asks for each state's view through the four
 * getters, which find the child by its tag. The tags set in getRootView and the tags read by the
 * getters must therefore match.
 */
package com.solmevik.resource.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.R

/**
 * The app's load-more row: a spinner while a page loads, [completeText] (none by default) once a
 * page completes, an end text when there is no more and a retry text when a page failed.
 */
class CustomCompleteLoadMoreView(private val completeText: CharSequence? = null) : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        // 44dp in pixels. For example, at density 3 the row is 132 px tall and the spinner is 66
        // px square.
        val height = (44 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val center = { FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
        root.addView(ProgressBar(context).also { it.tag = LOADING }, FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER))
        // With no completeText, the complete state shows an empty text.
        root.addView(TextView(context).also { it.tag = COMPLETE; it.text = completeText }, center())
        root.addView(TextView(context).also { it.tag = END; it.setText(R.string.common_load_more_end) }, center())
        root.addView(TextView(context).also { it.tag = FAIL; it.setText(R.string.common_load_more_fail) }, center())
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LOADING)
    override fun getLoadCompleteView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(COMPLETE)
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(END)
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(FAIL)

    private companion object {
        const val LOADING = "loading"
        const val COMPLETE = "complete"
        const val END = "end"
        const val FAIL = "fail"
    }
}
