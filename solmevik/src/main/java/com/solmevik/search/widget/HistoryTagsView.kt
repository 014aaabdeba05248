/*
 * Each tag is a padded, rounded TextView added at the end; addTag and clearTags change the
 * children, and one stored listener receives every tap.
 */
package com.solmevik.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import com.solmevik.R
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.resource.widget.flowLayout.AutoFlowLayout

/** The search history's words as tags that wrap; a tapped tag goes to the listener with its position and word. */
class HistoryTagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoFlowLayout(context, attrs) {

    private var onTagClick: ((Int, String) -> Unit)? = null

    fun clearTags() = removeAllViews()

    fun addTag(text: String) {
        // The position is the child count at the moment of adding, so the first tag after
        // clearTags gets 0, and it is never recomputed afterwards.
        val position = childCount
        val tag = TextView(context).apply {
            this.text = text
            setPadding(dpToPx(12), dpToPx(4), dpToPx(12), dpToPx(4))
            setBackgroundResource(R.drawable.shape_radius15_solid_ededed)
            // The listener is read at tap time, so a listener set after the tags were added still
            // receives their taps.
            setOnClickListener { onTagClick?.invoke(position, text) }
        }
        addView(tag, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, dpToPx(8), dpToPx(8))
        })
    }

    fun setOnTagClickListener(listener: (Int, String) -> Unit) {
        onTagClick = listener
    }
}
