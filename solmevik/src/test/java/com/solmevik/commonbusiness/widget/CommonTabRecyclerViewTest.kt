/*
 * Checks CommonTabRecyclerView. setUp gives it a list of CommonTabBean, and its inner list is
 * looked up by the rvList id. A tap on a row makes that bean the only checked one, recolours the
 * rows and passes the bean and its index to the tab-click listener.
 */
package com.solmevik.commonbusiness.widget

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import app.resources5.ViewIds
import com.solmevik.commonbusiness.model.CommonTabBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tab strip of the activity lists: a tapped tab becomes the checked one and is handed on. */
@RunWith(RobolectricTestRunner::class)
class CommonTabRecyclerViewTest {
    @Test
    fun aTappedTabIsCheckedAloneAndHandedOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tabs = CommonTabRecyclerView(activity)
        activity.setContentView(tabs)
        val picked = mutableListOf<Pair<Int, Int>>()
        // Records each callback as the bean's status paired with the index.
        tabs.setOnTabClickListener { tab, index -> picked.add(tab.status to index) }
        tabs.setUp(arrayListOf(
            CommonTabBean("All", android.R.color.black, android.R.color.darker_gray, 0, true, 0),
            CommonTabBean("Running", android.R.color.black, android.R.color.darker_gray, 1, false, 1),
            CommonTabBean("Not started", android.R.color.black, android.R.color.darker_gray, 2, false, 2)))
        // The tab rows live in the inner RecyclerView, so taps and colours are read there rather
        // than on the wrapper.
        val list = tabs.findViewById<androidx.recyclerview.widget.RecyclerView>(app.resources5.ViewIds.rvList)
        list.measure(0, 0); list.layout(0, 0, 1000, 200)

        list.getChildAt(2).performClick()
        // A second layout pass rebinds the rows, so the colours read below reflect the new checked
        // tab.
        list.measure(0, 0); list.layout(0, 0, 1000, 200)

        // The listener fires exactly once, with status 2 and index 2.
        assertEquals(listOf(2 to 2), picked)
        assertEquals(listOf(false, false, true), tabs.dataList.map { it.isCheck })
        // The checked row shows black and the unchecked ones darker_gray, which shows that the
        // first colour resource is used for the checked state.
        assertEquals(Color.BLACK, (list.getChildAt(2) as TextView).currentTextColor)
        assertEquals(activity.getColor(android.R.color.darker_gray), (list.getChildAt(0) as TextView).currentTextColor)
    }
}
