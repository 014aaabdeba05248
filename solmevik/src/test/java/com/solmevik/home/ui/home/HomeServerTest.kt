package com.solmevik.home.ui.home

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.R
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.home.ui.todaystudy.must.TodayStudyMustFragment
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen against the server stand-in (stubs/server) as the app's API host. */
@RunWith(RobolectricTestRunner::class)
class HomeServerTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun discoverTabListsTheSectionsTheServerServes() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val list = waitFor {
            home.findViewById<RecyclerView>(R.id.rvListView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertTrue(shown.toString(), "Recommended" in shown)
    }

    @Test
    fun studyRoomTabShowsTodaysStudyOnceTheServerAnswered() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        // The pull-to-refresh spinner turns until today's records, targets and finished tasks
        // have all come; then the page rests with its first today-study page ("最近在学").
        val page = waitFor {
            (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value && it.showStudyAnalysis.value }
        }
        assertTrue(page.isVisible)
        assertTrue(page.navigateToStudyPlan.map { it.name } == listOf("电子书", "任务", "课程"))
        assertTrue(page.childFragmentManager.fragments.any { it is TodayStudyMustFragment })
    }

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Frames and the server's answer both come through the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(20)
        }
        error("not shown in time")
    }
}
