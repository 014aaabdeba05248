package com.solmevik.lorrovio.ui

import android.os.Looper
import app.user.UserManager
import com.solmevik.lorrovio.fragment.MustLearnFragment
import com.solmevik.lorrovio.model.StudyPlanSource
import elearning.server.StandInServer
import navigation.StudyPlanNavigator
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

/** A study plan opened the way the app opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LorroVioActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        // ARouter keeps the context of the first test's application; each test has a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        UserManager.setToken("token-1")
    }

    @After
    fun stop() {
        UserManager.setToken(null)
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun aPlanOpensWithItsTitleAndItsResourcePages() {
        StudyPlanNavigator.launch("701")
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(LorroVioActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(LorroVioActivity::class.java, started).setup().get()
        waitFor { activity.studyPlan }
        assertEquals("Read Together: Clear Writing", activity.binding.commonTitleLayout.middle_text)
        val rows = waitFor {
            // The plan's pages are the activity's fragments (the page adapter is built on the activity).
            activity.supportFragmentManager.fragments.filterIsInstance<MustLearnFragment>().singleOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Reading Skills for Beginners", "Clear Writing Handbook"), rows.map { (it as StudyPlanSource).source_title })
    }

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(20)
        }
        error("not shown in time")
    }
}
