package com.solmevik.home.ui.discover

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.user.UserManager
import com.solmevik.R
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home title (MyCenterFragment): its message badge shows the unread count the server gives. */
@RunWith(RobolectricTestRunner::class)
class HomeTitleTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun unreadMessageCountShowsOnTheBadgeAndNoneHidesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val title = MyCenterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, title).commitNow()
        val badge = title.requireView().findViewById<TextView>(R.id.tvMessageNum)

        CommonViewModel().getXiaoxi()
        val end = System.currentTimeMillis() + 10_000
        while (badge.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The stand-in holds one unread message.
        assertEquals("1", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)

        UserManager.getMessageCountLiveData().value = 0
        assertEquals(View.GONE, badge.visibility)
    }
}
