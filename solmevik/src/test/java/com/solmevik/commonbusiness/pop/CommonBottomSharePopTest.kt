/*
 * Shows CommonBottomSharePop through XPopup with different constructor arguments and checks which
 * items are visible and which tag a tapped item reports. In these tests tvShareWX reports 0,
 * tvShareWxCircle reports 1 and tvKcardJubaoCircle reports 3.
 */
package com.solmevik.commonbusiness.pop

import android.app.Activity
import android.view.View
import app.resources5.ViewIds
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom share sheet as its callers open it. */
@RunWith(RobolectricTestRunner::class)
class CommonBottomSharePopTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns the pop after showing it, so a test can build it, show it and look up its views in
     * one expression.
     */
    private fun show(pop: CommonBottomSharePop) = pop.also { XPopup.Builder(activity).asCustom(it).show() }

    @Test
    fun aTappedItemReportsItsTagAndCloses() {
        val tags = mutableListOf<Int>()
        // as the my tab and the medal page open it: context only, the listener set afterwards
        val pop = show(CommonBottomSharePop(activity).apply { setOnItemClick { tags.add(it) } })
        pop.findViewById<View>(ViewIds.tvShareWxCircle).performClick()
        assertEquals(listOf(1), tags)
        // A tap both reports the tag and dismisses the sheet.
        assertFalse(pop.isShow)

        // The listener can also be passed to the constructor, and it then behaves like one set
        // afterwards.
        val again = show(CommonBottomSharePop(activity, { tags.add(it) }))
        again.findViewById<View>(ViewIds.tvShareWX).performClick()
        assertEquals(listOf(1, 0), tags)
    }

    @Test
    fun theSchoolAndReportItemsShowOnlyWhenAsked() {
        // With only the context given, the school and report items stay hidden.
        val plain = show(CommonBottomSharePop(activity))
        assertEquals(View.GONE, plain.findViewById<View>(ViewIds.tvShareSchoolCircle).visibility)
        assertEquals(View.GONE, plain.findViewById<View>(ViewIds.tvKcardJubaoCircle).visibility)

        // the study plan's comments: school only
        val school = show(CommonBottomSharePop(activity, null, false, true))
        assertEquals(View.VISIBLE, school.findViewById<View>(ViewIds.tvShareSchoolCircle).visibility)
        assertEquals(View.GONE, school.findViewById<View>(ViewIds.tvShareWX).visibility)

        val tags = mutableListOf<Int>()
        // This argument list shows tvKcardZhiNanCircle and makes the report item tappable, and
        // tapping it reports tag 3.
        val report = show(CommonBottomSharePop(activity, { tags.add(it) }, true, false, true))
        assertEquals(View.VISIBLE, report.findViewById<View>(ViewIds.tvKcardZhiNanCircle).visibility)
        report.findViewById<View>(ViewIds.tvKcardJubaoCircle).performClick()
        assertEquals(listOf(3), tags)
    }
}
