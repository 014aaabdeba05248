/*
 * Exercises the discover rank screens and the resources tab's rank sections under Robolectric,
 * using the server that StandInServerRule provides. Rank activities are either built directly,
 * sometimes with the extras that the "more" buttons pass, or reached by clicking through
 * HomeActivity2's resources tab. waitForRows polls until the screen's first RecyclerView has
 * BaseQuickAdapter data, then lays it out tall enough for the rows to exist. startedFrom polls for
 * the next started-activity intent, because ARouter may start it from another thread; that intent
 * is passed back into Robolectric.buildActivity to follow the navigation. Before each test
 * pointARouterAt runs, and after each test UserManager.clearUserInfo runs.
 */
package com.solmevik.home.ui.discover

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.R
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.home.ui.discover.article.revamp.ArticleAllAdapter
import com.solmevik.home.ui.discover.article.revamp.ArticleRecentUpdateListActivity
import com.solmevik.home.ui.discover.article.revamp.DiscoverRecentUpdateArticleView
import com.solmevik.home.ui.discover.audio.revamp.AlbumRankHotListActivity
import com.solmevik.home.ui.discover.audio.revamp.AlbumRankNewListActivity
import com.solmevik.home.ui.discover.ebook.revamp.BookRankHotListActivity
import com.solmevik.home.ui.discover.ebook.revamp.BookRankListenListActivity
import com.solmevik.home.ui.discover.ebook.revamp.BookRankNewListActivity
import com.solmevik.home.ui.discover.microknow.revamp.MicroKnowHotActivity
import com.solmevik.home.ui.discover.mooc.revamp.CourseRankHotListActivity
import com.solmevik.home.ui.discover.mooc.revamp.CourseRankNewListActivity
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.annotation.Config
import app.user.UserManager
import com.solmevik.pelrerel.ViewIdResources
import com.solmevik.pelrerel.ui.PelreRelActivity
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverRevampBookFragment
import com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment
import com.solmevik.home.ui.discover.audio.revamp.HomeDiscoverFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The discover ranks (books, micro-knowledge, recent articles) against the server stand-in, and the rank routes. */
@RunWith(RobolectricTestRunner::class)
class HomeRanksTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun stop() = UserManager.clearUserInfo()

    @Before
    fun start() {
        // A link that navigates without a context starts from ARouter's: this test's app, not an earlier one.
        pointARouterAt()
    }

    @Test
    fun hotBookRankListsTheServersBooksWithRankAndSource() {
        // Built with no intent extras; the list still loads the server's hot books.
        val rank = Robolectric.buildActivity(BookRankHotListActivity::class.java).setup().get()
        val list = waitForRows(rank)
        assertEquals(7, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("The Night Sky for Everyone", first.text(R.id.tv_title))
        // tvRankRankAll holds the position counted from 1, so the first row reads "1".
        assertEquals("1", first.text(R.id.tvRankRankAll))
        // Platform and press both set: shown joined.
        assertEquals("Open Shelf | Open Shelf Press", first.text(R.id.tv_source))
    }

    /** 资源's Courses, Audio and e-book pages rank their 最热榜 most viewed first and their 最新榜 newest first, the three that each asks for. */
    @Test
    fun resourcesRanksListTheMostViewedAndTheNewestFirst() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // selectTab(1) switches to the resources tab, whose fragment then sits at fragments[1].
        home.selectTab(1)
        // The lambda yields null until fragments[1] is a DiscoverFragment2 with its tabAdapter
        // set; the value it finally returns is used as the resources fragment.
        val resources = waitForValue { (home.fragments[1] as? DiscoverFragment2)?.takeIf { it.tabAdapter != null } }
        // The tab is selected again on every try, so its page fragment gets created. Adapter data
        // is read as CourseBean title, AlbumBean albumTitle, or else cast to EBookBean; an empty
        // or missing list yields null, so waitForValue keeps trying.
        fun titles(tab: Int, page: Class<*>, list: Int) = waitForValue {
            resources.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            val shown = resources.childFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById<RecyclerView>(list)
            (shown?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as? CourseBean)?.title ?: (it as? AlbumBean)?.albumTitle ?: (it as EBookBean).title }?.takeIf { it.isNotEmpty() }
        }
        // Tab 1 is courses, tab 2 audio and tab 3 e-books. Each page has a hot list (rvHotRank)
        // and a new list (rvNewRank).
        assertEquals(listOf("Basics of Home Gardening", "Reading Skills for Beginners", "Everyday Statistics"), titles(1, HomeDiscoverMoocFragment::class.java, R.id.rvHotRank))
        assertEquals(listOf("First Aid in the Classroom", "Sketching Everyday Objects", "Cooking on a Budget"), titles(1, HomeDiscoverMoocFragment::class.java, R.id.rvNewRank))
        assertEquals(listOf("Short Talks on Science", "Stories from World History", "Everyday English in Twelve Lessons"), titles(2, HomeDiscoverFragment::class.java, R.id.rvHotRank))
        // The audio page's new rank has the same three albums as its hot rank, in a different
        // order.
        assertEquals(listOf("Stories from World History", "Everyday English in Twelve Lessons", "Short Talks on Science"), titles(2, HomeDiscoverFragment::class.java, R.id.rvNewRank))
        assertEquals(listOf("The Night Sky for Everyone", "Cooking with Five Ingredients", "Tides of the Northern Coast"), titles(3, DiscoverRevampBookFragment::class.java, R.id.rvHotRank))
        assertEquals(listOf("The Night Sky for Everyone", "A Short Guide to Clear Writing", "Cooking with Five Ingredients"), titles(3, DiscoverRevampBookFragment::class.java, R.id.rvNewRank))
    }

    /** 资源's Courses 最新榜 更多 opens the whole rank, whose rows read 有考试 where the course has an exam and show the course's label: its identity where it has one. */
    @Test
    fun courseNewRanksMorePageReadsTheExamsOfTheCourses() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(1)
        val resources = waitForValue { (home.fragments[1] as? DiscoverFragment2)?.takeIf { it.tabAdapter != null } }
        // The lambda returns the tvMoreNewRank view once the course page exists, and that view is
        // clicked.
        waitForValue {
            resources.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            resources.childFragmentManager.fragments.firstOrNull { it is HomeDiscoverMoocFragment }?.view?.findViewById<View>(R.id.tvMoreNewRank)
        }.performClick()
        // The click's intent, taken through startedFrom, is used to build the whole-rank screen,
        // so that screen receives the extras the click passed.
        val list = waitForRows(Robolectric.buildActivity(CourseRankNewListActivity::class.java, startedFrom(home)).setup().get())
        // Only rows that have tvType are kept. associate maps each course title to its exam text,
        // and a repeated title would keep its last row.
        val exams = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvType) != null }
            .associate { it.text(R.id.tvTitleRevampCourse) to it.text(R.id.tvType) }
        assertEquals("有考试", exams["First Aid in the Classroom"])
        assertEquals("无考试", exams["Reading Skills for Beginners"])
        // A course with an identity shows it as its label
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.tvTitleRevampCourse) != null && it.text(R.id.tvTitleRevampCourse) == "First Aid in the Classroom" }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvTypeCommonCourse).visibility)
        // This course has an identity, so its label reads "Course".
        assertEquals("Course", row.text(R.id.tvTypeCommonCourse))
    }

    @Test
    fun hotMicroKnowledgeRankListsTheServersItems() {
        val rank = Robolectric.buildActivity(MicroKnowHotActivity::class.java).setup().get()
        val list = waitForRows(rank)
        // The first row is the server's top micro-knowledge item.
        assertEquals("Ten minutes of reading a day", list.getChildAt(0).text(R.id.tvTitleMicroKnow))
    }

    /** A row of the hot list opens its item's knowledge page, which shows what the row counts. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aHotMicroKnowledgeRowOpensItsKnowledgePage() {
        // Signed in through the login screen before the rank screen is built.
        signInThroughLoginScreen()
        val rank = Robolectric.buildActivity(MicroKnowHotActivity::class.java).setup().get()
        val rows = waitForRows(rank)
        // The hot ones only, each with its own counts
        assertEquals(2, (rows.adapter as BaseQuickAdapter<*, *>).data.size)
        // The two counts sit in separate TextViews and are joined with a space only for this
        // comparison.
        assertEquals("30人学习 5人参加微测试", rows.getChildAt(0).text(R.id.tvNumLearnMicroKnow) + " " + rows.getChildAt(0).text(R.id.tvNumPassMicroKnow))
        rows.getChildAt(0).performClick()
        // startedIntent returns the intent the row click started, and the knowledge page is built
        // from it.
        val page = Robolectric.buildActivity(PelreRelActivity::class.java, startedIntent(PelreRelActivity::class.java)).setup().get()
        // This passes when tvStudyNum reads "30人学习", the same learner count the row showed.
        waitForValue { page.findViewById<TextView>(ViewIdResources.tvStudyNum)?.takeIf { it.text == "30人学习" } }
    }

    @Test
    fun articlePagesRecentUpdateShowsTheServersArticlesAndItsMoreLinkOpensTheWholeList() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val tab = DiscoverTab().apply { id = 7; resource_type = 14 }
        // Resource type 14 gives the revamped article page, as in DiscoverPagesTest.
        val page = BookListAdapter(listOf(tab), home.fragments[0]!!).createFragment(0)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val section = findView(page.requireView(), DiscoverRecentUpdateArticleView::class.java)!!
        val end = System.currentTimeMillis() + 10_000
        // Polls until the section's listData is filled or ten seconds pass; it does not fail on
        // its own.
        while (section.listData.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Three articles make one page of the sideways list; laid out, it shows their rows.
        section.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        section.layout(0, 0, 1080, 1920)
        // The first row of the section's listView is the first article returned.
        assertEquals("Ten minutes of reading a day", section.binding.listView.getChildAt(0).text(R.id.tvTitle))
        section.binding.moreText.performClick()
        // The more link's intent is read from home, the activity the page was added to.
        val started = startedFrom(home)
        assertEquals(ArticleRecentUpdateListActivity::class.java.name, started.component!!.className)
        // The tab id 7 reaches the list screen as an int extra; -1 would mean it was missing.
        assertEquals(7, started.getIntExtra("param_tabid", -1))
        val list = waitForRows(Robolectric.buildActivity(ArticleRecentUpdateListActivity::class.java, started).setup().get())
        // The whole list holds the same three articles as the section.
        assertEquals(3, (list.adapter as ArticleAllAdapter).data.size)
        assertEquals("Ten minutes of reading a day", list.getChildAt(0).text(R.id.tvTitle))
    }

    @Test
    fun courseAndAlbumRanksOpenWithTheirCallersExtras() {
        // Each of the four screens is built with the same three int extras, all set to 1.
        listOf(CourseRankHotListActivity::class.java, CourseRankNewListActivity::class.java,
            AlbumRankHotListActivity::class.java, AlbumRankNewListActivity::class.java).forEach { screen ->
            // The rank views' "more" buttons pass the discover tab, its resource type and relation.
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("param_tabid", 1).putExtra("param_resource_type", 1).putExtra("param_relation_type", 1)
            val rank = Robolectric.buildActivity(screen, intent).setup().get()
            // The looper is idled once for 500 ms with no polling, so this only checks that the
            // screen stays open and has a RecyclerView, not that it has rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The screen's class name is the assertion message, so a failure names which rank
            // failed.
            assertEquals(screen.name, false, rank.isFinishing)
            assertEquals(screen.name, true, findList(rank.window.decorView) != null)
        }
    }

    /** A first page of a single album shows that album. */
    @Test
    fun albumHotRankShowsAFirstPageOfOneAlbum() {
        // The audio tab's first page is the server's three albums; a refresh then gets one.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AlbumRankHotListActivity::class.java)
            .putExtra("param_tabid", 13).putExtra("param_resource_type", 21)
        // Tab 13 with resource type 21 loads the audio rank's first page.
        val rank = Robolectric.buildActivity(AlbumRankHotListActivity::class.java, intent).setup().get()
        val list = waitForRows(rank)
        // updateList is called with a single album after the first page has loaded; the assertion
        // shows that it replaces the adapter's data rather than adding to it.
        rank.updateList(arrayListOf(AlbumBean().apply { id = "201"; album_title = "Short Talks on Science" }))

        assertEquals(listOf("Short Talks on Science"), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as AlbumBean).albumTitle })
    }

    @Test
    fun rankRoutesOpenTheirScreens() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // Maps each ARouter path to the activity class it must start.
        mapOf(
            "/home/BookRankHotListActivity" to BookRankHotListActivity::class.java,
            "/home/BookRankNewListActivity" to BookRankNewListActivity::class.java,
            "/home/BookRankListenListActivity" to BookRankListenListActivity::class.java,
            "/home/MicroKnowHotActivity" to MicroKnowHotActivity::class.java,
            "/home/CourseRankHotListActivity" to CourseRankHotListActivity::class.java,
            "/home/CourseRankNewListActivity" to CourseRankNewListActivity::class.java,
            "/home/AlbumRankHotListActivity" to AlbumRankHotListActivity::class.java,
            "/home/AlbumRankNewListActivity" to AlbumRankNewListActivity::class.java,
            "/home/ArticleRecentUpdateListActivity" to ArticleRecentUpdateListActivity::class.java
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).navigation(home)
            // nextStartedActivity removes the intent it returns, so each path's check reads only
            // the intent that path started.
            assertEquals(path, screen.name, startedFrom(home).component!!.className)
        }
    }

    /** With interceptors in the table, ARouter runs them on its own thread before starting. */
    private fun startedFrom(activity: Activity): android.content.Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The activity's queue is checked first, then the application's, where activities started
        // without an activity context are recorded.
        var started = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        // Polls with the same sleep-then-idle steps as waitForRows until an intent turns up or ten
        // seconds pass.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity
        }
        return started
    }

    /**
     * Reads a TextView's text by id; findViewById returns null for a missing id, so this throws on
     * a row without that view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun waitForRows(activity: Activity): RecyclerView {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each look, so data posted by the screen's requests is
            // applied before the adapter is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val list = findList(activity.window.decorView)
            // Rows are there once the adapter holds data (its empty view counts as an item too).
            if (list != null && ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) > 0) {
                // Tall enough to lay out every row of a page, now that the rows show their labels.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3840, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 3840)
                return list
            }
            Thread.sleep(20)
        }
        // Unlike the polling loops that only wait, this throws IllegalStateException when no rows
        // arrive within ten seconds.
        error("no rows in time")
    }

    /**
     * Returns the first RecyclerView found depth-first from the given view, the view itself
     * included.
     */
    private fun findList(view: View): RecyclerView? = findView(view, RecyclerView::class.java)

    /**
     * Checks the view itself before its children, so the first match in child order is returned,
     * or null if none matches.
     */
    private fun <T : View> findView(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
        else -> null
    }
}
