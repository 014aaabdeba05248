package com.solmevik.my.ui

import android.app.Activity
import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user page by its route (signed in, as the route's interceptor asks), with the server's user. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun routeShowsTheUserFromTheServer() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/my/UserInfoActivity").withString("user_id", "3").navigation(caller)
        val end = System.currentTimeMillis() + 10_000
        var started = shadowOf(caller).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(caller).nextStartedActivity
        }
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java, started).setup().get()
        while (screen.binding.mTvUserName.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Ben Listener", screen.binding.mTvUserName.text.toString())
    }
}
