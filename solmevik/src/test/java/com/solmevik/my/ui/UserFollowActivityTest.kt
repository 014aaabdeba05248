package com.solmevik.my.ui

import android.os.Looper
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.my.fragment.UserFollowFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.view.View
import app.resource.ViewIds
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch
import com.solmevik.testing.startedIntent
import com.solmevik.my.ui.revamp.UserFollowFanFragment
import com.solmevik.my.ui.revamp.UserRevampFollowActivity
import androidx.recyclerview.widget.RecyclerView

/** The follow list opened from another user's page (its follow count: whom they follow), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserFollowActivityTest {
    /**
     * Kept in a field so that stop() can shut down the server that start() opened for the same
     * test.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        // The app's API base is read from a process-wide property, so stop() must clear it again.
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt()
        // The user info and the token carry the same "t-1", so the signed-in user and the request
        // token agree.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
        // Teardown runs in reverse of setup: first the user, then the property, then the server.
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }


    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anotherUsersFollowsOpenUnderTheirTitle() {
        // This navigation has no caller context, so the started intent is read from the
        // application's shadow rather than from an activity's.
        ARouter.getInstance().build("/my/UserInfoActivity").withString("user_id", "2").navigation()
        val userPage = Robolectric.buildActivity(UserInfoActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        // Ana's own counts head her page: she follows two, one follows her.
        waitFor { userPage.binding.mTvUserName.text.takeIf { it.isNotEmpty() } }
        // A pair compares both counts in one assert: follows "2", fans "1".
        assertEquals("2" to "1", userPage.binding.mTvUserFollow.text.toString() to userPage.binding.mTvUserFans.text.toString())
        // Touching the follow area starts the follow list, which is built from the next started
        // intent.
        touch(userPage.binding.mViewFollow)
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val screen = Robolectric.buildActivity(UserFollowActivity::class.java, started).setup().get()
        assertEquals("TA的关注", screen.inflate.commonTitleLayout.middle_text)
        // single() fails if the screen holds no list fragment or more than one.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<UserFollowFragment>().single()
        val names = waitFor { page.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Learner One", "Ben Listener"), names.map { it.name })
    }

    /** Ben's fans (user 3), as his page's fan count opens them. */
    private fun bensFans(): UserFollowFragment {
        // The intent is built by hand instead of routed: follow_fans 0 selects the fans list and
        // user_id "3" selects the user.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserFollowActivity::class.java).putExtra("follow_fans", 0).putExtra("user_id", "3")
        val screen = Robolectric.buildActivity(UserFollowActivity::class.java, intent).setup().get()
        return screen.supportFragmentManager.fragments.filterIsInstance<UserFollowFragment>().single()
    }


    /** The laid-out row of that name in the list. */
    private fun rowOf(list: UserFollowFragment, name: String): View = waitFor {
        // indexOfFirst gives -1 for a missing name, which takeIf turns into null so that the wait
        // keeps trying. A row counts only once its holder exists and has a height above zero, so a
        // touch lands on a laid-out view.
        list.adapter?.data?.indexOfFirst { it.name == name }?.takeIf { it >= 0 }
            ?.let { list.recycler_view.findViewHolderForAdapterPosition(it)?.itemView }?.takeIf { it.height > 0 }
    }

    /** Following Ana from Ben's fans keeps her followed there when the list opens again, and her page counts the new fan. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun followingAnotherUsersFanShowsOnTheirListAndHerCounts() {
        val fans = bensFans()
        val button = rowOf(fans, "Ana Reader").findViewById<View>(ViewIds.tv_follow)
        // The test keeps this same item object; the wait below sees the change only if it is made
        // on this object.
        val ana = fans.adapter!!.data.first { it.name == "Ana Reader" }
        assertEquals(0, ana.state)
        touch(button)
        // The follow asks for confirmation first; its right button confirms once the dialog has
        // been laid out.
        touch(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(com.solmevik.R.id.tvPublicDialogRight)?.takeIf { it.height > 0 } })
        waitFor { ana.state.takeIf { it == 1 } }
        // A fresh screen loads the list from the server again, so state 1 here shows the server
        // kept the follow.
        val again = bensFans()
        // Touching the row starts her user page, which is picked up from the next started intent
        // below.
        touch(rowOf(again, "Ana Reader"))
        assertEquals(1, again.adapter!!.data.first { it.name == "Ana Reader" }.state)
        val herPage = Robolectric.buildActivity(UserInfoActivity::class.java, waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        waitFor { herPage.binding.mTvUserName.text.takeIf { it.isNotEmpty() } }
        // Her fan count went from "1" in the first test to "2".
        assertEquals("2" to "2", herPage.binding.mTvUserFollow.text.toString() to herPage.binding.mTvUserFans.text.toString())
    }

    /** 我的 › 粉丝 › 移除 takes Ana off the fans, and her page (reached through Ben's fans) no longer counts or lists the user among her follows. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun removingAFanTakesTheUserOffHerFollows() {
        val home = Robolectric.buildActivity(com.solmevik.home.ui.home.HomeActivity2::class.java).setup().get()
        // The child at index 4 of the home tab bar is the tab whose fragment (home.fragments[4])
        // holds the fan count.
        touch(home.inflater.tabHome.container.getChildAt(4))
        touch(app.binding.MyFragmentBinding.bind(waitFor { home.fragments[4]?.view }).clickFan)
        val lists = Robolectric.buildActivity(UserRevampFollowActivity::class.java, startedIntent(UserRevampFollowActivity::class.java)).setup().get()
        // Pager pages carry the tags "f0", "f1" and so on. The wait ends only once that page's
        // list has a laid-out first row.
        fun page(i: Int) = waitFor { lists.supportFragmentManager.fragments.filterIsInstance<UserFollowFanFragment>().firstOrNull { it.tag == "f$i" }?.view?.findViewById<RecyclerView>(ViewIds.rvListView)?.takeIf { it.childCount > 0 && it.getChildAt(0).height > 0 } }
        val fans = page(0)
        touch(fans.getChildAt(0).findViewById(ViewIds.llMoveFollow))
        touch(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(com.solmevik.R.id.tvPublicDialogRight)?.takeIf { it.height > 0 } })
        // The row has gone only when the adapter holds no items at all.
        waitFor { fans.adapter!!.itemCount.takeIf { it == 0 } }
        touch(lists.binding.tabLayout.getTabAt(1)!!.view)
        touch(page(1).getChildAt(0))
        val ben = Robolectric.buildActivity(UserInfoActivity::class.java, startedIntent(UserInfoActivity::class.java)).setup().get()
        touch(ben.binding.mViewFans)
        val bensFans = Robolectric.buildActivity(UserFollowActivity::class.java, startedIntent(UserFollowActivity::class.java)).setup().get()
        touch(rowOf(bensFans.supportFragmentManager.fragments.filterIsInstance<UserFollowFragment>().single(), "Ana Reader"))
        val herPage = Robolectric.buildActivity(UserInfoActivity::class.java, startedIntent(UserInfoActivity::class.java)).setup().get()
        // The count is read only after her name has loaded, so an unfilled field is never taken as
        // the result.
        assertEquals("1", waitFor { herPage.binding.mTvUserFollow.text.toString().takeIf { herPage.binding.mTvUserName.text.isNotEmpty() } })
        touch(herPage.binding.mViewFollow)
        val hers = Robolectric.buildActivity(UserFollowActivity::class.java, startedIntent(UserFollowActivity::class.java)).setup().get()
        val names = waitFor { hers.supportFragmentManager.fragments.filterIsInstance<UserFollowFragment>().single().adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ben Listener"), names.map { it.name })
    }
}
