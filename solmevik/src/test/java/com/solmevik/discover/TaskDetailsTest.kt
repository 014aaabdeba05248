package com.solmevik.discover

import android.view.View
import app.binding2.TaskDetailsNewBinding
import app.user.UserManager
import com.solmevik.discover.fragment.DiscoverTaskFragment
import com.solmevik.discover.fragment.MutualTaskChooseListFragment
import com.solmevik.discover.fragment.MutualTaskMustListFragment
import com.solmevik.discover.ui.DiscoverTaskActivity
import com.solmevik.discover.ui.SelectStudyListActivity
import com.solmevik.discover.ui.TaskDetailsActivity
import com.solmevik.discover.ui.TaskMutualChoiceActivity
import com.solmevik.discover.view.MutualTaskTabCustomView
import app.resources4.ViewIds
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
    /**
     * server.read returns a stored task's body as a string, which the tests search for its taken
     * and is_finish flags.
     */
    @get:Rule val server = StandInServerRule()

    /**
     * Clears the user that signInThroughLoginScreen stores, so tests do not share a login.
     */
    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun aTaskRowOpensTheTaskWhichIsTakenButNotFinishedByTakingIt() {
        // Sign-in comes before pointARouterAt and before any navigation. This test reaches the
        // details by clicking through the task centre.
        signInThroughLoginScreen()
        pointARouterAt()
        // onTaskClick is given a bare View; startedIntent then supplies the intent it started for
        // DiscoverTaskActivity.
        HomeDiscoverTaskView.onTaskClick(View(RuntimeEnvironment.getApplication()))
        val centre = Robolectric.buildActivity(DiscoverTaskActivity::class.java, startedIntent(DiscoverTaskActivity::class.java)).setup().get()
        // The centre must hold exactly one DiscoverTaskFragment. Its adapter is read after the
        // activity's setup.
        val tasks = centre.supportFragmentManager.fragments.filterIsInstance<DiscoverTaskFragment>().single().adapter!!
        waitFor { tasks.data.takeIf { it.isNotEmpty() } }
        // Row 0 is the task read back as /api/mobile/task_system/601/ at the end of this test.
        tasks.getOnItemClickListener()!!.onItemClick(tasks, View(centre), 0)
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, startedIntent(TaskDetailsActivity::class.java)).setup().get()
        val page = TaskDetailsNewBinding.bind(details.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.tvTaskDes.text.takeIf { it.isNotEmpty() } }
        assertEquals("Read for 10 minutes", page.commonTitle.middle_text)
        assertEquals("Open any book and read.", page.tvTaskDes.text.toString())
        // Heights above zero show the description and the bottom button were laid out, not just
        // given text.
        assertTrue(page.tvTaskDes.height > 0 && page.btBottom.height > 0)
        // Before taking, the button reads 领取任务; the click must turn it into 已领取.
        assertEquals("领取任务", page.btBottom.text.toString())

        page.btBottom.performClick()
        waitFor { page.btBottom.text.takeIf { it == "已领取" } }
        // The stored task must now be taken but still unfinished. The body is passed as the
        // assertion message, so a failure prints it.
        val task = server.read("/api/mobile/task_system/601/")
        assertTrue(task, "\"taken\":true" in task && "\"is_finish\":false" in task)
    }

    @Test
    fun aTakenTaskShowsItsProgressItsPartsAndItsTestPaperOpens() {
        signInThroughLoginScreen()
        pointARouterAt()
        val app = RuntimeEnvironment.getApplication()
        // Task 602 is opened directly by putting params_task_id on the intent instead of clicking
        // through the centre.
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java,
            android.content.Intent(app, TaskDetailsActivity::class.java).putExtra("params_task_id", "602")).setup().get()
        val page = TaskDetailsNewBinding.bind(details.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.tvTaskDes.text.takeIf { it.isNotEmpty() } }
        // The progress block stays hidden until the bottom button is clicked, then turns visible.
        assertEquals(View.GONE, page.llProgressContainer.visibility)
        page.btBottom.performClick()
        waitFor { page.llProgressContainer.takeIf { it.visibility == View.VISIBLE } }
        // The end text combines three numbers for this task: 5 days left, 2 days done and 1
        // check-in today.
        assertEquals("距任务截止还有 5 天，您已完成2天任务，今日已完成1次打卡", page.tvTaskEndAway.text.toString())
        assertEquals(listOf("已完成 2 天", "共 7 天", "测试卷：Listening check"), listOf(page.tvTotalProgressTip, page.tvTodayRemain, page.tvCeshiName).map { it.text.toString() })
        // Expected counts: two child resources, one resource and one child view inside mWenjuan.
        assertEquals(listOf(2, 1, 1), listOf(page.rvChildResources.adapter!!.itemCount, page.rvResources.adapter!!.itemCount, page.mWenjuan.childCount))
        assertTrue(page.tvRuleDetail.text.startsWith("Base: 5 points"))
        assertTrue(listOf(page.tvTaskEndAway, page.progressBar, page.rvChildResources, page.llBindCeshijuan, page.mWenjuan).all { it.isShown })
        // Clicking the bound test paper must start BaseResourceWebviewActivity with a params_url
        // ending in /h5/test/71.html.
        page.llBindCeshijuan.performClick()
        val paper = startedIntent(com.solmevik.webview.business.BaseResourceWebviewActivity::class.java)
        assertTrue(paper.extras!!.get("params_url").toString().endsWith("/h5/test/71.html"))
        // The task's resource, a track, opens the player on it.
        page.rvResources.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("2011", startedIntent(com.solmevik.audio.ui.AudioActivity2::class.java).getStringExtra("audio_params_id"))
    }

    @Test
    fun aMutualTaskListsWhatItMustHaveDoneAndWhatToChooseATabEach() {
        signInThroughLoginScreen()
        pointARouterAt()
        val app = RuntimeEnvironment.getApplication()
        // Task 604 has two tabs; only that count is waited on before the tabs are read.
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java,
            android.content.Intent(app, TaskDetailsActivity::class.java).putExtra("params_task_id", "604")).setup().get()
        val page = TaskDetailsNewBinding.bind(details.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.tabLayout.takeIf { it.tabCount == 2 } }
        // Each tab's custom view exposes its label as str; the two views are kept to check
        // ivSelect later.
        val tabs = (0 until 2).map { page.tabLayout.getTabAt(it)!!.customView as MutualTaskTabCustomView }
        assertEquals(listOf("必做任务", "选学清单"), tabs.map { it.str })
        // firstOrNull and the ?. chain yield null until the fragment exists with a non-empty
        // adapter, so waitFor waits for both.
        val must = waitFor { details.supportFragmentManager.fragments.filterIsInstance<MutualTaskMustListFragment>().firstOrNull()?.adapter?.takeIf { it.data.isNotEmpty() } }
        assertEquals(listOf("Read for 10 minutes"), must.data.map { it.title })
        assertTrue(page.vpMutualTask.isShown && page.tvConfirm.isShown)
        // Clicking the must-do row opens child task 601 with the from_mutual_child_task extra set
        // to true.
        must.getOnItemClickListener()!!.onItemClick(must, View(details), 0)
        val child = startedIntent(TaskDetailsActivity::class.java)
        assertTrue(child.getStringExtra("params_task_id") == "601" && child.getBooleanExtra("from_mutual_child_task", false))

        // Selecting the second tab lets its list fragment be found with the same wait pattern.
        page.tabLayout.getTabAt(1)!!.select()
        val paths = waitFor { details.supportFragmentManager.fragments.filterIsInstance<MutualTaskChooseListFragment>().firstOrNull()?.adapter?.takeIf { it.data.isNotEmpty() } }
        assertEquals(listOf("Listening path", "Course path"), paths.data.map { it.title })
        // ivSelect on the second tab is hidden before any path is chosen. Calling selectCallback
        // with index 1 must show it.
        assertEquals(View.GONE, tabs[1].findViewById<View>(ViewIds.ivSelect).visibility)
        (paths as com.solmevik.discover.adapter.MutualTaskChoiceAdapter).selectCallback!!(1)
        assertEquals(View.VISIBLE, tabs[1].findViewById<View>(ViewIds.ivSelect).visibility)
        // Confirm opens TaskMutualChoiceActivity for the same task id instead of taking the task
        // on this screen.
        page.tvConfirm.performClick()
        val asked = startedIntent(TaskMutualChoiceActivity::class.java)
        assertEquals("604", asked.getStringExtra("params_task_id"))

        // The choice page shows the task's award and its lists, a tab each; 确定 takes the task and closes.
        val choice = Robolectric.buildActivity(TaskMutualChoiceActivity::class.java, asked).setup().get()
        waitFor { choice.binding.tabLayout.takeIf { it.tabCount == 2 } }
        assertEquals(listOf("必做任务", "选学清单"), (0 until 2).map { (choice.binding.tabLayout.getTabAt(it)!!.customView as MutualTaskTabCustomView).str })
        // The award line names 8 番薯币 for finishing this task.
        assertEquals("完成任务可获得 8 番薯币", choice.binding.tvAward.text.toString())
        val mustDo = waitFor { choice.supportFragmentManager.fragments.filterIsInstance<MutualTaskMustListFragment>().firstOrNull()?.adapter?.takeIf { it.data.isNotEmpty() } }
        assertEquals(listOf("Read for 10 minutes"), mustDo.data.map { it.title })
        // The back button, pager and confirm button must each be shown and have a height.
        assertTrue(listOf(choice.binding.ibBack, choice.binding.viewPager2, choice.binding.tvConfirm).all { it.isShown && it.height > 0 })
        choice.binding.tvConfirm.performClick()
        // isFinishing turning true marks the end of the confirm. Only then is the stored task
        // checked for taken.
        waitFor { choice.takeIf { it.isFinishing } }
        assertTrue(server.read("/api/mobile/task_system/604/").contains("\"taken\":true"))
    }

    @Test
    fun theStudyListPickedForATaskIsBoundToItAndShownWhenItIsShownAgain() {
        signInThroughLoginScreen()
        pointARouterAt()
        val app = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, TaskDetailsActivity::class.java).putExtra("params_task_id", "604")
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        val page = TaskDetailsNewBinding.bind(details.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // With no study list bound yet, the label reads 选择学习清单 and the no-list tip is shown.
        waitFor { page.tvInputStudyListName.text.takeIf { it.isNotEmpty() } }
        assertEquals("选择学习清单", page.tvInputStudyListName.text.toString())
        assertTrue(page.tvInputStudyListName.isShown && page.tvNoStudyListTip.isShown)
        page.tvInputStudyListName.performClick()
        val asked = startedIntent(SelectStudyListActivity::class.java)
        val picker = Robolectric.buildActivity(SelectStudyListActivity::class.java, asked).setup().get()
        // Picking row 1 makes the picker set its result intent. receiveResult hands that intent
        // back to the details activity with RESULT_OK, as a real return would.
        picker.adapter!!.getOnItemClickListener()!!.onItemClick(picker.adapter!!, View(picker), 1)
        org.robolectric.Shadows.shadowOf(details).receiveResult(asked, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).resultIntent)
        // Row 1 is Weekend reading, so the label becomes 学习清单：Weekend reading and the tip hides.
        waitFor { page.tvInputStudyListName.text.takeIf { it == "学习清单：Weekend reading" } }
        assertEquals(View.GONE, page.tvNoStudyListTip.visibility)
        // A second activity built from the same intent must show the same list, so the binding
        // outlives the first screen instance.
        val again = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        val shown = waitFor { again.findViewById<android.widget.TextView>(ViewIds.tvInputStudyListName).text.takeIf { it.startsWith("学习清单") } }
        assertEquals("学习清单：Weekend reading", shown.toString())
    }

    /** Typing on in the study list search shows the names that still match, not the rows of before. */
    @Test
    fun theStudyListSearchShowsTheNamesThatMatchAsTheUserTypesOn() {
        // Each bean uses its name as id, source_name and source_id.
        val lists = listOf("Weekend reading", "Weekday reading", "Morning notes")
            .map { com.solmevik.discover.model.TaskBindStudyListBean(id = it, source_name = it, source_id = it) }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SelectStudyListActivity::class.java)
            .putParcelableArrayListExtra("study_list", ArrayList(lists))
        // visible() also makes the activity visible after setup.
        val picker = Robolectric.buildActivity(SelectStudyListActivity::class.java, intent).setup().visible().get()
        val search = picker.findViewById<android.widget.EditText>(ViewIds.etSearch)
        val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIds.recyclerView)
        fun shown(): List<String> {
            // Idling runs any main-looper work pending after setText before the rows are measured.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // Exact 1080 by 1920 specs give room to lay out every matching row, since only
            // laid-out children are counted.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(ViewIds.tvName).text.toString() }
        }
        // "Week" matches two names. Typing on to "Weekd" must leave only Weekday reading, not add
        // to the earlier rows.
        search.setText("Week")
        assertEquals(listOf("Weekend reading", "Weekday reading"), shown())
        search.setText("Weekd")
        assertEquals(listOf("Weekday reading"), shown())
    }
}
