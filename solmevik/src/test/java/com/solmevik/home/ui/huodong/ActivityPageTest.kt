/*
 * Drives the activity page inside HomeActivity2's discover tab, with StandInServerRule serving its
 * rows. Every test starts with openActivityPage, which builds the home, selects the discover tab's
 * second tab and waits for a resumed ActivityRevampFragment. pageTabs then picks the page's own
 * TabLayout out of the app bar's direct children. The list helpers read rows straight from each
 * tab fragment's BaseQuickAdapter data. waitFor, imported from waitForValue, polls until its
 * lambda yields a non-null value, so every check that depends on a server answer is wrapped in it.
 */
package com.solmevik.home.ui.huodong

import androidx.fragment.app.Fragment
import app.binding.FragmentActivityListBinding
import app.binding.FragmentActivityRevampBinding
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.home.ui.home.DiscoverTabFragment
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment
import com.solmevik.home.ui.huodong.revamp.ActivityTabCrowdInnovationFragment
import com.solmevik.home.ui.huodong.revamp.ActivityTabLorroVioFragment
import com.solmevik.home.ui.huodong.revamp.ActivityTabStudyTaskFragment
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.home.model.todaystudy.ActivityCrowdBean
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The discover tab's activity page (its second page) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityPageTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun activityPageListsTheServersStudyProjects() {
        val page = openActivityPage()
        val tabs = pageTabs(page)
        assertEquals(3, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        // The takeIf on isNotEmpty makes an empty adapter count as not ready, so polling goes on
        // until the served plans have been bound.
        val plans = waitFor {
            page.childFragmentManager.fragments.filterIsInstance<ActivityTabLorroVioFragment>().firstOrNull()
                ?.let { rows(it) }?.takeIf { it.isNotEmpty() }
        }
        // 全部: the two running, the one not started and the one ended
        assertEquals(listOf("701", "702", "703", "704"), plans.map { (it as LorroVio)._resourceId })
    }

    @Test
    fun eachTabOfTheActivityPageListsItsOwnRows() {
        val page = openActivityPage()
        val tabs = pageTabs(page)
        // The tasks tab lists the server's tasks, the crowd tab its activities (square list).
        tabs.getTabAt(1)!!.select()
        // shown only counts a resumed fragment, so the tasks tab's rows are read only after the
        // pager has moved to that tab.
        val tasks = waitFor { shown<ActivityTabStudyTaskFragment>(page)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Read for 10 minutes"), tasks.take(1).map { (it as DiscoverTaskBean).title })
        tabs.getTabAt(2)!!.select()
        val crowd = waitFor { shown<ActivityTabCrowdInnovationFragment>(page)?.takeIf { it.isNotEmpty() } }
        assertEquals(4, crowd.size)
        assertTrue(crowd.all { it is ActivityCrowdBean })
        // Checks that the pager followed the tab selection: tab position 2 maps to page index 2.
        assertEquals(2, FragmentActivityRevampBinding.bind(page.requireView()).viewPager.currentItem)
    }

    @Test
    fun eachTabsNotStartedChipListsItsRowNotYetStarted() {
        val page = openActivityPage()
        val tabs = pageTabs(page)
        // notStarted waits for the shown tab's own rows before it taps the chip, so the filter
        // runs on loaded data.
        assertEquals(listOf("703"), notStarted<ActivityTabLorroVioFragment>(page).map { (it as LorroVio)._resourceId })
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("Write a weekly letter"), notStarted<ActivityTabStudyTaskFragment>(page).map { (it as DiscoverTaskBean).title })
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf(703L), notStarted<ActivityTabCrowdInnovationFragment>(page).map { (it as ActivityCrowdBean).id })
    }

    @Test
    fun theActivityPageShowsItsHeaderAgainWhenItsViewIsMadeAnew() {
        val page = openActivityPage()
        // Detaching and attaching with commitNow destroys and recreates the page's view at once,
        // so the requireView below returns the new view.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        val header = FragmentActivityRevampBinding.bind(page.requireView()).topContainer
        // The recreated header must hold exactly five children again.
        assertEquals(5, header.childCount)
    }

    /** Taps 未开始, the third status chip of the shown tab, once its rows came; its rows when they are one. */
    private inline fun <reified T : Fragment> notStarted(page: Fragment): List<Any?> {
        // The fragment is taken only once rows(it) is non-empty, so the chip tap filters a loaded
        // list.
        val list = waitFor { page.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { rows(it)?.isNotEmpty() == true } }
            .let { FragmentActivityListBinding.bind(it.requireView()) }
        // chips is the status chip adapter. Its entry at index 2 is checked before the click, so a
        // reordered chip list fails here instead of filtering on another status.
        val chips = list.tabRecyclerView.adapter
        assertEquals("未开始", chips.data[2].name)
        // Calls the item listener directly with position 2 instead of touching a view, so the chip
        // row does not have to be laid out.
        chips.getOnItemClickListener()!!.onItemClick(chips, list.tabRecyclerView, 2)
        // Waits until exactly one row remains, which is the row the callers compare.
        return waitFor { (list.rvListView.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.size == 1 } }
    }

    /** HomeActivity2 opens on the discover tab; its second tab is the activity page. */
    private fun openActivityPage(): ActivityRevampFragment {
        // setup() takes the activity through create, start and resume. fragments[0] must be the
        // discover tab, or the cast fails.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val discover = home.fragments[0] as DiscoverTabFragment
        discover.requireView().findViewById<TabLayout>(com.solmevik.R.id.tabLayout).getTabAt(1)!!.select()
        // isResumed keeps the page from being returned before its view and child fragments exist.
        return waitFor { discover.childFragmentManager.fragments.filterIsInstance<ActivityRevampFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The page's own tabs, under its header (whose rank board has tabs of the same id). */
    private fun pageTabs(page: Fragment): TabLayout = FragmentActivityRevampBinding.bind(page.requireView()).appBarLayout
        .let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TabLayout>().single() }

    /**
     * Returns null until the first fragment of type T is resumed, and its rows after that. Callers
     * add their own non-empty check.
     */
    private inline fun <reified T : Fragment> shown(page: Fragment) =
        page.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed }?.let { rows(it) }

    /**
     * Null while the fragment has no view; otherwise the data list of the rvListView adapter.
     */
    private fun rows(page: Fragment): List<Any?>? = page.view?.let {
        (FragmentActivityListBinding.bind(it).rvListView.adapter as BaseQuickAdapter<*, *>).data
    }
}
