/*
 * Renders several screens at a 360x760dp phone size under Robolectric and checks that named views
 * hold the expected content and sit on screen. Before each test the user is cleared and
 * pointARouterAt runs. Screens are then built directly or reached through ARouter or the home tab
 * bar. Content appears after later looper work, so waitFor retries each lookup until it returns
 * non-null. onScreen makes "on screen" concrete: the view is shown, has a height and has its top
 * above the root's bottom.
 */
package com.solmevik.home.ui.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AiLearnFragmentBinding
import app.binding.FragmentActivityListBinding
import app.binding.FragmentActivityRevampBinding
import app.binding.MoocRevampBinding
import app.binding.AlbumRankHotBinding
import app.binding.MyFragmentBinding
import app.resource2.ResourceIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.solmevik.R
import com.solmevik.home.ui.discover.DiscoverFragment2
import com.solmevik.home.ui.discover.mooc.revamp.DiscoverMoocRankView
import com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment
import com.solmevik.home.ui.huodong.revamp.ActivityRankView
import com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment
import com.solmevik.home.ui.huodong.revamp.ActivityTabLorroVioFragment
import com.solmevik.home.ui.discover.audio.revamp.AlbumRankHotListActivity
import com.solmevik.search.ui.SearchActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt

/** Written layouts at a phone size: each shows the content its code fills, on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class PhoneLayoutsTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Each test starts signed out; the My tab test asserts the signed-out login prompt.
        UserManager.clearUserInfo()
        // Runs before any ARouter navigation below, such as the search test's navigation by path.
        pointARouterAt()
    }

    /** A view laid out with its top inside the window. */
    private fun onScreen(view: View, root: View): Boolean {
        // getLocationInWindow fills [x, y], and only y is compared. A view pushed below the window
        // fails, while one shifted sideways can still pass. For example, a top at y 1600 under a
        // root 1520 high fails.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // isShown is true only if this view and every ancestor are visible, so a hidden parent
        // also fails the check.
        return view.isShown && view.height > 0 && at[1] < root.height
    }

    @Test
    fun searchBoxSitsAtTheTopOfTheSearchScreen() {
        // This plain Activity only serves as the navigation caller, so the route's intent can be
        // read from its shadow.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/search/searchActivity").navigation(caller)
        // The intent caught from the caller builds the search screen, so it carries the route's
        // extras.
        val page = Robolectric.buildActivity(SearchActivity::class.java, waitFor { shadowOf(caller).nextStartedActivity }).setup().get()
        val root = page.window.decorView
        // onScreen compares against the root's height, so the test waits until the decor view has
        // been measured.
        waitFor { root.takeIf { it.height > 0 } }
        assertTrue(onScreen(page.findViewById(R.id.search_input), root))
    }

    @Test
    fun albumHotRankListsTheServersAlbumsInItsRefreshLayout() {
        val rank = Robolectric.buildActivity(AlbumRankHotListActivity::class.java).setup().get()
        // setContentView places the layout's root as the first child of android.R.id.content, so
        // binding that child gives the screen's views.
        val screen = AlbumRankHotBinding.bind((rank.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // Waits for a first row that holds the album title view, not just any first child.
        val row = waitFor { screen.rvList.getChildAt(0)?.takeIf { it.findViewById<View>(ResourceIds.tvAlbumTitleRankAll) != null } }
        // Checks that the list sits directly in swipeList, with no layout between them.
        assertTrue(screen.rvList.parent === screen.swipeList)
        assertEquals("Short Talks on Science", row.findViewById<TextView>(ResourceIds.tvAlbumTitleRankAll).text.toString())
        assertTrue(onScreen(row, rank.window.decorView))
    }

    @Test
    fun myTabSignedOutShowsTheLoginPromptAndLabelledRows() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(4)
        // selectTab(4) runs with no idle, so the page's view is awaited instead.
        val my = MyFragmentBinding.bind(waitFor { home.fragments[4]?.view })
        waitFor { my.root.takeIf { it.height > 0 } }
        assertEquals("登录 / 注册", my.tvLogin.text.toString())
        assertTrue(onScreen(my.tvLogin, home.window.decorView))
        // The sub-data line is GONE while signed out, not just empty.
        assertEquals(View.GONE, my.tvSubData.visibility)
        // tvCheckIn is a container here, and its first child carries the label.
        val checkIn = my.tvCheckIn.getChildAt(0) as TextView
        assertEquals(home.getString(R.string.my_str_checkin), checkIn.text.toString())
        assertTrue(onScreen(checkIn, home.window.decorView))
    }

    @Test
    fun aiTabShowsItsCardsInItsRefreshLayout() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(3)
        val ai = AiLearnFragmentBinding.bind(waitFor { home.fragments[3]?.view })
        // Waits until the first card has a height; a card that is added but not yet measured does
        // not count.
        val card = waitFor { ai.topContainer.getChildAt(0)?.takeIf { it.height > 0 } }
        assertEquals(LinearLayout.VERTICAL, ai.topContainer.orientation)
        assertTrue(onScreen(card, home.window.decorView))
    }

    @Test
    fun activityPageStacksItsHeaderWithTheRankBoardAndItsPagerTakesTheHeightLeft() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // Index 0 of home's fragments holds DiscoverTabFragment, whose inner TabLayout picks the
        // activity page at tab 1.
        val discover = home.fragments[0] as DiscoverTabFragment
        discover.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val page = FragmentActivityRevampBinding.bind(waitFor {
            discover.childFragmentManager.fragments.filterIsInstance<ActivityRevampFragment>().firstOrNull()?.view })
        // The rank board, last of the header, spans it and lists the charts of its first rank (study projects).
        val board = waitFor { (0 until page.topContainer.childCount).map { page.topContainer.getChildAt(it) }.filterIsInstance<ActivityRankView>().firstOrNull() }
        val rank = waitFor { board.binding.rvListView.getChildAt(0)?.takeIf { it.height > 0 } }
        assertEquals("Read Together: Clear Writing", rank.findViewById<TextView>(ResourceIds.tvTitleRevamp).text.toString())
        // Equal widths mean the board spans the whole header container.
        assertEquals(page.topContainer.width, board.width)
        // Scrolled up, the header gives way to the tabs, under which the pager shows the first tab's rows.
        page.appBarLayout.setExpanded(false, false)
        // The ActivityTabLorroVioFragment sits two fragment levels below discover, hence the
        // flatMap over each child's child manager.
        val tab = waitFor { discover.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ActivityTabLorroVioFragment>().firstOrNull()?.view }
        val row = waitFor { FragmentActivityListBinding.bind(tab).rvListView.getChildAt(0)?.takeIf { onScreen(it, home.window.decorView) } }
        val tabs = (0 until page.appBarLayout.childCount).map { page.appBarLayout.getChildAt(it) }.filterIsInstance<TabLayout>().single()
        assertTrue(onScreen(tabs, home.window.decorView))
        // The row's top must be at or below the tabs' bottom edge. For example, tabs at y 200 and
        // 96 high need the row at y 296 or lower, so no row hides under the tabs.
        assertTrue(IntArray(2).also { row.getLocationInWindow(it) }[1] >= IntArray(2).also { tabs.getLocationInWindow(it) }[1] + tabs.height)
    }

    @Test
    fun coursePageStacksItsHeaderWithTheRanksAndTheirMoreLinks() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(1)
        // The page is not used until its tabAdapter is set, so selecting tab 1 finds a tab to
        // select.
        val resources = waitFor { (home.fragments[1] as? DiscoverFragment2)?.takeIf { it.tabAdapter != null } }
        resources.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val page = MoocRevampBinding.bind(waitFor {
            resources.childFragmentManager.fragments.filterIsInstance<HomeDiscoverMoocFragment>().firstOrNull()?.view })
        // single() fails unless the banner container holds exactly one DiscoverMoocRankView.
        val ranks = (0 until page.bannerContainer.childCount).map { page.bannerContainer.getChildAt(it) }.filterIsInstance<DiscoverMoocRankView>().single()
        val hot = waitFor { ranks.findViewById<RecyclerView>(R.id.rvHotRank).getChildAt(0)?.takeIf { onScreen(it, home.window.decorView) } }
        assertEquals("Basics of Home Gardening", hot.findViewById<TextView>(ResourceIds.tvTitleRevamp).text.toString())
        val more = ranks.findViewById<TextView>(R.id.tvMoreHotRank)
        // The more link must have text, be on screen and have a click listener, so it is both
        // visible and usable.
        assertTrue(more.text.isNotBlank() && onScreen(more, home.window.decorView) && more.hasOnClickListeners())
    }
}
