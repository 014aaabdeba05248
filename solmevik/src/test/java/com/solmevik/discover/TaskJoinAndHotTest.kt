package com.solmevik.discover

import android.view.View
import android.widget.TextView
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.fragment.DiscoverTaskFragment
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.model.HotCourseDetail
import com.solmevik.discover.ui.DiscoverTaskActivity
import com.solmevik.discover.ui.HotResourceActivity
import com.solmevik.discover.view.HomeDiscoverTaskView
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt

/** The task centre's rows take a task from their button; the hot resources screen lists the hot courses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TaskJoinAndHotTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // The same user 1 with token t-1 is stored before every test; stop clears it.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        pointARouterAt()
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
    }

    @Test
    fun taskCentreRowsButtonTakesATaskNotYetTaken() {
        val app = RuntimeEnvironment.getApplication()
        HomeDiscoverTaskView.onTaskClick(View(app))
        // The centre is built from whatever intent the click started, read from the shadow
        // application.
        val centre = Robolectric.buildActivity(DiscoverTaskActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val fragment = centre.supportFragmentManager.fragments.filterIsInstance<DiscoverTaskFragment>().single()
        val list = fragment.recycler_view
        // Row 0's button reads 领取 while its task is not taken. Waiting on it also waits until that
        // row is laid out.
        val button = waitFor { list.getChildAt(0)?.findViewById<TextView>(com.solmevik.R.id.tvTaskStatus)?.takeIf { it.text == "领取" } }
        assertEquals(listOf("Read for 10 minutes", "Listen to one track", "Finish a course chapter", "Choose a study path"),
            fragment.adapter!!.data.map { (it as DiscoverTaskBean).title })
        button.performClick()
        // The click must set the bean's status to 1, and the row's button then reads 详情.
        waitFor { (fragment.adapter!!.data[0] as DiscoverTaskBean).status.takeIf { it == 1 } }
        waitFor { list.getChildAt(0).findViewById<TextView>(com.solmevik.R.id.tvTaskStatus).text.takeIf { it == "详情" } }
        assertEquals(true, java.net.URL(server.baseUrl() + "/api/mobile/task_system/my/?status=1").readText().contains("Read for 10 minutes"))
    }

    @Test
    fun hotResourcesListTheHotCoursesPageByPage() {
        val screen = Robolectric.buildActivity(HotResourceActivity::class.java).setup().get()
        // The fragment is looked up with firstOrNull inside waitFor, so the test waits until the
        // activity has added it.
        val fragment = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<HotResourceActivity.HotCourseListFragment>().firstOrNull() }
        val rows = waitFor { fragment.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals("Reading Skills for Beginners", (rows[0] as HotCourseDetail).title)
        // Clicking the first laid-out row must open CourseDetailActivity with course id 101.
        waitFor { fragment.recycler_view.getChildAt(0)?.takeIf { it.height > 0 } }.performClick()
        assertEquals("101", com.solmevik.testing.startedIntent(com.solmevik.course.ui.activity.CourseDetailActivity::class.java).getStringExtra("params_course_id"))
        // The next page (offset 3) has no more courses.
        fragment.viewModel!!.loadData()
        // Waits for loadState to become 1, then checks that the three rows are kept with nothing
        // added.
        waitFor { fragment.viewModel!!.loadState.value?.takeIf { it == 1 } }
        assertEquals(3, fragment.adapter!!.data.size)
    }
}
