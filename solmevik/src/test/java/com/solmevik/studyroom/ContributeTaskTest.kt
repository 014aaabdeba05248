package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.model.ContributionTaskBean
import com.solmevik.studyroom.ui.activity.ContributeTaskActivity
import com.solmevik.studyroom.ui.activity.UnderstandContributionActivity
import com.solmevik.studyroom.ui.fragment.contribute.ContributeTaskFragment
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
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

    @Test
    fun understandingContributionShowsTheServersWords() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server!!.baseUrl() + "/")
        // The task list's C3 task opens it with understand_type "1".
        val intent = Intent(RuntimeEnvironment.getApplication(), UnderstandContributionActivity::class.java)
            .putExtra("understand_type", "1")
        val activity = Robolectric.buildActivity(UnderstandContributionActivity::class.java, intent).setup().get()
        val page = activity.findViewById<FrameLayout>(ResourceIds.flRoot).getChildAt(0) as WebView
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(page).lastLoadDataWithBaseURL == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull(shadowOf(page).lastLoadDataWithBaseURL)
        assertEquals("<p>Contribution grows with every task you finish.</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }
}
