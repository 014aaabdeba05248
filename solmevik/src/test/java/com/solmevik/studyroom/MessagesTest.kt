package com.solmevik.studyroom

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.user.UserManager
import com.solmevik.studyroom.manager.SimpleTabLayout1
import com.solmevik.studyroom.model.FeedbackMsgBean
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.model.OnlineMsgBean
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.fragment.mymsg.FeedbackMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.InteractionMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.OnlineMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.SystemMsgFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.waitFor
import com.solmevik.testing.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        waitFor { tabs.childCount == 6 }
        assertEquals(listOf("系统", "课程", "互动", "报告", "上线", "运营"),
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        fun <F> page(type: Class<F>) = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        waitFor { page(SystemMsgFragment::class.java)?.adapter?.data?.size == 2 }
        val system = page(SystemMsgFragment::class.java)!!.adapter!!.data.map { (it as SystemMsgBean).id }
        assertEquals(listOf(1001, 1002), system)

        // A tap on a kind turns the pager to its page, which reads its own list.
        tabs.getChildAt(2).performClick()
        assertEquals(2, activity.findViewById<ViewPager2>(ResourceIds.viewPager).currentItem)
        waitFor { page(InteractionMsgFragment::class.java)?.adapter?.data?.size == 1 }
        val like = page(InteractionMsgFragment::class.java)!!.adapter!!.data[0] as InteractionMsgBean
        assertEquals("Ana Reader", like.sender_name)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun systemPageShowsItsMessagesAsRowsOnOneScreen() {
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        val list = waitForValue { activity.supportFragmentManager.fragments.filterIsInstance<SystemMsgFragment>().firstOrNull()?.recycler_view }
        fun messageRows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(ResourceIds.msgContent) != null }
        // Laid out: message rows down to the list's foot, or both messages.
        waitForValue { messageRows().takeIf { it.size == 2 || it.lastOrNull()?.let { row -> row.bottom >= list.height } == true } }
        assertEquals(2, messageRows().count { it.top < list.height })
    }

    @Test
    fun onlineAndOperationPagesListTheStoredMessages() {
        signInThroughLoginScreen()
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        val tabs = activity.findViewById<SimpleTabLayout1>(ResourceIds.tabLayout)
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
        val page = lastThreeDaysOn(5, FeedbackMsgFragment::class.java) { it.adapter?.data?.size }
        assertEquals(listOf(1401L), page.adapter!!.data.map { (it as FeedbackMsgBean).id })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aTapOnTheLastThreeDaysCutsTheOnlinePageToThem() {
        val page = lastThreeDaysOn(4, OnlineMsgFragment::class.java) { it.adapter?.data?.size }
        assertEquals(listOf(1301L), page.adapter!!.data.map { (it as OnlineMsgBean).messageId })
    }

    /** Signed in, the message page at [tab] with its 3 messages, then a finger on the right third of the range row, where 近三天 reads; the page once it lists 1. */
    private fun <T : Any> lastThreeDaysOn(tab: Int, type: Class<T>, rows: (T) -> Int?): T {
        signInThroughLoginScreen()
        val activity = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        val tabs = activity.findViewById<SimpleTabLayout1>(ResourceIds.tabLayout)
        waitFor { tabs.childCount == 6 }
        tabs.getChildAt(tab).performClick()
        val page = waitForValue { activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { rows(it) == 3 } }
        val ranges = activity.findViewById<View>(ResourceIds.tab37)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            ranges.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ranges.width * 5f / 6, ranges.height / 2f, 0))
        }
        waitFor { rows(page) == 1 }
        return page
    }
}
