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
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch
import org.robolectric.annotation.Config

/** The follow list opened from another user's page (its follow count: whom they follow), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserFollowActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }


    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anotherUsersFollowsOpenUnderTheirTitle() {
        ARouter.getInstance().build("/my/UserInfoActivity").withString("user_id", "2").navigation()
        val userPage = Robolectric.buildActivity(UserInfoActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        // Ana's own counts head her page: she follows two, one follows her.
        waitFor { userPage.binding.mTvUserName.text.takeIf { it.isNotEmpty() } }
        assertEquals("2" to "1", userPage.binding.mTvUserFollow.text.toString() to userPage.binding.mTvUserFans.text.toString())
        touch(userPage.binding.mViewFollow)
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val screen = Robolectric.buildActivity(UserFollowActivity::class.java, started).setup().get()
        assertEquals("TA的关注", screen.inflate.commonTitleLayout.middle_text)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<UserFollowFragment>().single()
        val names = waitFor { page.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Learner One", "Ben Listener"), names.map { it.name })
    }
}
