/*
 * Builds one download-list row in code: a vertical layout holding a horizontal row (the name
 * filling the width, then a 24dp progress view) above an 8dp grey space. setCourseData restyles
 * the row from a chapter item on every bind. setSpaceShow toggles the space separately, so a
 * caller reusing the view sets both.
 */
package com.solmevik.course.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources3.ResourceId
import com.solmevik.course.model.ChaptersBean
import com.solmevik.resource.widget.DownloadCircleProgressView

/**
 * A row of the course download list: a chapter's, section's or lesson's name, indented by its
 * level; a lesson with a download task shows the task's state and progress (dcpView, its
 * download button). A space under the row closes a chapter.
 */
class XtCourseDownloadNewView(context: Context) : LinearLayout(context) {
    /**
     * Pixels per dp, used to turn each dp size in this view into pixels.
     */
    private val density = resources.displayMetrics.density
    private val tvName = TextView(context)
    private val dcpView = DownloadCircleProgressView(context).apply { id = ResourceId.dcpView }
    private val space = View(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        row.addView(tvName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val size = (24 * density).toInt()
        row.addView(dcpView, LayoutParams(size, size))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        space.setBackgroundColor(Color.parseColor("#F5F5F5"))
        addView(space, LayoutParams(LayoutParams.MATCH_PARENT, (8 * density).toInt()))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setCourseData(item: ChaptersBean) {
        tvName.text = item.name ?: item.title
        // The indent grows by 16dp per level: level 0 has none, and level 2 gets 32dp, which is 96
        // px at density 3.
        tvName.setPadding((item.level * 16 * density).toInt(), 0, 0, 0)
        // Only level 0 rows are bold and dark; every deeper level is normal weight in a lighter
        // grey.
        tvName.setTypeface(null, if (item.level == 0) Typeface.BOLD else Typeface.NORMAL)
        tvName.setTextColor(Color.parseColor(if (item.level == 0) "#333333" else "#666666"))
        val task = item.downloadModel
        dcpView.visibility = if (task == null) GONE else VISIBLE
        if (task != null) {
            dcpView.setState(task.state)
            // Progress is the downloaded share as a whole percent, computed in Long before
            // narrowing. For example, 30 of 120 bytes gives 100*30/120 = 25. A size of 0 shows 0
            // instead of dividing by zero.
            dcpView.setmCurrent(if (task.size != 0L) (100 * task.downloadSize / task.size).toInt() else 0)
        }
    }

    fun setSpaceShow(show: Boolean) {
        space.visibility = if (show) VISIBLE else GONE
    }
}
