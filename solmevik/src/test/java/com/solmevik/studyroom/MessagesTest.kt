/*
 * Exercises the message centre, MyMsgActivity: six kind tabs over a ViewPager2, each page a
 * BaseListFragment that reads its own list from the rule's server. It also covers the 近三天 range
 * cuts, taps that route to courses, links and reports, an unread dot on course messages, and
 * deletion by long press. setUp and signOut clear user info, so each test starts signed out.
 * signedInPageAt points ARouter at the test, signs in, opens the centre, turns to a tab and waits
 * for its list. Row taps are then read back as started intents, and touchLastThreeDays presses the
 * range row with raw touch events.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.solmevik.studyroom.manager.SimpleTabLayout1
import com.solmevik.studyroom.model.FeedbackMsgBean
import com.solmevik.studyroom.model.AllClassBean
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.model.InteractionOtherBean
import com.solmevik.studyroom.model.OnlineMsgBean
import com.solmevik.studyroom.model.ReportMsgBean
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.course.ui.activity.CourseDetailActivity
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.studyroom.ui.activity.CourseMsgDetailActivity
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.InteractionMsgAdapter
import com.solmevik.studyroom.ui.fragment.mymsg.CourseMsgDetailsFragment
import com.solmevik.studyroom.ui.fragment.mymsg.CourseMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.FeedbackMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.InteractionMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.OnlineMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.ReportMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.SystemMsgFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.testing.touch
import com.solmevik.webview.WebviewActivity
import com.solmevik.youxihua.YouXiHuaActivity
import com.solmevik.testing.waitFor
import com.solmevik.testing.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    @Before
    fun setUp() {
        // Signed out: the message centre asks for no counts.
        UserManager.clearUserInfo()
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun messageCentreShowsItsSixKindsAndTheServersMessages() {
        // Its callers (my centre, activity page) route to /studyroom/MyMsgActivity with no extras.
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        val tabs = activity.findViewById<SimpleTabLayout1>(ResourceIds.tabLayout)
        // The tabs are added after the activity starts, hence the wait for all six.
        waitFor { tabs.childCount == 6 }
        assertEquals(listOf("系统", "课程", "互动", "报告", "上线", "运营"),
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        fun <F> page(type: Class<F>) = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        // As page 0, the system page loads with no tab tap.
        waitFor { page(SystemMsgFragment::class.java)?.adapter?.data?.size == 2 }
        val system = page(SystemMsgFragment::class.java)!!.adapter!!.data.map { (it as SystemMsgBean).id }
        assertEquals(listOf(1002, 1001), system) // newest first, as the page's range cut reads them

        // A tap on a kind turns the pager to its page, which reads its own list.
        tabs.getChildAt(2).performClick()
        // The click moves the pager at once; the page's data arrives later.
        assertEquals(2, activity.findViewById<ViewPager2>(ResourceIds.viewPager).currentItem)
        waitFor { page(InteractionMsgFragment::class.java)?.adapter?.data?.size == 1 }
        val like = page(InteractionMsgFragment::class.java)!!.adapter!!.data[0] as InteractionMsgBean
        assertEquals("Ana Reader", like.sender_name)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun systemPageShowsItsMessagesAsRowsOnOneScreen() {
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        // waitForValue retries until the system page and its list both exist.
        val list = waitForValue { activity.supportFragmentManager.fragments.filterIsInstance<SystemMsgFragment>().firstOrNull()?.recycler_view }
        // Only rows holding a message content view count, so other kinds of row in the list are
        // skipped.
        fun messageRows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(ResourceIds.msgContent) != null }
        // Laid out: message rows down to the list's foot, or both messages.
        waitForValue { messageRows().takeIf { it.size == 2 || it.lastOrNull()?.let { row -> row.bottom >= list.height } == true } }
        // Rows whose top is above the list's bottom are on screen, and both messages must be.
        assertEquals(2, messageRows().count { it.top < list.height })
    }

    @Test
    fun onlineAndOperationPagesListTheStoredMessages() {
        signInThroughLoginScreen()
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        val tabs = activity.findViewById<SimpleTabLayout1>(ResourceIds.tabLayout)
        // Tabs 4 and 5 can only be clicked once all six tabs are added.
        waitFor { tabs.childCount == 6 }
        fun <F> page(type: Class<F>) = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        // 上线 and 运营 each read the stand-in's messages a page at a time: each message once, newest first.
        tabs.getChildAt(4).performClick()
        waitFor { page(OnlineMsgFragment::class.java)?.adapter?.data?.size == 3 }
        assertEquals(listOf(1301L, 1302L, 1303L), page(OnlineMsgFragment::class.java)!!.adapter!!.data.map { (it as OnlineMsgBean).messageId })
        tabs.getChildAt(5).performClick()
        waitFor { page(FeedbackMsgFragment::class.java)?.adapter?.data?.size == 3 }
        assertEquals(listOf(1401L, 1402L, 1403L), page(FeedbackMsgFragment::class.java)!!.adapter!!.data.map { (it as FeedbackMsgBean).id })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aTapOnTheLastThreeDaysCutsTheOperationPageToThem() {
        val page = lastThreeDaysOn(5, FeedbackMsgFragment::class.java)
        // Of the three operation messages, only 1401 falls within the last three days.
        assertEquals(listOf(1401L), page.adapter!!.data.map { (it as FeedbackMsgBean).id })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aTapOnTheLastThreeDaysCutsTheOnlinePageToThem() {
        val page = lastThreeDaysOn(4, OnlineMsgFragment::class.java)
        assertEquals(listOf(1301L), page.adapter!!.data.map { (it as OnlineMsgBean).messageId })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun reportsOpenTheirReportPageOrTheAnnualReportAndTheLastThreeDaysCutThem() {
        // Tab 3 holds the reports, and three are listed before the cut.
        val page = signedInPageAt(3, ReportMsgFragment::class.java, 3)
        assertEquals(listOf(1501L, 1502L, 1503L), page.adapter!!.data.map { (it as ReportMsgBean).id })
        row(page, 0).performClick()
        // The first report opens YouXiHuaActivity with a report path carrying its id.
        assertEquals("/message/report?id=1501", startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
        row(page, 1).performClick()
        val annual = startedIntent(WebviewActivity::class.java)
        // The second report opens the web view titled 年报, at its static page on the server's base
        // URL.
        assertEquals(listOf("年报", server.baseUrl() + "/static/report-1502.html"), listOf("params_title", "params_url").map { annual.getStringExtra(it) })
        touchLastThreeDays(page)
        assertEquals(listOf(1501L), page.adapter!!.data.map { (it as ReportMsgBean).id })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aSystemMessagesResourceLineOpensItsCourseOrItsLink() {
        val page = signedInPageAt(0, SystemMsgFragment::class.java, 2)
        val link = server.baseUrl() + "/h5/agreement/service.html"
        fun resource(position: Int) = row(page, position).findViewById<TextView>(ResourceIds.tvResource)
        // Each resource line names its kind in brackets: the first a course, the second a link on
        // the server's base URL.
        assertEquals(listOf("【课程】Everyday Statistics", "【链接】$link"), (0..1).map { resource(it).text.toString() })
        resource(0).performClick()
        // The course line opens the course page with course id 102.
        assertEquals("102", startedIntent(CourseDetailActivity::class.java).getStringExtra("params_course_id"))
        resource(1).performClick()
        assertEquals(link, startedIntent(WebviewActivity::class.java).getStringExtra("params_url"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aLikeNamesThePlanOfTheCheckIn() {
        val page = signedInPageAt(2, InteractionMsgFragment::class.java, 1)
        // The text joins the sender, 赞了你在计划, the plan's name and 的打卡.
        assertEquals("Ana Reader赞了你在计划Read Together: Clear Writing的打卡", row(page, 0).findViewById<TextView>(ResourceIds.tvContent).text.toString())
    }

    /** A liked encyclopedia entry (resource kind 10) shows its text card, with the entry's text. */
    @Test
    fun aLikedEncyclopediaEntryShowsItsTextCard() {
        val liked = InteractionMsgBean().apply {
            // Per the assertions below, like_type 8 together with event_name 10 shows the text
            // card and hides the others block.
            like_type = 8
            sender_name = "Ana Reader"
            others = InteractionOtherBean().apply {
                event_name = "10"
                extra_dict = AllClassBean().apply { url = "/wiki/1"; content = "Why the sky is blue" }
            }
        }
        val adapter = InteractionMsgAdapter(arrayListOf(liked))
        val parent = RecyclerView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        parent.layoutManager = LinearLayoutManager(parent.context)
        parent.adapter = adapter
        // Created for position 0's view type and bound without layout.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.llDynamicNote).visibility)
        assertEquals(View.GONE, holder.getView<View>(R.id.llOthers).visibility)
        assertEquals("Why the sky is blue", holder.getView<TextView>(R.id.tvDetailDynamicNote).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anUnreadCourseMessageShowsItsDotUntilItIsOpened() {
        fun dot(page: CourseMsgFragment) = row(page, 0).findViewById<View>(ResourceIds.iv_course_oval_remind)
        val page = signedInPageAt(1, CourseMsgFragment::class.java, 1)
        // isShown alone passes for a zero-height view, so the height check requires the dot to
        // take up space.
        assertTrue(dot(page).isShown && dot(page).height > 0)
        touch(row(page, 0))
        // The row's tap only records a launch; the detail activity is built from that intent.
        val opened = Robolectric.buildActivity(CourseMsgDetailActivity::class.java, startedIntent(CourseMsgDetailActivity::class.java)).setup().get()
        // The dot check below waits until the detail page has loaded its one message.
        waitFor { opened.supportFragmentManager.fragments.filterIsInstance<CourseMsgDetailsFragment>().firstOrNull()?.adapter?.data?.size == 1 }
        assertFalse(dot(signedInPageAt(1, CourseMsgFragment::class.java, 1)).isShown) // read, as the server keeps it
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCourseMessageDeletedOnItsCoursePageLeavesItAtOnce() {
        signInThroughLoginScreen()
        // The course page is opened directly with course id 101, whose one message has id 1201.
        val opened = Robolectric.buildActivity(CourseMsgDetailActivity::class.java, Intent().putExtra("params_course_id", "101")).setup().get()
        val page = waitForValue { opened.supportFragmentManager.fragments.filterIsInstance<CourseMsgDetailsFragment>().firstOrNull()?.takeIf { it.adapter?.data?.size == 1 } }
        touch(row(page, 0), 600) // a long press asks to delete it
        touch(waitForValue { ShadowDialog.getLatestDialog()?.findViewById<View>(com.solmevik.R.id.tvPublicDialogRight)?.takeIf { it.height > 0 } }) // 同意
        waitFor { page.adapter?.data?.isEmpty() == true }
        assertEquals(0, page.adapter!!.data.size)
        // Reads the server's course message list directly; id 1201 must be absent from it.
        assertFalse("\"id\":1201" in server.read("/api/web/message/course_update_message/?course_id=101")) // gone on reopening too
    }

    /** The row at [position] of [page]'s list, once laid out. */
    private fun row(page: BaseListFragment<*, *>, position: Int): View =
        waitForValue { page.recycler_view.findViewHolderForAdapterPosition(position)?.itemView }

    /** Signed in, the message page at [tab] with its 3 messages, then 近三天 touched. */
    private fun <T : BaseListFragment<*, *>> lastThreeDaysOn(tab: Int, type: Class<T>): T =
        signedInPageAt(tab, type, 3).also { touchLastThreeDays(it) }

    /** A finger on the right third of [page]'s range row, where 近三天 reads; then [page] once it lists 1. */
    private fun touchLastThreeDays(page: BaseListFragment<*, *>) {
        val ranges = page.requireActivity().findViewById<View>(ResourceIds.tab37)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x at five-sixths of the width is the middle of the right third, for example 300 on a
            // 360-pixel row; y is the row's vertical middle. A down followed by an up makes a tap.
            ranges.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ranges.width * 5f / 6, ranges.height / 2f, 0))
        }
        // Each test's data has exactly one message within the last three days.
        waitFor { page.adapter?.data?.size == 1 }
    }

    /** Signed in, the message page at [tab] once it lists [count] messages (ARouter pointed at this test for its taps). */
    private fun <T : BaseListFragment<*, *>> signedInPageAt(tab: Int, type: Class<T>, count: Int): T {
        pointARouterAt()
        signInThroughLoginScreen()
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        val tabs = activity.findViewById<SimpleTabLayout1>(ResourceIds.tabLayout)
        waitFor { tabs.childCount == 6 }
        // The tab at index tab may not exist until all six are added, hence the wait before the
        // click.
        tabs.getChildAt(tab).performClick()
        // Returns only once the page exists and lists exactly count messages; a page with more or
        // fewer keeps the wait going.
        return waitForValue { activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { it.adapter?.data?.size == count } }
    }
}
