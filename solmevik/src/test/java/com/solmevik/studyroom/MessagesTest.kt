package com.solmevik.studyroom

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.user.UserManager
import com.solmevik.studyroom.manager.SimpleTabLayout1
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.fragment.mymsg.InteractionMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.SystemMsgFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import com.solmevik.testing.waitForValue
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
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        // Signed out: the message centre asks for no counts.
        UserManager.clearUserInfo()
    }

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
}
