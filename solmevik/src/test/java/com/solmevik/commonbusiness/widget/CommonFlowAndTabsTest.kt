/*
 * Checks two list widgets in a bare activity, with measure and layout run by hand. AutoFlowLayout
 * takes views from a TagAdapter, places them left to right, wraps to a new line when the width
 * runs out and reports taps by position. In DiscoverTabAdapter, selectedPosition decides which
 * tab's text gets the primary colour.
 */
package com.solmevik.commonbusiness.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources5.ColorRes
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.resource.widget.flowLayout.AutoFlowLayout
import com.solmevik.resource.widget.flowLayout.TagAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tag rows of the column subscriptions and the sub-column tabs of the discover lists. */
@RunWith(RobolectricTestRunner::class)
class CommonFlowAndTabsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun tagsWrapWhenTheLineIsFullAndATapGivesItsPosition() {
        val flow = AutoFlowLayout(activity)
        val tapped = mutableListOf<Int>()
        // The listener receives the tapped child's index first.
        flow.setOnItemClickListener { index, _ -> tapped.add(index) }
        flow.setAdapter(object : TagAdapter<Int>(listOf(120, 120, 120)) {
            override fun getView(position: Int): View = View(activity).apply {
                // Each tag view is as wide as its list value and 40 high, so three 120-wide tags
                // are set against a 300-wide layout.
                layoutParams = ViewGroup.MarginLayoutParams(list[position], 40)
            }
        })
        // The width is exactly 300 and the height unspecified, so the layout reports the height
        // its lines need.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, 300, flow.measuredHeight)

        // Two tags fit on the first line (240 ≤ 300), and the third would reach 360, so it wraps.
        // Two lines of 40 give a height of 80.
        assertEquals(80, flow.measuredHeight)
        // The wrapped tag starts again at x 0, one line down at y 40.
        assertEquals(listOf(0 to 0, 120 to 0, 0 to 40), (0 until 3).map { flow.getChildAt(it).left to flow.getChildAt(it).top })
        flow.getChildAt(2).performClick()
        assertEquals(listOf(2), tapped)

        // clearViews must remove every child, leaving none.
        flow.clearViews()
        assertEquals(0, flow.childCount)
    }

    @Test
    fun onlyTheSelectedTabIsInThePrimaryColour() {
        val tabs = DiscoverTabAdapter(mutableListOf())
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabs
        }
        activity.setContentView(list)
        tabs.setList(listOf("Books", "Audio", "Articles").map { DiscoverTab().apply { name = it } })
        // -1 means no tab is selected before one is set.
        assertEquals(-1, tabs.getSelectedPosition())

        tabs.selectedPosition = 1
        // Layout runs after selectedPosition is set, so the rows are bound with the new selection.
        list.measure(0, 0); list.layout(0, 0, 1000, 200)

        val colours = (0 until 3).map { (list.getChildAt(it) as TextView).currentTextColor }
        val grey = activity.getColor(ColorRes.color_5D5D5D)
        // Only position 1 takes colorPrimary, and the other rows keep the grey.
        assertEquals(listOf(grey, activity.getColor(ColorRes.colorPrimary), grey), colours)
        assertEquals("Audio", (list.getChildAt(1) as TextView).text)
    }
}
