/*
 * Tests the public study list page against a StandInServer started for each test, with both API
 * base URL properties pointed at it. The page is reached from the collected lists, from a user's
 * page, or from an intent built the way the user page builds it. Every controller a test builds is
 * added to opened, so stop() can tear each one down before the server stops. openFromUserPage
 * waits for the page's five tabs. rowsOf switches the pager and waits for that tab's adapter to
 * hold rows. The tests cover tabs, counts, collect and like toggles as the server records them,
 * and the bottom bars.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.home.NoteBean
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.audio.presenter.AudioPresenter
import com.solmevik.testing.startedIntent
import org.robolectric.shadows.ShadowAlertDialog
import com.solmevik.studyroom.ui.activity.CollectStudyListActivity
import com.solmevik.studyroom.ui.activity.PublicStudyListEqActivity
import com.solmevik.studyroom.ui.fragment.collect.CollectStudyListFragment
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue
import com.solmevik.testing.touch
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.my.fragment.UserLearningListFragment
import com.solmevik.my.ui.UserInfoActivity

/** A public study list: opened from the collected lists or a user's page, its tabs and their pages. */
@RunWith(RobolectricTestRunner::class)
class PublicStudyListTest {
    /**
     * Set in start() before every test and stopped in stop().
     */
    private lateinit var server: StandInServer
    /**
     * Each controller is added to opened as soon as it is set up, so even a failing test has its
     * pages destroyed.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun start() {
        server = StandInServer.start(0)
        // Both base URLs end with a slash after the server's address.
        System.setProperty("api.base.url", server.baseUrl() + "/")
        System.setProperty("api.eq.base.url", server.baseUrl() + "/")
        pointARouterAt()
        // A token is set before any page is built, so every request carries it.
        UserManager.setToken("token-1")
    }

    @After
    fun stop() {
        // The pages' lists listen on the app-wide EventBus until they are destroyed.
        opened.forEach { it.pause().stop().destroy() }
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        System.clearProperty("api.eq.base.url")
        // The server stops only after all pages are destroyed.
        server.stop()
    }

    /**
     * millis sets how long to poll; the loop returns at the deadline without throwing.
     */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The list of another user (id 42) as the user page opens it, or as a recommendation. */
    private fun openFromUserPage(recommended: Boolean = false): PublicStudyListEqActivity {
        // Folder 1702 is both the list and the folder it comes from, owned by user 42. The
        // recommend flag picks which bottom bar shows: clBottom2 when true, clBottom otherwise.
        val intent = Intent(RuntimeEnvironment.getApplication(), PublicStudyListEqActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading")
            .putExtra("params_from_folder_id", "1702").putExtra("user_id", "42")
            .putExtra("params_studylist_from_recommend", recommended)
        val page = Robolectric.buildActivity(PublicStudyListEqActivity::class.java, intent).setup().also { opened += it }.get()
        // The page is returned only once it has five tabs, or once the wait runs out.
        waitFor { page.tabs.size == 5 }
        return page
    }

    /** The rows of the tab page at [position], once it has loaded. */
    private fun rowsOf(page: PublicStudyListEqActivity, position: Int): List<Any?> {
        // false turns off the smooth scroll, so the page's fragment is created at once.
        page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).setCurrentItem(position, false)
        var rows: List<Any?> = emptyList()
        waitFor {
            // The cast gives null until the fragment tagged "f" plus position exists, so the loop
            // simply keeps polling.
            val tab = page.supportFragmentManager.findFragmentByTag("f$position") as? BaseListFragment<*, *>
            rows = tab?.adapter?.data.orEmpty()
            rows.isNotEmpty()
        }
        // If nothing loads in time the list is empty, and the caller's first() or single() fails.
        return rows
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCollectedListOpensAsAPublicListWithItsTabsAndNamesItsRemovedResources() {
        val collects = Robolectric.buildActivity(CollectStudyListActivity::class.java).setup().also { opened += it }.get()
        val list = (collects.supportFragmentManager.findFragmentById(R.id.collectStudyList) as CollectStudyListFragment).recycler_view
        // At least one collected list must be loaded before the rows are laid out.
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 1 }
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list 1000 by 2000, so
        // the row at position 0 has a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("来自 Ana Read... 公开的学习清单",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvFrom).text.toString())
        // The row counts what the list holds: two courses, an e-book, a note, a periodical and an album
        assertEquals("共6个学习资源", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNum).text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // Keeps the first started intent that appears, whichever screen it is for; the next line
        // checks the screen.
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(PublicStudyListEqActivity::class.java.name, started!!.component!!.className)
        val page = Robolectric.buildActivity(PublicStudyListEqActivity::class.java, started).setup().also { opened += it }.get()
        // The page is ready once it has five tabs and has shown its dialog about removed
        // resources.
        waitFor { page.tabs.size == 5 && ShadowDialog.getLatestDialog() != null }
        // The kinds the list holds, as its owner's list shows them
        assertEquals(listOf("课程", "电子书", "笔记", "期刊", "音频课"), page.tabs.map { it.name })
        assertEquals("Weekend reading", page.findViewById<TextView>(R.id.shudan_title).text.toString())
        // The header count matches the six resources the row reported.
        assertEquals("6个资源", page.findViewById<TextView>(R.id.shudan_ziyuan).text.toString())
        // The courses tab's rows lay out on the phone's screen, under the list's head.
        var row: View? = null
        waitFor {
            row = (page.supportFragmentManager.findFragmentByTag("f0") as? BaseListFragment<*, *>)?.takeIf { it.view != null }?.recycler_view?.getChildAt(0)
            (row?.height ?: 0) > 0
        }
        // Index 1 of getLocationInWindow is the row's top, in window coordinates.
        val top = IntArray(2).also { row?.getLocationInWindow(it) }[1]
        assertTrue((row?.height ?: 0) > 0 && top < page.window.decorView.height)
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPublicDialogMsg)
        // The dialog names the removed resource in quotes.
        assertEquals("您的学习清单中\"A Removed Talk\"资源已失效", notice.text.toString())
    }

    /** A track added to a collected list as its player page adds it (加入学习室) is listed under its own tab. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCollectedListsTabsAreTheKindsItHolds() {
        val collects = Robolectric.buildActivity(CollectStudyListActivity::class.java).setup().also { opened += it }.get()
        var added = false
        // The callback sets added with the result, and the loop below waits for it to become true.
        AudioPresenter(collects).addToStudyRoom(22, "2011") { added = it }
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The dialog lists the study lists to add to; item 1 is the one named in the inline note.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // Weekend reading
        waitFor { added }
        val list = (collects.supportFragmentManager.findFragmentById(R.id.collectStudyList) as CollectStudyListFragment).recycler_view
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = Robolectric.buildActivity(PublicStudyListEqActivity::class.java, startedIntent(PublicStudyListEqActivity::class.java)).setup().also { opened += it }.get()
        // One more tab than the five a list without tracks has: 音频, at position 5.
        waitFor { page.tabs.size == 6 }
        assertEquals(listOf("课程", "电子书", "笔记", "期刊", "音频课", "音频"), page.tabs.map { it.name })
        // single() requires the track tab to hold exactly one row.
        assertEquals("Why the sky is blue", (rowsOf(page, 5).single() as TrackBean).track_title)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCollectedListOffersItsCollectedStateAndTakesItBackOnlyOnceTheServerTookIt() {
        val page = openFromUserPage()
        val count = page.findViewById<TextView>(R.id.collectNum)
        // Waits for both the collect count of 3 and the bottom bar, which is what the user page's
        // list shows first.
        waitFor { count.text.toString() == "3" && page.findViewById<View>(R.id.clBottom).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clBottom).visibility)
        // The bar's 收藏 is labelled and laid out on the phone's screen, under the list
        val collect = page.findViewById<android.view.ViewGroup>(R.id.tvCollect)
        waitFor { collect.height > 0 }
        assertTrue((0 until collect.childCount).any { (collect.getChildAt(it) as? TextView)?.text == "收藏" })
        // The group's bottom edge, its window top plus its height, must lie inside the window.
        assertTrue(IntArray(2).also { collect.getLocationInWindow(it) }[1] + collect.height <= page.window.decorView.height)
        // Weekend reading is among the collected lists: the bar shows it collected, and a tap takes it back
        assertTrue(page.collected)
        // The icon is checked through the shadow's createdFromResId, the resource the drawable was
        // built from.
        assertEquals(StudyroomDrawable.common_collect, shadowOf(page.findViewById<android.widget.ImageView>(R.id.setcollect).drawable).createdFromResId)

        // One tap takes the collect back: the count goes from 3 to 2 and collected turns false.
        page.findViewById<View>(R.id.tvCollect).performClick()
        waitFor { count.text.toString() == "2" }
        assertEquals("2", count.text.toString())
        assertFalse(page.collected)

        // Without the server the collect is not made again.
        server.stop()
        // With the server gone, a second tap must change nothing. The wait is cut to 2 seconds
        // because success here means the count stays "2".
        page.findViewById<View>(R.id.tvCollect).performClick()
        waitFor(2_000) { count.text.toString() != "2" }
        assertEquals("2", count.text.toString())
        assertFalse(page.collected)
    }

    /** 关注 › Ben › 学习清单: his list counts its likes and collects from the server and takes a collect. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anotherUsersListFromTheirPageCountsAndTakesACollect() {
        signInThroughLoginScreen()
        // Opens user 3's page by its route, as the 关注 list does.
        ARouter.getInstance().build("/my/UserInfoActivity").withString("user_id", "3").navigation()
        val user = Robolectric.buildActivity(UserInfoActivity::class.java, startedIntent(UserInfoActivity::class.java)).setup().also { opened += it }.get()
        // Page 2 of the user page holds their study lists.
        user.binding.viewPage2.setCurrentItem(2, false)
        val lists = waitForValue { (user.supportFragmentManager.findFragmentByTag("f2") as? UserLearningListFragment)?.adapter?.takeIf { it.data.isNotEmpty() } }
        // The listener is called for the first list, with the pager passed in as the clicked view.
        lists.getOnItemClickListener()!!.onItemClick(lists, user.binding.viewPage2, 0)
        val page = Robolectric.buildActivity(PublicStudyListEqActivity::class.java, startedIntent(PublicStudyListEqActivity::class.java)).setup().also { opened += it }.get()
        val collects = page.findViewById<TextView>(R.id.collectNum)
        waitFor { page.findViewById<TextView>(R.id.priseNum).text.toString() == "2" && page.findViewById<View>(R.id.clBottom).visibility == View.VISIBLE }
        // The pair checks the likes and the collects together: 2 and 0.
        assertEquals("2" to "0", page.findViewById<TextView>(R.id.priseNum).text.toString() to collects.text.toString())
        page.findViewById<View>(R.id.tvCollect).performClick()
        // Once the server takes the collect, the count goes from 0 to 1.
        waitFor { collects.text.toString() == "1" }
        assertTrue(page.collected)
    }

    /** A like taken back (agree 0) is taken back on the server: the list opened again counts 4, not liked. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aLikeTakenBackIsNotCounted() {
        val page = openFromUserPage()
        val likes = page.findViewById<TextView>(R.id.priseNum)
        // The list starts with 4 likes.
        waitFor { likes.text.toString() == "4" && page.findViewById<View>(R.id.clBottom).visibility == View.VISIBLE }
        // Reads like_count straight from the server's folder endpoint, so the waits below check
        // what the server recorded, not what the page shows.
        fun served() = com.google.gson.JsonParser.parseString(java.net.URL(server.baseUrl() + "/api/resources/folder/1702/").readText()).asJsonObject["like_count"].asInt
        // The first tap likes the list (4 to 5) and the second takes the like back (5 to 4).
        page.findViewById<View>(R.id.tvPrise).performClick()
        waitFor { served() == 5 }
        page.findViewById<View>(R.id.tvPrise).performClick()
        waitFor { served() == 4 }
        // A second page for the same list is opened and registered in opened like the first.
        val again = openFromUserPage()
        waitFor { again.findViewById<TextView>(R.id.priseNum).text.toString() == "4" && again.findViewById<View>(R.id.clBottom).visibility == View.VISIBLE }
        assertEquals("4", again.findViewById<TextView>(R.id.priseNum).text.toString())
        // The reopened page shows the not-liked icon.
        assertEquals(StudyroomDrawable.common_unprise, shadowOf(again.findViewById<android.widget.ImageView>(R.id.setprise).drawable).createdFromResId)
    }

    @Test
    fun aRecommendedListOffersOnlyTheCollectBarAndListsTheRecommendedResources() {
        val page = openFromUserPage(recommended = true)
        // A recommended list shows clBottom2 and hides the usual clBottom.
        waitFor { page.findViewById<View>(R.id.clBottom2).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clBottom2).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.clBottom).visibility)
        val rows = rowsOf(page, 0)
        // distinct() allows rows to repeat, but every course row must carry this one title.
        assertEquals(listOf("Basics of Home Gardening"), rows.map { (it as CourseBean).title }.distinct())
    }

    @Test
    fun theCoursesTabListsTheListsCourses() {
        // Tab 0 is courses, 4 is audio courses and 3 is journals; each test casts the first row to
        // its tab's bean type.
        val rows = rowsOf(openFromUserPage(), 0)
        assertEquals("Reading Skills for Beginners", (rows.first() as CourseBean).title)
    }

    @Test
    fun theAudioCoursesTabListsTheListsAlbums() {
        val rows = rowsOf(openFromUserPage(), 4)
        assertEquals("Short Talks on Science", (rows.first() as AlbumBean).album_title)
    }

    @Test
    fun thePublicationsTabListsTheListsJournals() {
        val rows = rowsOf(openFromUserPage(), 3)
        assertEquals("Field Notes Quarterly", (rows.first() as PublicationBean).magname)
    }

    /** A public list's publication held down opens no menu (移动/删除): it opens as a touch does. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aPublicationHeldDownInAPublicListOpensNoMenu() {
        val page = openFromUserPage()
        rowsOf(page, 3)
        // The journals fragment has rows by now, since rowsOf waited for them.
        val journals = page.supportFragmentManager.findFragmentByTag("f3") as BaseListFragment<*, *>
        waitFor { ShadowDialog.getLatestDialog() != null } // the page's notice of its removed resources: a window shown over the page while the row is held takes the press away
        // Holding for 600 ms is longer than Android's default long-press timeout of 500 ms, so the
        // press counts as a long press.
        touch(waitForValue { publicationRowAtRest(journals) }, 600)
        // The hold must start the publication's detail page, as a tap would.
        startedIntent(com.solmevik.periodical.ui.PublicationDetailactivity::class.java)
        // No popup window may have been shown for the press.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }

    @Test
    fun theBooksAndNotesTabsListTheListsOwn() {
        val page = openFromUserPage()
        // Tab 1 is e-books and tab 2 is notes; a note row is identified by its content, not by a
        // title.
        assertEquals("The Night Sky for Everyone", (rowsOf(page, 1).first() as EBookBean).title)
        assertEquals("Say one thing per sentence.", (rowsOf(page, 2).first() as NoteBean).content)
    }
}
