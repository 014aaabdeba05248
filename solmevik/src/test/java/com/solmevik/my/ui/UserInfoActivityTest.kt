package com.solmevik.my.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.my.adapter.BookExcerptAdapter
import com.solmevik.my.adapter.ShareListAdapter
import com.solmevik.my.fragment.UserBookExcerptListFragment
import com.solmevik.my.fragment.UserShareListFragment
import com.solmevik.my.model.SchoolSourceBean
import com.scwang.smart.refresh.layout.constant.RefreshState
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.waitForValue
import com.solmevik.testing.touch
import org.robolectric.annotation.Config

/** The user page by its route (signed in, as the route's interceptor asks), with the server's user. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        System.setProperty("api.eq.base.url", server.baseUrl() + "/")
        pointARouterAt()
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        System.clearProperty("api.eq.base.url")
        server.stop()
    }

    /** Runs the main looper's due work and frames (the pager lays out and resumes a page on a frame). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun openUserPage(userId: String = "3"): UserInfoActivity {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/my/UserInfoActivity").withString("user_id", userId).navigation(caller)
        var started = shadowOf(caller).nextStartedActivity
        waitFor { started = started ?: shadowOf(caller).nextStartedActivity; started != null }
        return Robolectric.buildActivity(UserInfoActivity::class.java, started).setup().get()
    }

    @Test
    fun routeShowsTheUserFromTheServer() {
        val screen = openUserPage()
        waitFor { screen.binding.mTvUserName.text.isNotEmpty() }
        assertEquals("Ben Listener", screen.binding.mTvUserName.text.toString())
    }

    /** The first tab lists the user's own shares: Ana's e-book (5), in the e-book row. */
    @Test
    fun sharesTabListsTheSharedResources() {
        val screen = openUserPage("2")
        assertEquals(3, screen.binding.viewPage2.adapter!!.itemCount)
        waitFor { (screen.supportFragmentManager.findFragmentByTag("f0") as? UserShareListFragment)?.adapter3?.data?.size == 1 }
        val list = (screen.supportFragmentManager.findFragmentByTag("f0") as UserShareListFragment).recycler_view
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ViewIds.tv_title).text.toString() }
        assertEquals(listOf("A Short Guide to Clear Writing"), titles)
        assertEquals("E. Hart", list.getChildAt(0).findViewById<TextView>(ViewIds.tv_author).text.toString())
        assertEquals("4.2万字", list.getChildAt(0).findViewById<TextView>(ViewIds.tv_word_num).text.toString())
    }

    /** The user page's second tab, once its book excerpts (from the EQ host) are listed, laid out. */
    private fun excerptsOf(userId: String, count: Int): RecyclerView {
        val screen = openUserPage(userId)
        screen.binding.viewPage2.setCurrentItem(1, false)
        fun list() = (screen.supportFragmentManager.findFragmentByTag("f1") as? UserBookExcerptListFragment)?.recycler_view
        waitFor { (list()?.adapter as? BookExcerptAdapter)?.data?.size == count }
        return list()!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
    }

    /** The second tab lists that user's own book excerpts, each row with its text. */
    @Test
    fun bookExcerptTabListsTheUsersOwnExcerpts() {
        val list = excerptsOf("2", 1)
        assertEquals("A good book is read twice: once fast, once slowly.",
            list.getChildAt(0).findViewById<TextView>(ViewIds.tvBookExcerpt).text.toString())
    }

    /** A tapped excerpt opens its card with its text and its author. */
    @Test
    fun aTappedExcerptOpensItsCard() {
        excerptsOf("3", 2).getChildAt(0).performClick()
        val texts = waitForValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts)?.takeIf { "Ben Listener" in it } }
        assertTrue(texts.toString(), "Write the way you would explain it to a friend." in texts)
    }

    /** A row's like and collect count on the excerpt, which keeps them for the page opened again. */
    @Test
    fun likingAndCollectingAnExcerptAreKept() {
        val list = excerptsOf("3", 2)
        list.getChildAt(0).findViewById<View>(ViewIds.ivLike).performClick()
        list.getChildAt(0).findViewById<View>(ViewIds.ivCollect).performClick()
        fun marks(list: RecyclerView) = (list.adapter as BookExcerptAdapter).data[0].run { listOf(supportState, supportNum, collectionState, collectionNum) }
        waitFor { marks(list) == listOf(1, 5, 1, 2) }
        assertEquals(listOf(1, 5, 1, 2), marks(list))
        assertEquals(listOf(1, 5, 1, 2), marks(excerptsOf("3", 2)))
    }

    /** The card's 点赞 counts the like; its close button shuts the card. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theExcerptCardLikesAndCloses() {
        excerptsOf("3", 2).getChildAt(0).performClick()
        val card = waitForValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Ben Listener" in texts(it.window!!.decorView) } }
        touch(card.findViewById(ViewIds.ivBookExcerptDetailLike))
        waitFor { "5" in texts(card.window!!.decorView) }
        assertTrue(texts(card.window!!.decorView).toString(), "5" in texts(card.window!!.decorView))
        touch(card.findViewById(ViewIds.ivBookExcerptDetailClose))
        waitFor { !card.isShowing }
        assertTrue(!card.isShowing)
    }

    /** A book excerpt row's 点赞 and 收藏 show their pictures and counts; a second 点赞 takes the like back. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anExcerptRowShowsItsLikeAndCollectAndASecondLikeTakesItBack() {
        val screen = openUserPage("3")
        screen.binding.viewPage2.setCurrentItem(1, false)
        val list = waitForValue { (screen.supportFragmentManager.findFragmentByTag("f1") as? UserBookExcerptListFragment)?.recycler_view?.takeIf { it.childCount == 2 } }
        fun row() = list.getChildAt(0)
        waitFor { row().findViewById<View>(ViewIds.tvBookExcerpt).background != null } // the card's picture, which makes the row taller, moving its buttons
        fun marks() = texts(row().findViewById(ViewIds.incloudBookExcerptBottom)) + listOf(ViewIds.ivLike, ViewIds.ivCollect).map { picture(row().findViewById(it)) }
        val shown = listOf(ViewIds.ivLike, ViewIds.ivCollect, ViewIds.ivLike).map { button ->
            val before = marks()
            touch(scrolledTo(row().findViewById(button)))
            waitFor { marks() != before }
            marks()
        }
        assertEquals(listOf(listOf("5", "1", "my_ic_book_excerpt_like", "my_ic_book_excerpt_uncollect"),
            listOf("5", "2", "my_ic_book_excerpt_like", "my_ic_book_excerpt_collect"),
            listOf("4", "2", "my_ic_book_excerpt_unlike", "my_ic_book_excerpt_collect")), shown)
    }

    /** A share row's like turns its picture red and counts it; a second touch turns both back. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aShareRowsLikeTurnsRedAndCountsAndASecondTouchTurnsBack() {
        val screen = openUserPage("2")
        // once the list's pull-down header has closed: while it closes it holds the list lower, the row's buttons below the window
        val list = waitForValue { (screen.supportFragmentManager.findFragmentByTag("f0") as? UserShareListFragment)?.takeIf { it.refreshLayout?.state == RefreshState.None }?.recycler_view?.takeIf { it.childCount == 1 } }
        fun bar() = list.getChildAt(0).findViewById<View>(ViewIds.incloudBottom)
        fun marks() = texts(bar()).filter { it.isNotEmpty() }.drop(1) + picture(bar().findViewById(ViewIds.iv_prise))
        val shown = (1..2).map {
            val before = marks()
            touch(scrolledTo(bar().findViewById(ViewIds.llPrise)))
            waitFor { marks() != before }
            marks()
        }
        assertEquals(listOf(listOf("4", "common_icon_red_like"), listOf("3", "common_icon_circle_item_unlike")), shown)
    }

    /** Your own share row's delete button asks, and its confirmation takes the row away. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun yourOwnShareRowIsDeletedFromItsButton() {
        val screen = openUserPage("1")
        // once the list's pull-down header has closed: while it closes it holds the list lower, the row's buttons below the window
        val list = waitForValue { (screen.supportFragmentManager.findFragmentByTag("f0") as? UserShareListFragment)?.takeIf { it.refreshLayout?.state == RefreshState.None }?.recycler_view?.takeIf { it.childCount == 1 } }
        touch(scrolledTo(list.getChildAt(0).findViewById(ViewIds.ibBottomDelete)))
        val ask = waitForValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(texts(ask.window!!.decorView).toString(), "确定删除这条分享吗？" in texts(ask.window!!.decorView))
        touch(ask.findViewById(com.solmevik.commonbusiness.R.id.tvPublicDialogRight)) // 同意 (the dialog's OK)
        waitFor { list.childCount == 0 }
        assertEquals(0, list.childCount)
    }

    /** The view, once its list is scrolled (as a finger would) to show it whole. */
    private fun scrolledTo(view: View) = view.apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true); shadowOf(Looper.getMainLooper()).idle() }

    private fun picture(view: android.widget.ImageView) = view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)

    private fun texts(view: View): List<String> = if (view is ViewGroup)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /** The third tab lists the study lists the user shows, which open as public lists. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    fun learningListTabListsTheUsersShownListsAndOpensOne() {
        val screen = openUserPage()
        screen.binding.viewPage2.setCurrentItem(2, false)
        fun page() = screen.supportFragmentManager.findFragmentByTag("f2") as? com.solmevik.my.fragment.UserLearningListFragment
        waitFor { page()?.adapter?.data?.isNotEmpty() == true }
        val lists = page()!!.adapter!!.data
        assertEquals(listOf("Listening notes"), lists.map { (it as com.solmevik.my.model.LearingListBean).name })
        page()!!.adapter!!.getOnItemClickListener()!!.onItemClick(page()!!.adapter!!, screen.binding.viewPage2, 0)
        assertEquals("1703", com.solmevik.testing.startedIntent(com.solmevik.studyroom.ui.activity.PublicStudyListEqActivity::class.java).getStringExtra("params_folder_id"))
    }

    /** A share's row kind: its resource type when it has a row, else the empty row; a follow-up voice post (30) has its own. */
    @Test
    fun shareRowKinds() {
        fun share(type: Int, detail: Any? = null) = SchoolSourceBean().apply { resource_type = type; detail_info = detail }
        val followUp = mapOf("activity_type" to 1, "source_type_id" to 28)
        val adapter = ShareListAdapter(arrayListOf(share(5), share(99), share(30, followUp), share(30, mapOf("activity_type" to 0))))
        assertEquals(listOf(5, -1, 28, 30), (0 until 4).map { adapter.getItemViewType(it) })
    }
}
