/*
 * Tests home's 专题 page and its 资源 tab against the server rule, on a fixed w360dp-h760dp screen.
 * The 专题 page is the DiscoverRecommendFragment inside HomeActivity2's first fragment; the 资源 tab
 * is the DiscoverFragment2 at tab 1. Each test builds HomeActivity2 and uses waitFor until the
 * wanted fragment, view or server data has arrived. It then clicks and checks the started Intent's
 * target class and extras, or the tab and page that result. start runs pointARouterAt before every
 * test, and stop clears UserManager after every test, because several tests set a token.
 * sectionRows and resourcesTab gather the repeated setup, and findHot searches the view tree by
 * type.
 */
package com.solmevik.home.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentSubjectAllBinding
import app.user.UserManager
import com.solmevik.R
import com.solmevik.course.ui.activity.CourseDetailActivity
import com.solmevik.discover.fragment.DiscoverRecommendFragment
import com.solmevik.discover.ui.RecommendSpecialListActivity
import com.solmevik.home.ui.discover.DiscoverFragment2
import android.view.ViewGroup
import app.binding.HomeFragmentResourcesBinding
import com.solmevik.discover.fragment.RecommendFragment
import com.solmevik.discover.view.HomeDiscoverKnowledgeView
import com.solmevik.home.ui.discover.micrlprofession.revamp.DiscoverRevampMicroProfessionFragment
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverRevampBookFragment
import com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment
import com.solmevik.home.ui.discover.microknow.revamp.DiscoverHotMicroKnowView
import com.solmevik.home.ui.discover.microknow.revamp.DiscoverRevampMicroKnowFragment
import com.solmevik.home.ui.discover.microknow.revamp.MicroKnowHotActivity
import com.solmevik.home.ui.discover.article.revamp.DiscoverRevampArticleFragment
import com.google.android.material.tabs.TabLayout
import com.solmevik.testing.startedIntent
import com.solmevik.pelrerel.ui.PelreRelActivity
import com.solmevik.webview.business.RecommendResourceWebViewActivityOld
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.solmevik.testing.pointARouterAt

/** Home's 专题 page shows each section's resources, and the 资源 tab gives each served tab its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DiscoverSectionsTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Runs before every test, ahead of any activity the test builds.
        pointARouterAt()
    }

    @After
    fun stop() {
        // Runs after every test, including those that set token-1.
        UserManager.clearUserInfo()
    }

    @Test
    fun topicPageListsEachSectionsResourcesAndOpensOne() {
        // Set before sectionRows builds HomeActivity2, so the page starts with this token already
        // in UserManager.
        UserManager.setToken("token-1")
        val rows = sectionRows()
        // Only the first two rows are compared: the first section's header and the first resource
        // under it.
        assertEquals(listOf("Recommended", "Reading Skills for Beginners"), rows.take(2).map { it.text.toString() })
        // Row 1 is the course "Reading Skills for Beginners"; clicking it must start
        // CourseDetailActivity with that course's id, 101, in params_course_id.
        rows[1].performClick()
        // nextStartedActivity is null until the click has started something, which makes waitFor
        // retry; each call also consumes the Intent it returns.
        val opened = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(CourseDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("101", opened.getStringExtra("params_course_id"))
        // Each section lists its own resources: the audio section its albums, the books section its books.
        val shown = rows.map { it.text.toString() }
        // Relies on each section header being followed directly by its first item, so the row
        // after "Audio" is that section's first album.
        assertEquals("Short Talks on Science", shown[shown.indexOf("Audio") + 1])
        assertEquals("A Short Guide to Clear Writing", shown[shown.indexOf("Books") + 1])
    }

    /** The Knowledge and Articles sections list their own items; a knowledge row opens its knowledge page, an article row its article's page. */
    @Test
    fun topicPagesKnowledgeAndArticlesSectionsListTheirOwn() {
        UserManager.setToken("token-1")
        val rows = sectionRows()
        // Header rows are found by their text, and the row at knowledge + 1 is the Knowledge
        // section's first item.
        val knowledge = rows.indexOfFirst { it.text == "Knowledge" }
        val article = rows[rows.indexOfFirst { it.text == "Articles" } + 1]
        assertEquals("How to plan a study week", article.text.toString())
        assertEquals("Reading a page quickly", rows[knowledge + 1].text.toString())
        rows[knowledge + 1].performClick()
        // The knowledge item's id, 41, must reach PelreRelActivity as params_resource_id.
        assertEquals("41", startedIntent(PelreRelActivity::class.java).getStringExtra("params_resource_id"))
        // The article page plays the article's reading, which the server serves beside it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-402.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        article.performClick()
        // Robolectric only records started activities, so the recorded Intent is replayed into a
        // real RecommendResourceWebViewActivityOld.
        val page = Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, startedIntent(RecommendResourceWebViewActivityOld::class.java)).setup()
        // The WebView's last loaded URL must be the article's HTML on the same server; the cast is
        // there so Robolectric's WebView shadow can be read.
        assertEquals(server.baseUrl() + "/static/article-402.html", shadowOf(page.get().wrapper.getWebView() as android.webkit.WebView).lastLoadedUrl)
        // Its requests end with it: an answer that came in the next test would play there
        page.destroy()
    }

    /** A pull on the 专题 page: the list scrolls on while the sections' resources come again. */
    @Test
    fun topicPageScrollsWhileAPullReloadsIt() {
        // No token is set in this test.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val page = waitFor { home.fragments[0]?.childFragmentManager?.fragments?.filterIsInstance<DiscoverRecommendFragment>()?.firstOrNull()?.view }
        val list = page.findViewById<RecyclerView>(R.id.rvListView)
        var loads = 0
        // Counts onChanged calls, so loads shows how often the adapter reported that its whole
        // data changed: 1 after the first load and 2 after the pull.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { loads++ } })
        // Waits for the first load to have more items than laid-out children, which means the list
        // can scroll. For example, 12 items with 8 children passes, while 8 items with 8 children
        // keeps waiting.
        waitFor { list.takeIf { loads == 1 && it.childCount in 1 until it.adapter!!.itemCount } }
        // autoRefresh starts the pull-to-refresh without a touch gesture.
        FragmentSubjectAllBinding.bind(page).refreshLayout.autoRefresh()
        // On each retry the list scrolls down one height and back, so scrolling runs while the
        // reload is in flight; the wait ends when the second onChanged arrives.
        waitFor { list.scrollBy(0, list.height); list.scrollBy(0, -list.height); list.takeIf { loads == 2 } }
    }

    /** Above the sections the 专题 page's column view lists each tab's own special columns; a tapped column opens. */
    @Test
    fun topicPageHeadsTheSectionsWithItsTabsSpecialColumns() {
        UserManager.setToken("token-1")
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val page = waitFor {
            home.fragments[0]?.childFragmentManager?.fragments?.filterIsInstance<DiscoverRecommendFragment>()?.firstOrNull()?.view
        }
        // The casts below take the column view's child 0 as its TabLayout and child 1 as the
        // column RecyclerView.
        val header = FragmentSubjectAllBinding.bind(page).discoverColumnView
        // Waits for the first tab's columns; an empty list keeps waiting.
        val columns = waitFor { header.columnAdapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Recommended"), columns.map { it.title })
        (header.getChildAt(0) as TabLayout).getTabAt(2)!!.select()
        waitFor { header.columnAdapter.data.takeIf { it.map { c -> c.title } == listOf("Audio") } }
        // findViewHolderForAdapterPosition stays null until position 0 is laid out, and the row
        // must also be shown before it is clicked.
        val row = waitFor { (header.getChildAt(1) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown } }
        row.performClick()
        // The tapped column's id, 13, must reach RecommendSpecialListActivity as
        // params_resource_id.
        assertEquals("13", startedIntent(RecommendSpecialListActivity::class.java).getStringExtra("params_resource_id"))
    }

    @Test
    fun resourcesTabGivesTheCoursesAndBooksTabsTheirPages() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(1)
        // The cast gives null while fragment 1 is not a DiscoverFragment2, and tabAdapter is null
        // until the tabs have arrived; either null makes waitFor retry.
        val tabs = waitFor { (home.fragments[1] as? DiscoverFragment2)?.tabAdapter }
        // createFragment is called directly with positions: 1 must map to the courses page and 3
        // to the books page.
        assertTrue(tabs.createFragment(1) is HomeDiscoverMoocFragment)
        assertTrue(tabs.createFragment(3) is DiscoverRevampBookFragment)
    }

    /** The 资源 tab also offers the micro-knowledge and article pages; the knowledge page's 最热榜 opens its hot list. */
    @Test
    fun resourcesTabOffersTheKnowledgeAndArticlePages() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(1)
        val resources = waitFor { (home.fragments[1] as? DiscoverFragment2)?.takeIf { it.tabAdapter != null } }
        val tabs = resources.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Seven tabs, positions 0 to 6; positions 4, 5 and 6 are used in this class's tests.
        assertEquals(7, tabs.tabCount)
        assertTrue(resources.tabAdapter!!.createFragment(5) is DiscoverRevampArticleFragment)
        tabs.getTabAt(4)!!.select()
        val page = waitFor { resources.childFragmentManager.fragments.filterIsInstance<DiscoverRevampMicroKnowFragment>().firstOrNull()?.view }
        // The hot view can exist before it is VISIBLE, so it is used only once VISIBLE.
        val hot = waitFor { findHot(page)?.takeIf { it.visibility == View.VISIBLE } }
        hot.binding.moreText.performClick()
        // The result is unused; the call itself is the check that MicroKnowHotActivity was
        // started.
        startedIntent(MicroKnowHotActivity::class.java)
    }

    /** The 资源 tab's last tab, Micro Majors, lists the server's micro professions. */
    @Test
    fun resourcesTabsMicroMajorsTabListsTheProfessions() {
        val resources = resourcesTab()
        // Tab 6 is the last of the seven tabs.
        resources.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(6)!!.select()
        // Waits until the fragment is resumed, not just created, before its view model is read.
        val page = waitFor { resources.childFragmentManager.fragments.filterIsInstance<DiscoverRevampMicroProfessionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // A null or empty items value keeps the wait going.
        val professions = waitFor { page.viewModel!!.items.value?.takeIf { it.isNotEmpty() } }
        assertEquals("Reading Skills for Beginners", professions.first().title)
    }

    /** The 资源 recommend page's knowledge card: its 更多 turns the tabs to Knowledge. */
    @Test
    fun recommendPagesKnowledgeMoreTurnsToTheKnowledgeTab() {
        val resources = resourcesTab()
        // Searches only the direct children of RecommendFragment's topContainer for the
        // HomeDiscoverKnowledgeView, and waits until its moreLink is VISIBLE.
        val card = waitFor {
            resources.childFragmentManager.fragments.filterIsInstance<RecommendFragment>().firstOrNull()?.view?.findViewById<ViewGroup>(R.id.topContainer)
                ?.let { top -> (0 until top.childCount).map { top.getChildAt(it) }.filterIsInstance<HomeDiscoverKnowledgeView>().firstOrNull() }
                ?.takeIf { it.binding.moreLink.visibility == View.VISIBLE }
        }
        card.binding.moreLink.performClick()
        val pager = HomeFragmentResourcesBinding.bind(resources.requireView()).vpDiscover
        // The click must move vpDiscover to page 4, the Knowledge tab; the next wait then needs
        // the knowledge fragment's view.
        waitFor { pager.currentItem.takeIf { it == 4 } }
        waitFor { resources.childFragmentManager.fragments.filterIsInstance<DiscoverRevampMicroKnowFragment>().firstOrNull()?.view }
    }

    /** Home on its 资源 tab, once the tabs have come. */
    private fun resourcesTab(): DiscoverFragment2 {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(1)
        // Both the cast and the tabAdapter check give null until the tabs have arrived, which
        // keeps waitFor retrying.
        return waitFor { (home.fragments[1] as? DiscoverFragment2)?.takeIf { it.tabAdapter != null } }
    }

    /** The 专题 page's rows, laid out at once, when all its sections have come (the last, Articles, with its items). */
    private fun sectionRows(): List<TextView> {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val list = waitFor {
            home.fragments[0]?.childFragmentManager?.fragments?.filterIsInstance<DiscoverRecommendFragment>()?.firstOrNull()?.view
        }.findViewById<RecyclerView>(R.id.rvListView)
        // The list counts as complete only when "Articles" appears before the last row, so at
        // least one of its items follows it. For example, rows ending in "Articles" keep waiting,
        // while rows ending in "Articles", "How to plan a study week" pass. Every child is cast to
        // TextView.
        return waitFor {
            // Measures the list at exactly 1080 px wide and 20000 px high, so every row is laid
            // out at once; a screen-sized height would leave later sections without child views.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.takeIf { rows -> rows.dropLast(1).any { it.text == "Articles" } }
        }
    }

    /**
     * Depth-first search: the view itself is checked first, then its children in index order, and
     * null is returned when none is a DiscoverHotMicroKnowView.
     */
    private fun findHot(view: View): DiscoverHotMicroKnowView? = when (view) {
        is DiscoverHotMicroKnowView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findHot(view.getChildAt(it)) }
        else -> null
    }
}
