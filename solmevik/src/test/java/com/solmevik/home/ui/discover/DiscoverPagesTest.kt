/*
 * Drives the discover tab's pages under Robolectric and checks what they show from the server that
 * StandInServerRule provides. Each test builds HomeActivity2 and gets a page in one of two ways:
 * from BookListAdapter.createFragment for a DiscoverTab of a given resource type, or by
 * constructing an older fragment directly. The page is added over android.R.id.content and its
 * lists are polled until they hold the expected rows. The polling helper waitFor alternates a real
 * sleep with idling the main looper, so background responses can post their results. find and
 * findIn walk the view tree depth-first to reach views by class, and makeViewAgain detaches and
 * reattaches a page to check that it rebuilds its content when its view is recreated.
 */
package com.solmevik.home.ui.discover

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solmevik.R
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.commonbusiness.adapter.RevampAlbumAdapter
import com.solmevik.commonbusiness.adapter.RevampCourseAdapter
import com.solmevik.commonbusiness.adapter.SlightCourseAdapter
import com.solmevik.home.ui.discover.article.ArticleChildFragment
import com.solmevik.home.ui.discover.article.ArticleFragment
import com.solmevik.home.ui.discover.ebook.EbookAdapter
import com.solmevik.home.ui.discover.publication.PublicationAdapter
import com.solmevik.home.ui.discover.publication.PublicationFragment
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.home.ui.discover.ebook.EbookFragment
import com.solmevik.home.ui.discover.jinjiemap.jinjiemapChildFragment
import com.solmevik.home.ui.discover.jinjiemap.jinjiemapFragment
import com.solmevik.home.ui.discover.microknow.MicroKnowChildFragment
import com.solmevik.home.ui.discover.microknow.MicroKnowFragment
import com.solmevik.home.ui.discover.mooc.DiscoverMoocChildFragment
import com.solmevik.home.ui.discover.mooc.DiscoverMoocFragment
import com.solmevik.home.ui.discover.slightcourse.SlightCourseChildFragment
import com.solmevik.home.ui.discover.slightcourse.SlightCourseFragment
import com.solmevik.home.ui.discover.mooc.revamp.DiscoverMoocFullView
import com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment
import com.solmevik.home.ui.discover.article.revamp.DiscoverArticleAdapter
import com.solmevik.home.ui.discover.article.revamp.DiscoverArticleFullView
import com.solmevik.home.ui.discover.article.revamp.DiscoverRevampArticleFragment
import com.solmevik.home.ui.discover.audio.DiscoverAudioFragment
import com.solmevik.home.ui.discover.audio.revamp.DiscoverFullView
import com.solmevik.home.ui.discover.audio.revamp.HomeDiscoverFragment
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookAdapter
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookFullView
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverRecentlyLearnView
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverRevampBookFragment
import com.solmevik.home.ui.discover.micrlprofession.revamp.DiscoverRevampMicroProfessionFragment
import com.solmevik.home.ui.discover.microknow.revamp.DiscoverRevampMicroKnowFragment
import com.solmevik.home.ui.discover.microknow.revamp.DiscoverHotMicroKnowView
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The discover tab's pages as BookListAdapter creates them, with their banner and quick entries from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverPagesTest {
    /**
     * The getter is annotated so JUnit applies the rule around each test in this class; the
     * titles, counts and ids asserted below are the ones this server returns.
     */
    @get:Rule val server = StandInServerRule()

    @Test
    fun microKnowledgePageShowsTheServersBannersAndQuickEntries() {
        // setup() takes the activity through create, start and resume before fragments[0] is read;
        // the !! in the next lines throws if that slot is still null.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // Resource type 12 is what makes BookListAdapter return DiscoverRevampMicroKnowFragment,
        // as the assertion two lines down checks; id 7 is the tab id.
        val tab = DiscoverTab().apply { id = 7; resource_type = 12 }
        // With a single tab in the list, position 0 is that tab's page; the home's first fragment
        // is passed as the adapter's second argument.
        val page = BookListAdapter(listOf(tab), home.fragments[0]!!).createFragment(0)
        assertTrue(page is DiscoverRevampMicroKnowFragment)
        // commitNow adds the fragment synchronously, so requireView() can be called on the very
        // next line.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val banner = find<HomeDiscoverBannerView>(page.requireView())
        val entries = find<HomeDiscoverQuickEntryView>(page.requireView())
        val list = entries.findViewById<RecyclerView>(R.id.rcy_quick_entry)
        // Same loop as waitFor, but it waits for two lists at once: the quick-entry RecyclerView
        // and the banner's ViewPager2 must both be non-empty. After ten seconds it stops without
        // failing, leaving the assertions below to report a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && (list.adapter!!.itemCount == 0 || find<ViewPager2>(banner).adapter!!.itemCount == 0)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The banner pager holds the server's two banners.
        assertEquals(2, find<ViewPager2>(banner).adapter!!.itemCount)
        // The page's own entries (label type 10), not the home page's five
        assertEquals(3, list.adapter!!.itemCount)
        // A RecyclerView creates child views only after measure and layout. This gives it 1080 px
        // of exact width and up to 1920 px of height; without it, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Recommended", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        // A quick entry opens its special column (for a signed-in user).
        com.solmevik.testing.pointARouterAt()
        // The token makes the click below run as a signed-in user; it is set back to null right
        // after the intent is checked.
        app.user.UserManager.setToken("token-1")
        list.getChildAt(0).performClick()
        // The entry's resource id reaches RecommendSpecialListActivity as the string extra "11",
        // not as an int.
        assertEquals("11", com.solmevik.testing.startedIntent(com.solmevik.discover.ui.RecommendSpecialListActivity::class.java).getStringExtra("params_resource_id"))
        app.user.UserManager.setToken(null)
        // The hot section shows once the server's hot micro knowledge (its results) has come.
        val hot = find<DiscoverHotMicroKnowView>(page.requireView())
        // waitFor returns quietly at its deadline, so the assertEquals on the next line is what
        // fails if the hot section never shows.
        waitFor { hot.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, hot.visibility)
    }

    @Test
    fun microProfessionPageListsTheServersProfessionsWithTheirCounts() {
        // Resource type 901 gives the micro-profession page; the cast throws if BookListAdapter
        // returns another fragment type.
        val page = open(901) as DiscoverRevampMicroProfessionFragment
        val list = page.recycler_view
        // This waits on the view model's items rather than the adapter, so it passes once the six
        // professions are loaded, whether or not rows are drawn yet.
        waitFor { page.viewModel!!.items.value!!.size == 6 }
        // Rows only exist after layout, so the search for a row below depends on this call.
        layOut(list)
        // Picks the first child that has tvStudyNumCertNum; children without that view are
        // skipped.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvStudyNumCertNum) != null }
        assertEquals("Reading Skills for Beginners", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The row joins the study count (230) and the certificate count (40) in one TextView,
        // separated by " · ".
        assertEquals("230人学习 · 40人获得学习证明", row.findViewById<TextView>(R.id.tvStudyNumCertNum).text.toString())
    }

    @Test
    fun audioPageListsTheServersAlbumsWithTheirCount() {
        // Resource type 21 gives the revamped audio page, HomeDiscoverFragment.
        val page = open(21) as HomeDiscoverFragment
        val full = find<DiscoverFullView>(page.requireView())
        val list = full.findViewById<RecyclerView>(R.id.rvContentList)
        // as? keeps the wait from throwing while the adapter is unset or of another type.
        waitFor { (list.adapter as? RevampAlbumAdapter)?.data?.size == 3 }
        assertEquals(3, (list.adapter as RevampAlbumAdapter).data.size)
        // tvNum shows the album count followed by 条: three albums give "3条".
        assertEquals("3条", full.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    /** The Audio page, its view made again as when the user comes back to it: it shows its banner and albums again. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun audioPageShowsItsAlbumsWhenItsViewIsMadeAgain() {
        // Same resource type as the audio test above; the qualifiers on this test give the screen
        // a fixed dp size.
        val page = open(21) as HomeDiscoverFragment
        // The list is looked up only after the view is recreated, so it belongs to the new view,
        // not the detached one.
        makeViewAgain(page)
        val list = find<DiscoverFullView>(page.requireView()).findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? RevampAlbumAdapter)?.data?.size == 3 }
        assertEquals(3, (list.adapter as RevampAlbumAdapter).data.size)
        // findIn is used instead of find because it returns null rather than throwing, so the
        // banner's presence is checked by the assertion.
        assertTrue(findIn(page.requireView(), HomeDiscoverBannerView::class.java) != null)
    }

    /** The E-book page, its view made again as when the user comes back to it: it shows its banner and books again. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun ebookPageShowsItsBooksWhenItsViewIsMadeAgain() {
        // Resource type 5 gives the revamped e-book page.
        val page = open(5) as DiscoverRevampBookFragment
        makeViewAgain(page)
        val full = find<DiscoverBookFullView>(page.requireView())
        val list = full.findViewById<RecyclerView>(R.id.rvContentList)
        // This waits for the first book's title instead of a size, so it ends once the server's
        // order has reached the adapter.
        waitFor { (list.adapter as? DiscoverBookAdapter)?.data?.firstOrNull()?.title == "A Short Guide to Clear Writing" }
        assertEquals("A Short Guide to Clear Writing", (list.adapter as DiscoverBookAdapter).data[0].title)
        // The count label reads 7 even though the list can hold an eighth row for the recommended
        // book, as the next e-book test shows.
        assertEquals("7条", full.findViewById<TextView>(R.id.tvNum).text.toString())
        assertTrue(findIn(page.requireView(), HomeDiscoverBannerView::class.java) != null)
    }

    @Test
    fun articlePageListsTheServersArticlesWithTheirCount() {
        // Resource type 14 gives the revamped article page.
        val page = open(14) as DiscoverRevampArticleFragment
        val full = find<DiscoverArticleFullView>(page.requireView())
        val list = full.findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? DiscoverArticleAdapter)?.data?.size == 3 }
        assertEquals("Ten minutes of reading a day", (list.adapter as DiscoverArticleAdapter).data[0].title)
        assertEquals("3条", full.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    /** Going back to the articles page (its view made again, the fragment kept) shows its list again. */
    @Test
    fun articlePageListsItsArticlesAgainWhenItsViewIsMadeAgain() {
        val page = open(14) as DiscoverRevampArticleFragment
        // Detaching destroys the fragment's view while keeping the instance, and attaching creates
        // a new one; this is what makeViewAgain does, written inline.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()

        val list = find<DiscoverArticleFullView>(page.requireView()).findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? DiscoverArticleAdapter)?.data?.size == 3 }
        assertEquals(3, (list.adapter as DiscoverArticleAdapter).data.size)
    }

    @Test
    fun ebookPageListsTheServersBooksWithTheirCountAndTheRecentlyRead() {
        val page = open(5) as DiscoverRevampBookFragment
        val full = find<DiscoverBookFullView>(page.requireView())
        val list = full.findViewById<RecyclerView>(R.id.rvContentList)
        val recent = find<DiscoverRecentlyLearnView>(page.requireView())
        // The seven books, then the one recommended for purchase
        waitFor { (list.adapter as? DiscoverBookAdapter)?.data?.size == 8 && recent.listAdapter.data.size == 7 }
        assertEquals("A Short Guide to Clear Writing", (list.adapter as DiscoverBookAdapter).data[0].title)
        assertEquals("7条", full.findViewById<TextView>(R.id.tvNum).text.toString())
        assertEquals(7, recent.listAdapter.data.size)
        // The recently-learnt view is only checked as visible once its adapter holds data.
        assertEquals(View.VISIBLE, recent.visibility)
    }

    @Test
    fun coursePageListsTheServersCoursesWithTheirCount() {
        // Resource type 2 gives the revamped course page, HomeDiscoverMoocFragment.
        val page = open(2) as HomeDiscoverMoocFragment
        val full = find<DiscoverMoocFullView>(page.requireView())
        val list = full.findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as RevampCourseAdapter).data.size == 6 }
        assertEquals("Reading Skills for Beginners", (list.adapter as RevampCourseAdapter).data[0].title)
        // Six courses give the label "6条".
        assertEquals("6条", full.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    @Test
    fun oldPagesGiveTheirFirstTabToTheirListPageWhichReportsItsCount() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // Pairs each old parent page with the class expected as its first child fragment, so one
        // loop can check all five.
        val pages = listOf(ArticleFragment() to ArticleChildFragment::class.java,
            MicroKnowFragment() to MicroKnowChildFragment::class.java, DiscoverMoocFragment() to DiscoverMoocChildFragment::class.java,
            jinjiemapFragment() to jinjiemapChildFragment::class.java, SlightCourseFragment() to SlightCourseChildFragment::class.java)
        for ((page, childType) in pages) {
            // The tab id and resource type go in as ints. The child receives its resource type as
            // the string "33" and its parent id as "11", not the tab id 7.
            page.arguments = Bundle().apply { putInt("param_tabid", 7); putInt("param_resource_type", 33) }
            // Pages are added to the same container one after another and are not removed, so
            // earlier pages stay in the fragment manager.
            home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            waitFor { childType.isInstance(page.childFragmentManager.fragments.firstOrNull()) }
            val args = page.childFragmentManager.fragments[0].requireArguments()
            assertEquals("11", args.getString("params_parent_id"))
            assertEquals("33", args.getString("params_resource_type"))
        }
        // Only the last pair, the SlightCourse page, has its list and count checked beyond the
        // arguments.
        val slight = pages.last().first
        val child = slight.childFragmentManager.fragments[0] as SlightCourseChildFragment
        waitFor { (child.recycler_view.adapter as? SlightCourseAdapter)?.data?.size == 6 }
        // The count label is in the parent page's view, although the six rows are in the child's
        // RecyclerView.
        assertEquals("6条", slight.requireView().findViewById<TextView>(R.id.tvNum).text.toString())
    }

    @Test
    fun oldEbookPeriodicalAndAudioPagesListTheServersItemsWithTheirCount() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // The e-book list's rows are its seven books and the one recommended for purchase.
        for ((page, rows, count) in listOf(Triple(EbookFragment(), 8, 7), Triple(PublicationFragment.newInstance(null), 1, 1), Triple(DiscoverAudioFragment(), 3, 3))) {
            page.arguments = Bundle().apply { putInt("param_tabid", 7); putInt("param_resource_type", 5) }
            home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            waitFor { page.childFragmentManager.fragments.firstOrNull() != null }
            val child = page.childFragmentManager.fragments[0]
            // The audio page's list (the xinyu search's albums) is on the other base list class.
            val adapter = { (child as? BaseListFragment<*, *>)?.adapter ?: (child as? BaseListFragment2<*, *>)?.adapter }
            // The wait passes when the adapter is any of the three types with the given row count;
            // it does not tie a particular adapter type to a particular page.
            waitFor { adapter()?.let { it is EbookAdapter || it is PublicationAdapter || it is RevampAlbumAdapter } == true && adapter()?.data?.size == rows }
            // The label uses count, not rows, so the e-book page shows "7条" with eight rows.
            assertEquals("${count}条", page.requireView().findViewById<TextView>(R.id.tvNum).text.toString())
        }
    }

    @Test
    fun oldDiscoverPageShowsATabPerServerTab() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val page = DiscoverFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The wait polls until the page has created its adapter.
        waitFor { page.adapter != null }
        assertTrue(page.adapter!!.itemCount > 0)
        // One tab per adapter page, and the empty view is gone because tabs were loaded.
        assertEquals(page.adapter!!.itemCount, page.binding!!.tabLayout.tabCount)
        assertEquals(View.GONE, page.binding!!.emptyView.visibility)
    }

    /** The page BookListAdapter gives for a tab of this resource type, added over the home screen. */
    private fun open(resourceType: Int): androidx.fragment.app.Fragment {
        // Builds a fresh HomeActivity2 for each call, so each opened page sits over its own
        // activity.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val tab = DiscoverTab().apply { id = 7; resource_type = resourceType }
        val page = BookListAdapter(listOf(tab), home.fragments[0]!!).createFragment(0)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /** Takes the page's view away and gives it a new one, the fragment itself kept. */
    private fun makeViewAgain(page: androidx.fragment.app.Fragment) {
        // Each step is committed with commitNow, so the view is gone after the first line and
        // rebuilt after the second.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
    }

    private fun waitFor(done: () -> Boolean) {
        // The loop ends when done() is true or after ten seconds; reaching the deadline is not an
        // error here, so callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            // The real sleep lets other threads deliver responses, and idleFor moves Robolectric's
            // main looper clock ahead 50 ms and runs the tasks posted to it.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun layOut(view: View) {
        // Same sizes as in the first test: 1080 px exact width and up to 1920 px height, enough to
        // create the first rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * The !! turns a missing view into a NullPointerException, ending the test at the lookup.
     */
    private inline fun <reified T : View> find(view: View): T = findIn(view, T::class.java)!!

    /**
     * The search is depth-first and checks the view itself before its children, so the root can
     * match, and the first match in child order wins.
     */
    private fun <T : View> findIn(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findIn(view.getChildAt(it), type) }
        else -> null
    }
}
