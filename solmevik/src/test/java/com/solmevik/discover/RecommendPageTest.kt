/*
 * Exercises the recommend page and the discover cards and adapters it uses, with the server held
 * by StandInServerRule. Page tests add RecommendFragment to a plain host activity and wait for the
 * server's rows. Card and adapter tests feed hand-built RecommendColumn data and lay the list out
 * so rows are bound. Taps are checked through the intents Robolectric records, which is why setUp
 * prepares ARouter before each test.
 */
package com.solmevik.discover

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.discover.adapter.DiscoverHotColumnAdapter
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.adapter.style.RecommendColumnAdapter
import com.solmevik.discover.adapter.style.RecommendColumnTwoAdapter
import com.solmevik.discover.adapter.style.RecommendDetailAdapter
import com.solmevik.discover.fragment.RecommendFragment
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.ui.MyOrdersActivity
import com.solmevik.discover.ui.RecommendSpecialListActivity
import com.solmevik.discover.view.HomeDiscoverNoticeView
import com.solmevik.discover.view.HomeHotColumnView
import com.solmevik.discover.view.HomeMyOrderView
import com.solmevik.webview.business.AnnouncementActivity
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
import com.solmevik.testing.pointARouterAt

/** The recommend page (RecommendFragment) and the discover cards it and the column lists use, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendPageTest {
    @get:Rule val server = StandInServerRule()
    /**
     * Built on first use, once per test instance, so tests that never touch it create no activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        pointARouterAt()
    }

    /**
     * Each call takes the next recorded start and waits until there is one, so two taps need two
     * calls.
     */
    private fun started(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** A list of [adapter]'s rows, laid out so that its first rows are bound. */
    private fun laidOut(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).apply {
        // Without a measure and a layout, no rows are bound and findViewHolderForAdapterPosition
        // returns null. The 1000 by 2000 size is large enough to bind the first rows.
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        this.adapter = adapter
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    /**
     * Example: column("11", "x") has id 11, title column 11 and one child whose id and title are
     * both x.
     */
    private fun column(id: String, vararg children: String) = RecommendColumn().apply {
        this.id = id
        title = "column $id"
        data = ArrayList(children.map { c -> RecommendColumn().apply { this.id = c; title = c } })
    }

    @Test
    fun recommendPageListsTheServersResourcesAndItsNoticeOpensTheAnnouncement() {
        val page = RecommendFragment()
        // commitNow attaches the page synchronously, so requireView() works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        val list = waitFor { (root.findViewById<RecyclerView>(R.id.rlv_recommend).adapter as NewLineAdapter).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Reading Skills for Beginners", "Ten minutes of reading a day", "How to plan a study week", "Spring knowledge cup", "Morning Study Piano"),
            list.map { it.title })

        val top = root.findViewById<ViewGroup>(R.id.topContainer)
        // The notice view is found among the top container's children, and the wait ends only once
        // it is visible.
        val notices = waitFor { (0 until top.childCount).map { top.getChildAt(it) }
            .filterIsInstance<HomeDiscoverNoticeView>().firstOrNull()?.takeIf { it.visibility == View.VISIBLE } }
        val flipper = notices.binding.noticeFlipper
        assertEquals(listOf("Welcome", "New course"), (0 until flipper.childCount).map { (flipper.getChildAt(it) as TextView).text.toString() })
        // With two notices the flipper runs; the one-notice test below expects it to stay still.
        assertTrue(flipper.isFlipping)

        // The second child is the New course notice, which the intent must carry as resource 1002.
        flipper.getChildAt(1).performClick()
        val intent = started()
        assertEquals(AnnouncementActivity::class.java.name, intent.component!!.className)
        assertEquals("1002", intent.getStringExtra("params_resource_id"))
        assertEquals("New course", intent.getStringExtra("params_title"))
    }

    /** Going back to the page (its view made again, the fragment kept) puts its header rows back. */
    @Test
    fun recommendPageShowsItsHeaderAgainWhenItsViewIsMadeAgain() {
        val page = RecommendFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val before = page.requireView().findViewById<ViewGroup>(R.id.topContainer).childCount
        // Detaching and then attaching destroys and recreates the page's view while the same
        // fragment is kept.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()

        val top = page.requireView().findViewById<ViewGroup>(R.id.topContainer)
        // An equal count shows the header rows are put back neither lost nor added twice.
        assertEquals(before, top.childCount)
        assertTrue((0 until top.childCount).any { top.getChildAt(it) is HomeDiscoverNoticeView })
    }

    @Test
    fun discoverTabsRecommendTabShowsTheRecommendPage() {
        val home = Robolectric.buildActivity(com.solmevik.home.ui.home.HomeActivity2::class.java).setup().get()
        home.selectTab(1)
        // The server's first tab has resource type -1: its page is the recommend page.
        val page = waitFor { home.fragments[1]!!.childFragmentManager.fragments.filterIsInstance<RecommendFragment>().firstOrNull() }
        // The wait covers both the view being created and the server's rows arriving.
        val list = waitFor { (page.view?.findViewById<RecyclerView>(R.id.rlv_recommend)?.adapter as NewLineAdapter?)?.data?.takeIf { it.isNotEmpty() } }
        assertEquals("Reading Skills for Beginners", list.first().title)
    }

    @Test
    fun noticeRowStaysStillWithOneNoticeAndHidesWithNone() {
        val notices = HomeDiscoverNoticeView(activity)
        // A single notice still shows the row.
        notices.setNoticeList(listOf(com.solmevik.commonbusiness.model.AnnouncementBean().apply { id = "1"; title = "only" }))
        assertEquals(View.VISIBLE, notices.visibility)
        assertEquals(false, notices.binding.noticeFlipper.isFlipping)
        notices.setNoticeList(emptyList())
        assertEquals(View.GONE, notices.visibility)
        // An empty list also removes the flipper's children, not only hides the row.
        assertEquals(0, notices.binding.noticeFlipper.childCount)
    }

    @Test
    fun hotColumnsShowSixSubscribeThroughTheServerAndOpenTheColumnsList() {
        val view = HomeHotColumnView(activity)
        // Nine columns go in and the card keeps the first six. The empty list that follows leaves
        // them in place instead of clearing them.
        view.setData((1..9).map { column("$it", "a$it", "b$it", "c$it", "d$it") })
        view.setData(emptyList())
        assertEquals((1..6).map { "$it" }, view.columnlist.map { it.id })

        val adapter = view.binding.rankList.adapter as DiscoverHotColumnAdapter
        view.binding.rankList.measure(0, 0)
        // A wide layout binds the first row, so its holder and nested list can be read.
        view.binding.rankList.layout(0, 0, 2000, 1000)
        val row = view.binding.rankList.findViewHolderForAdapterPosition(0)!!.itemView
        val children = row.findViewById<RecyclerView>(R.id.zhuantiItem)
        // Each column has four children, but the nested list shows three of them.
        assertEquals(3, children.adapter!!.itemCount)

        row.findViewById<View>(R.id.llAddStudy).performClick()
        // The tap subscribes through the server, so the wait ends once the first row's
        // is_subscribe turns true.
        waitFor { adapter.data[0].is_subscribe.takeIf { it } }

        children.measure(0, 0)
        children.layout(0, 0, 1000, 1000)
        // Tapping the third child opens the column list under the parent column's id 1, not under
        // the child's own id.
        children.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = started()
        assertEquals(RecommendSpecialListActivity::class.java.name, intent.component!!.className)
        assertEquals("1", intent.getStringExtra("params_resource_id"))
    }

    @Test
    fun myOrdersCardShowsTwoColumnsAndOpensThemAndTheFullList() {
        val card = HomeMyOrderView(activity)
        card.setData(listOf(column("11", "x"), column("12")))
        // Of these two columns the second has no children, and the assertion expects the content
        // area to stay hidden.
        assertEquals(View.GONE, card.binding.contentLayout.visibility)
        card.setData(listOf(column("11", "x"), column("12", "y"), column("13", "z")))
        // With three columns that each have a child, the second card is shown.
        assertEquals(View.VISIBLE, card.binding.secondOrder.visibility)

        card.binding.secondOrder.performClick()
        val column = started()
        assertEquals(RecommendSpecialListActivity::class.java.name, column.component!!.className)
        // The second card opens the list of its own column, 12.
        assertEquals("12", column.getStringExtra("params_resource_id"))
        // The more link opens the full list of subscribed columns.
        card.binding.moreLink.performClick()
        assertEquals(MyOrdersActivity::class.java.name, started().component!!.className)
    }

    /** Two columns, then one: the second card goes, so no tap reaches a column that is gone. */
    @Test
    fun myOrdersCardHidesTheSecondColumnWhenOneIsLeft() {
        val card = HomeMyOrderView(activity)
        card.setData(listOf(column("11", "x"), column("12", "y")))
        // Going from two columns to one must hide the second card again.
        card.setData(listOf(column("11", "x")))

        assertEquals(View.VISIBLE, card.binding.firstOrder.visibility)
        assertEquals(View.GONE, card.binding.secondOrder.visibility)
    }

    @Test
    fun styleOneCardShowsEachTypesDetailsAndHidesAnEmptySourceLine() {
        // The album row sets type 21 and a track count of 3, which the count line must show.
        val album = RecommendColumn().apply { type = 21; title = "album"; album_data.include_track_count = 3 }
        val article = RecommendColumn().apply { type = 14; title = "article" }
        val list = laidOut(RecommendColumnAdapter(arrayListOf(album, article)))
        val albumRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("共3集", albumRow.findViewById<TextView>(R.id.org).text.toString())
        assertEquals(View.VISIBLE, albumRow.findViewById<View>(R.id.icon_play).visibility)
        val articleRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The article row's data has no source, so its source and count lines and its play icon
        // are all hidden.
        assertEquals(View.GONE, articleRow.findViewById<View>(R.id.org).visibility)
        assertEquals(View.GONE, articleRow.findViewById<View>(R.id.tvFrom).visibility)
        assertEquals(View.GONE, articleRow.findViewById<View>(R.id.icon_play).visibility)
    }

    @Test
    fun styleTwoTrackRowShowsItsAlbumAndDuration() {
        val track = RecommendColumn().apply {
            type = 22; title = "track"
            // The duration of 65 is formatted with TimeUtils.formatClock in the assertion, so the
            // test does not fix the clock format itself.
            track_data.duration = 65
            track_data.subordinated_album = com.solmevik.commonbusiness.model.search.TrackBean.SubordinatedAlbum().apply { album_title = "the album" }
        }
        val list = laidOut(RecommendColumnTwoAdapter(arrayListOf(track)))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // In this style the album title is shown in the view with id time.
        assertEquals("the album", row.findViewById<TextView>(R.id.time).text.toString())
        assertEquals(app.version.TimeUtils.formatClock(65), row.findViewById<TextView>(R.id.tvFrom2).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.icon_play).visibility)
    }

    @Test
    fun detailCardColumnRowShowsItsResourcesTitle() {
        val column = RecommendColumn().apply {
            type = 15; title = "column"
            // The resource's updated_time is shown with a suffix appended, so 05-01 becomes the
            // text asserted below.
            resource_info = RecommendColumn.ResourceInfo().apply { title = "the lesson"; updated_time = "05-01" }
        }
        val list = laidOut(RecommendDetailAdapter(arrayListOf(column)))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("the lesson", row.findViewById<TextView>(R.id.time).text.toString())
        assertEquals("05-01更新", row.findViewById<TextView>(R.id.tvFrom2).text.toString())
    }
}
