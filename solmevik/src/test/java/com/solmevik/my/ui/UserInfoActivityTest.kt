package com.solmevik.my.ui

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.resource.ViewIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.my.adapter.BookExcerptAdapter
import com.solmevik.my.adapter.ShareListAdapter
import com.solmevik.my.fragment.UserBookExcerptListFragment
import com.solmevik.my.fragment.UserShareListFragment
import com.solmevik.my.model.SchoolSourceBean
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.solmevik.testing.pointARouterAt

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

    /** The second tab lists the user's book excerpts (from the EQ host), each row with its text. */
    @Test
    fun bookExcerptTabListsTheExcerpts() {
        val screen = openUserPage()
        screen.binding.viewPage2.setCurrentItem(1, false)
        fun list() = (screen.supportFragmentManager.findFragmentByTag("f1") as? UserBookExcerptListFragment)?.recycler_view
        waitFor { (list()?.adapter as? BookExcerptAdapter)?.data?.size == 2 }
        val list = list()!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("Write the way you would explain it to a friend.",
            list.getChildAt(0).findViewById<TextView>(ViewIds.tvBookExcerpt).text.toString())
    }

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
