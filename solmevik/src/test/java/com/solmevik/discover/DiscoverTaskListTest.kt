package com.solmevik.discover

import android.os.Looper
import android.widget.TextView
import app.resources4.ViewIds
import com.solmevik.discover.fragment.AlreadyGetTaskFragment
import com.solmevik.discover.fragment.HistoryTaskFragment
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.ui.DiscoverAlreadyGetTaskActivity
import com.solmevik.discover.ui.DiscoverHistoryTaskActivity
import com.solmevik.resource.widget.CommonTitleLayout
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tasks the user took ("already got") and the history list, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTaskListTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alreadyGotListsTheUsersTasks() {
        val activity = Robolectric.buildActivity(DiscoverAlreadyGetTaskActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AlreadyGetTaskFragment>().single()
        waitFor { fragment.adapter?.data?.isNotEmpty() == true }

        assertEquals(listOf("Finish a course chapter"), fragment.adapter!!.data.map { (it as DiscoverTaskBean).title })
        val title = activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        assertEquals("过往记录", title.tv_right.text.toString())
        assertTrue(title.tv_right.hasOnClickListeners())
    }

    @Test
    fun historyListsThePastTasks() {
        val activity = Robolectric.buildActivity(DiscoverHistoryTaskActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryTaskFragment>().single()
        waitFor { fragment.adapter?.data?.isNotEmpty() == true }

        assertEquals(listOf("Finish a course chapter"), fragment.adapter!!.data.map { (it as DiscoverTaskBean).title })
        assertEquals("过往记录", activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle).middle_text)
    }
}
