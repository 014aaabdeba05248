/*
 * Builds a StudyPlanDetailBean from JSON for joined plan 701, with or without a bound test paper,
 * and hosts StudyPlanPagerFragment in a bare FragmentActivity. Each tab's list is read through the
 * fragment manager. With a test paper the pager has three pages and the finish tab lands on index
 * 2. Without one there are two pages, and the same tab lands on index 1 and takes the primary
 * colour. Both tests share open, which returns the activity and pager, and titlesOf, which waits
 * for one page's list and maps its rows to source titles.
 */
package com.solmevik.lorrovio.fragment

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The study plan's resource pages (must-learn, chosen, finished) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanPagerFragmentTest {
    @get:Rule val server = StandInServerRule()

    private fun open(testPaper: String): Pair<FragmentActivity, StudyPlanPagerFragment> {
        // is_bind_testpaper is the string "1" or "0", and it decides how many pages the pager has.
        val detail = Gson().fromJson(
            """{"is_join": 1, "study_plan": {"id": 701, "is_bind_testpaper": "$testPaper"}}""",
            StudyPlanDetailBean::class.java
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = StudyPlanPagerFragment.newInstance(detail)
        // commitNow attaches the pager synchronously, so requireView works straight after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        return activity to pager
    }

    /**
     * Waits until exactly one fragment of the given page class exists and its adapter has rows.
     * The cast assumes every row is a StudyPlanSource.
     */
    private fun titlesOf(activity: FragmentActivity, page: Class<out BaseListFragment<*, *>>): List<String?> = waitFor {
        activity.supportFragmentManager.fragments.filterIsInstance(page).singleOrNull()
            ?.adapter?.data?.takeIf { it.isNotEmpty() }
            ?.map { (it as com.solmevik.lorrovio.model.StudyPlanSource).source_title }
    }

    @Test
    fun planPagesListThePlansResources() {
        val (activity, pager) = open("1")
        assertEquals(listOf("Reading Skills for Beginners", "Clear Writing Handbook",
            "Reading Aloud: The Fox and the Grapes"),
            titlesOf(activity, MustLearnFragment::class.java))
        // Each tab is tapped before its page's list is read. With three pages, must-learn, chosen
        // and finished sit at 0, 1 and 2.
        pager.requireView().findViewById<android.view.View>(R.id.tabChoseLearn).performClick()
        assertEquals(listOf("Letters of a Reader"), titlesOf(activity, ChoseLearnFragment::class.java))
        pager.requireView().findViewById<android.view.View>(R.id.tabFinish).performClick()
        assertEquals(listOf("Short Stories, Week One"), titlesOf(activity, FinishLearnFragment::class.java))
        assertEquals(2, pager.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun withoutTestPaperTheFinishTabIsTheSecondOfTwoPages() {
        val (activity, pager) = open("0")
        val view = pager.requireView()
        val viewPager = view.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // Without a test paper there are only two pages, so the finish page moves from index 2 to
        // 1.
        assertEquals(2, viewPager.adapter!!.itemCount)
        assertEquals(3, titlesOf(activity, MustLearnFragment::class.java).size)
        view.findViewById<android.view.View>(R.id.tabFinish).performClick()
        assertEquals(listOf("Short Stories, Week One"), titlesOf(activity, FinishLearnFragment::class.java))
        assertEquals(1, viewPager.currentItem)
        val finish = view.findViewById<android.widget.TextView>(R.id.tabFinish)
        // The selected finish tab's text turns colorPrimary.
        assertEquals(activity.getColor(R.color.colorPrimary), finish.currentTextColor)
    }
}
