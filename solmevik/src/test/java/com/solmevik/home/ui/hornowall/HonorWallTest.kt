/*
 * Exercises the honour wall under Robolectric against the server that StandInServerRule runs. It
 * covers reaching HonorEQActivity by route and from GridMenuView, the talent list's spans and
 * detail page, the activity rank page, and the contribution ranking's masked names and medals.
 * Rows arrive after later work, so idle moves the main looper 50ms ahead and the helpers poll
 * against wall-clock deadlines. page waits for a child page of a given type. waitForData waits for
 * the first RecyclerView whose BaseQuickAdapter has data. layout forces a 1080x1920 measure and
 * layout, since ViewPager2 and RecyclerView only create pages and rows once they have a size.
 */
package com.solmevik.home.ui.hornowall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.home.model.ActivityRank
import com.solmevik.home.model.HonorRollResponse
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.huodong.revamp.GridMenuView
import com.solmevik.home.ui.hornowall.activityrank.RankListFragment
import com.solmevik.home.ui.hornowall.talent.TalentDetailListFragment
import com.solmevik.home.ui.hornowall.talent.TalentListFragment
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import android.widget.TextView
import com.solmevik.home.ui.hornowall.platformcontribution.PlatformContributionListFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The honour wall (route /hornor/home): its talent list and activity rank against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HonorWallTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Runs before each test, ahead of the ARouter navigations below.
        pointARouterAt()
    }

    @Test
    fun routeOpensTheHonourWall() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The activity page's grid menu opens it with no extras.
        ARouter.getInstance().build("/hornor/home").navigation(home)
        // Both shadows are checked because the start can be recorded on home or on the
        // application, depending on the context used to start it.
        var started = shadowOf(home).nextStartedActivity ?: app.nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            started = shadowOf(home).nextStartedActivity ?: app.nextStartedActivity
        }
        assertEquals(HonorEQActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun activityMenuOpensTheWallAndFitsFourEntriesOfAtMost100dp() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val menu = GridMenuView(host)
        // An explicit width of 1080px gives the menu a fixed base to work out its item width from.
        host.setContentView(menu, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        idle()
        val density = host.resources.displayMetrics.density
        // (1080px - 40dp) / 4 is over 100dp here, so each entry is cut to 100dp.
        assertEquals((100 * density + 0.5f).toInt(), menu.listAdapter.itemWidth)
        assertEquals("荣誉墙", menu.listAdapter.data[5].title)
        // Calls the item click listener directly for position 5, the honour wall entry checked
        // above.
        menu.listAdapter.getOnItemClickListener()!!.onItemClick(menu.listAdapter, menu, 5)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started = app.nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            started = app.nextStartedActivity
        }
        assertEquals(HonorEQActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun talentListShowsPlansWithTheirUsersAndOnlyAPlanWithFinishersOpensItsDetail() {
        val wall = Robolectric.buildActivity(HonorEQActivity::class.java).setup().get()
        // The wall holds a single fragment, the honour page; its TalentListFragment child is
        // awaited.
        val talents = page<TalentListFragment>(wall.supportFragmentManager.fragments.single())
        val adapter = waitForData(talents)
        // Plan 701 with its one finisher, then plans 702, 703 and 704, which nobody finished.
        assertEquals(listOf("Read Together: Clear Writing", "Ana Reader", "Listen Together: Science Talks", "Write Together: Weekly Letters", "Learn Together: Daily Words"),
            adapter.data.map { (it as? HonorRollResponse)?.plan_name ?: (it as UserInfo).name })
        // A plan takes the whole row of three, a user one column; the tip row above counts first.
        val spans = (talents.recycler_view.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(3, 3, 1, 3), (0..3).map { spans.getSpanSize(it) })

        // Click positions index the data, not the layout, so 2 is the plan "Listen Together:
        // Science Talks". That plan has no finishers, and no detail fragment is added.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, talents.recycler_view, 2)
        idle()
        assertTrue(talents.childFragmentManager.fragments.isEmpty())

        // Data position 0 is plan 701, the one with a finisher, so its detail opens as a child
        // fragment.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, talents.recycler_view, 0)
        idle()
        val detail = talents.childFragmentManager.fragments.single() as TalentDetailListFragment
        // The plan's finishers, once: the next page (offset 10) is empty and ends the list.
        val finishers = waitForData(detail)
        val end = System.currentTimeMillis() + 10_000
        // Polls until the view model's loadState reads 1, so the names below are read after that
        // load settles. Each pass moves the looper 50ms ahead, with no sleep between passes.
        while (detail.viewModel?.loadState?.value != 1 && System.currentTimeMillis() < end) idle()
        assertEquals(listOf("Ana Reader", "Ben Listener", "Cora Student"), finishers.data.map { (it as UserInfo).name })
        // The back button removes the detail, leaving the talent page with no child fragment.
        detail.requireView().findViewById<View>(com.solmevik.R.id.ibBack).performClick()
        idle()
        assertTrue(talents.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun activityRankPageListsTheServersActivities() {
        val wall = Robolectric.buildActivity(HonorEQActivity::class.java).setup().get()
        val honor = wall.supportFragmentManager.fragments.single()
        // Switching the pager to item 1 brings up the rank page. page() then lays out the pager so
        // ViewPager2 creates that page.
        honor.requireView().findViewById<ViewPager2>(com.solmevik.R.id.viewPage2).currentItem = 1
        val rank = page<RankListFragment>(honor)
        assertEquals(listOf("Spring reading week", "Check-in marathon"),
            waitForData(rank).data.map { (it as ActivityRank).name })
    }

    @Test
    fun contributionRankingMasksNamesAndGivesTheFirstThreeMedals() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val ranking = PlatformContributionListFragment()
        // The ranking is added straight into home's content view, outside the wall, and commitNow
        // attaches it at once.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, ranking).commitNow()
        val list = ranking.recycler_view
        assertEquals(3, waitForData(ranking).data.size)
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is laid out first.
        layout(list)
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // A name keeps its first three and last two characters around four stars. For example,
        // "Ana Reader" becomes "Ana" + "****" + "er".
        assertEquals(listOf("Ana****er", "Ben****er", "Cor****nt"), rows.map { it.findViewById<TextView>(com.solmevik.R.id.tvName).text.toString() })
        assertEquals("ID:2", rows[0].findViewById<TextView>(com.solmevik.R.id.tvID).text.toString())
        // For the first three rows, the medal image is shown and the rank number is not.
        assertTrue(rows.all { it.findViewById<View>(com.solmevik.R.id.ranking_img).visibility == View.VISIBLE })
        assertTrue(rows.all { it.findViewById<View>(com.solmevik.R.id.tvRank).visibility != View.VISIBLE })
    }

    /**
     * idleFor moves the looper clock ahead 50ms, so it also runs delayed posts that fall due in
     * that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private inline fun <reified F : Fragment> page(honor: Fragment): F {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            idle()
            // Lays out on each pass, so the pager creates its pages and their fragments become
            // visible to the lookup.
            layout(honor.requireView())
            honor.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.let { return it }
        }
        error("no ${F::class.java.simpleName} page")
    }

    private fun waitForData(page: Fragment): BaseQuickAdapter<*, *> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            val list = findList(page.requireView())
            // The safe cast means a list with another adapter type, or none yet, keeps the loop
            // waiting.
            val adapter = list?.adapter as? BaseQuickAdapter<*, *>
            if (adapter != null && adapter.data.isNotEmpty()) return adapter
            Thread.sleep(20)
        }
        error("no rows in time")
    }

    private fun layout(view: View) {
        // The size is EXACTLY 1080x1920px, whatever screen size is configured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Searches depth-first in child order, returning the first RecyclerView found, or the view
     * itself if it is one.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
