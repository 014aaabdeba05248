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

    @Test
    fun aTakenTaskShowsItsProgressItsPartsAndItsTestPaperOpens() {
        signInThroughLoginScreen()
        pointARouterAt()
        val app = RuntimeEnvironment.getApplication()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java,
            android.content.Intent(app, TaskDetailsActivity::class.java).putExtra("params_task_id", "602")).setup().get()
        val page = TaskDetailsNewBinding.bind(details.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.tvTaskDes.text.takeIf { it.isNotEmpty() } }
        assertEquals(View.GONE, page.llProgressContainer.visibility)
        page.btBottom.performClick()
        waitFor { page.llProgressContainer.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("距任务截止还有 5 天，您已完成2天任务，今日已完成1次打卡", page.tvTaskEndAway.text.toString())
        assertEquals(listOf("已完成 2 天", "共 7 天", "测试卷：Listening check"), listOf(page.tvTotalProgressTip, page.tvTodayRemain, page.tvCeshiName).map { it.text.toString() })
        assertEquals(listOf(2, 1, 1), listOf(page.rvChildResources.adapter!!.itemCount, page.rvResources.adapter!!.itemCount, page.mWenjuan.childCount))
        assertTrue(page.tvRuleDetail.text.startsWith("Base: 5 points"))
        assertTrue(listOf(page.tvTaskEndAway, page.progressBar, page.rvChildResources, page.llBindCeshijuan, page.mWenjuan).all { it.isShown })
        page.llBindCeshijuan.performClick()
        val paper = startedIntent(com.solmevik.webview.business.BaseResourceWebviewActivity::class.java)
        assertTrue(paper.extras!!.get("params_url").toString().endsWith("/h5/test/71.html"))
    }
}
