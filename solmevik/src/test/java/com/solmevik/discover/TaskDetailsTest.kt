package com.solmevik.discover

import android.view.View
import app.binding2.TaskDetailsNewBinding
import app.user.UserManager
import com.solmevik.discover.fragment.DiscoverTaskFragment
import com.solmevik.discover.ui.DiscoverTaskActivity
import com.solmevik.discover.ui.TaskDetailsActivity
import com.solmevik.discover.view.HomeDiscoverTaskView
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A task row opens the task's details, which show the task its caller names and take it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TaskDetailsTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun aTaskRowOpensTheTaskWhichIsTakenButNotFinishedByTakingIt() {
        signInThroughLoginScreen()
        pointARouterAt()
        HomeDiscoverTaskView.onTaskClick(View(RuntimeEnvironment.getApplication()))
        val centre = Robolectric.buildActivity(DiscoverTaskActivity::class.java, startedIntent(DiscoverTaskActivity::class.java)).setup().get()
        val tasks = centre.supportFragmentManager.fragments.filterIsInstance<DiscoverTaskFragment>().single().adapter!!
        waitFor { tasks.data.takeIf { it.isNotEmpty() } }
        tasks.getOnItemClickListener()!!.onItemClick(tasks, View(centre), 0)
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, startedIntent(TaskDetailsActivity::class.java)).setup().get()
        val page = TaskDetailsNewBinding.bind(details.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.tvTaskDes.text.takeIf { it.isNotEmpty() } }
        assertEquals("Read for 10 minutes", page.commonTitle.middle_text)
        assertEquals("Open any book and read.", page.tvTaskDes.text.toString())
        assertTrue(page.tvTaskDes.height > 0 && page.btBottom.height > 0)
        assertEquals("领取任务", page.btBottom.text.toString())

        page.btBottom.performClick()
        waitFor { page.btBottom.text.takeIf { it == "已领取" } }
        val task = server.read("/api/mobile/task_system/601/")
        assertTrue(task, "\"taken\":true" in task && "\"is_finish\":false" in task)
    }
}
