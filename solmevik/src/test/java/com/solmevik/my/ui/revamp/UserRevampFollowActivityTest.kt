package com.solmevik.my.ui.revamp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.model.UserInfo
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.waitForValue as waitFor

/** The follow screen as the my tab's follow count opens it (follow_fans 1, the user's own id), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRevampFollowActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }


    /**
     * The caller activity gives the route a context, and its shadow records the intent that the
     * route starts.
     */
    private fun open(): UserRevampFollowActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/my/UserRevampFollowActivity").withInt("follow_fans", 1)
            .withString("user_id", UserManager.getUserId()).navigation(caller)
        val started: Intent = waitFor { shadowOf(caller).nextStartedActivity }
        // Confirms the route resolved to this activity before the activity is built from that
        // intent.
        assertEquals(UserRevampFollowActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(UserRevampFollowActivity::class.java, started).setup().get()
    }

    /** The names each page lists, in page order (fans, follows). */
    private fun pageNames(screen: UserRevampFollowActivity) = screen.supportFragmentManager.fragments
        .filterIsInstance<UserFollowFanFragment>().sortedBy { it.tag }
        .map { page ->
            val adapter = page.requireView().findViewById<RecyclerView>(ViewIds.rvListView).adapter as FollowMemberAdapter
            // Pages are sorted by tag, so "f0" (fans) comes before "f1" (follows).
            adapter.data.map { it.name }
        }

    @Test
    fun theFollowCountOpensTheFollowsTabWithBothLists() {
        val screen = open()
        // follow_fans 1 selects the second tab, the follows.
        assertEquals(1, screen.binding.tabLayout.selectedTabPosition)
        assertEquals(listOf("关注我的", "我关注的"), screen.tabs.map { it.title })
        // The wait ends only once both pages exist and each lists at least one name.
        val names = waitFor { pageNames(screen).takeIf { it.size == 2 && it.all { n -> n.isNotEmpty() } } }
        assertEquals(listOf(listOf("Ana Reader"), listOf("Ben Listener")), names)
    }

    @Test
    fun loggedOutTheFollowCountOpensAnEmptyScreen() {
        // The user is cleared before opening, so the route receives whatever id the signed-out
        // user manager gives.
        UserManager.clearUserInfo()
        val screen = open()
        assertEquals(0, screen.tabs.size)
        // With no tabs, the pager adapter has no pages either.
        assertEquals(0, screen.binding.vpView.adapter!!.itemCount)
    }
}
