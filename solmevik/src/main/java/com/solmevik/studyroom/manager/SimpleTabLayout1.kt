/*
 * Builds a horizontal row of equal-width text tabs from a list of titles and keeps exactly one of
 * them highlighted. setTitles rebuilds every child and then reselects a position, and select
 * recolours all children. A tap runs select first and only then the listener, while a direct call
 * to select never reports to the listener.
 */
package com.solmevik.studyroom.manager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solmevik.studyroom.ColorResources

/**
 * The message centre's row of tabs: one text tab per title. A tap selects the tab and reports its
 * position; the selected tab is drawn in the primary colour.
 */
class SimpleTabLayout1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Stays -1 until setTitles first runs. After that it always holds a position, and that
     * position is 0 even when the title list is empty.
     */
    var selectedPosition = -1
        private set

    private var onTabSelected: ((Int) -> Unit)? = null

    fun setTitles(titles: List<String>) {
        removeAllViews()
        titles.forEachIndexed { position, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener {
                    select(position)
                    onTabSelected?.invoke(position)
                }
            }
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Keeps the old selection across a rebuild when it still fits. For example, position 2
        // survives a new list of three titles but falls back to 0 with two.
        select(if (selectedPosition in titles.indices) selectedPosition else 0)
    }

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        onTabSelected = listener
    }

    fun select(position: Int) {
        selectedPosition = position
        for (i in 0 until childCount) {
            // Every child is expected to be a TextView, as setTitles adds them.
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(ContextCompat.getColor(context,
                if (i == position) ColorResources.colorPrimary else ColorResources.color_6))
        }
    }
}
