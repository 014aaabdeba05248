package com.solmevik.studyroom

import android.os.Looper
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.model.ContributionTaskBean
import com.solmevik.studyroom.ui.activity.ContributeTaskActivity
import com.solmevik.studyroom.ui.fragment.contribute.ContributeTaskFragment
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContributeTaskTest {
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun contributionTasksListTheServersTasksAndTheTitleCloses() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server!!.baseUrl() + "/")
        // The login interceptor's list names /studyroom/contributeTaskActivity with no extras.
        val activity = Robolectric.buildActivity(ContributeTaskActivity::class.java).setup().get()
        val tasks = activity.supportFragmentManager.fragments.filterIsInstance<ContributeTaskFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        while (tasks.adapter?.data.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Read for 10 minutes", "Listen to one track", "Finish a course chapter"),
            tasks.adapter!!.data.map { (it as ContributionTaskBean).name })

        activity.findViewById<CommonTitleLayout>(ResourceIds.commonTitle).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
