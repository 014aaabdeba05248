/*
 * Drives the discover task screens under Robolectric against the server held by StandInServerRule.
 * It covers the task centre, the taken and history lists, task details, the check-in page, two
 * routed screens and the study-list picker. A route or a tap only records a started intent, which
 * each test reads back and builds into the activity itself. The open and openStudyLists helpers
 * wrap that route-then-build step. tearDown clears the stored user after each test, so the next
 * one starts without a user.
 */
package com.solmevik.discover

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.resources4.ViewIds
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.fragment.AlreadyGetTaskFragment
import com.solmevik.discover.fragment.DiscoverTaskFragment
import com.solmevik.discover.fragment.HistoryTaskFragment
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.model.TaskBindStudyListBean
import com.solmevik.discover.ui.DiscoverAlreadyGetTaskActivity
import com.solmevik.discover.ui.DiscoverHistoryTaskActivity
import com.solmevik.discover.ui.DiscoverTaskActivity
import com.solmevik.discover.ui.HotResourceActivity
import com.solmevik.discover.ui.SelectStudyListActivity
import com.solmevik.discover.ui.TaskDetailsActivity
import com.solmevik.discover.ui.TaskMutualChoiceActivity
import com.solmevik.discover.ui.TaskSignDetailActivity
import com.solmevik.discover.view.HomeDiscoverTaskView
import com.solmevik.discover.viewmodel.TaskDetailViewModel
import android.app.Activity
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import org.robolectric.annotation.Config

/** The tasks the user took ("already got") and the history list, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTaskListTest {
    /**
     * JUnit reads rules from public fields or getters, so the annotation is placed on the getter.
     * server.baseUrl() below shows that the rule exposes the running server.
     */
    @get:Rule val server = StandInServerRule()

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun alreadyGotListsTheTasksTakenAndTheHistoryTheFinishedOne() {
        // This test signs in through the login screen before opening the task centre, while the
        // history test below does not sign in at all.
        signInThroughLoginScreen()
        pointARouterAt()
        // Called with a throwaway View, as a tap on the home card would call it. The start it
        // records is read back by startedIntent on the next line.
        HomeDiscoverTaskView.onTaskClick(View(RuntimeEnvironment.getApplication()))
        val centre = Robolectric.buildActivity(DiscoverTaskActivity::class.java, startedIntent(DiscoverTaskActivity::class.java)).setup().get()
        // single() fails the test if the activity holds no DiscoverTaskFragment or more than one.
        val tasks = centre.supportFragmentManager.fragments.filterIsInstance<DiscoverTaskFragment>().single()
        // Rows 0 and 1 are taken in turn. The loop waits for the label, taps it, then waits until
        // the bound bean's status is 1, so the second tap never happens before the first is
        // confirmed.
        for (row in 0..1) { // 领取 on Read for 10 minutes and Listen to one track
            // getChildAt indexes the laid-out child views. It matches the adapter position only
            // while the list sits at its top.
            waitFor { tasks.recycler_view.getChildAt(row)?.findViewById<TextView>(ViewIds.tvTaskStatus)?.text == "领取" }
            tasks.recycler_view.getChildAt(row).findViewById<View>(ViewIds.tvTaskStatus).performClick()
            waitFor { (tasks.adapter!!.data[row] as DiscoverTaskBean).status == 1 }
        }
        // The title bar's right-hand text opens the list of taken tasks.
        centre.findViewById<CommonTitleLayout>(ViewIds.commonTitle).tv_right.performClick()
        val activity = Robolectric.buildActivity(DiscoverAlreadyGetTaskActivity::class.java, startedIntent(DiscoverAlreadyGetTaskActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AlreadyGetTaskFragment>().single()
        waitFor { fragment.adapter?.data?.isNotEmpty() == true }
        // Exactly the two tasks taken above are listed, in the order they were taken.
        assertEquals(listOf("Read for 10 minutes", "Listen to one track"), fragment.adapter!!.data.map { (it as DiscoverTaskBean).title })
        val title = activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        assertEquals("过往记录", title.tv_right.text.toString())
        title.tv_right.performClick()
        val history = Robolectric.buildActivity(DiscoverHistoryTaskActivity::class.java, startedIntent(DiscoverHistoryTaskActivity::class.java)).setup().get()
        val past = history.supportFragmentManager.fragments.filterIsInstance<HistoryTaskFragment>().single()
        waitFor { past.adapter?.data?.isNotEmpty() == true }
        // History lists only the finished task, and neither of the two just taken.
        assertEquals(listOf("Finish a course chapter"), past.adapter!!.data.map { (it as DiscoverTaskBean).title })
    }

    @Test
    fun historyListsThePastTasks() {
        // Built directly, without signing in and without a route.
        val activity = Robolectric.buildActivity(DiscoverHistoryTaskActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryTaskFragment>().single()
        waitFor { fragment.adapter?.data?.isNotEmpty() == true }

        assertEquals(listOf("Finish a course chapter"), fragment.adapter!!.data.map { (it as DiscoverTaskBean).title })
        assertEquals("过往记录", activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle).middle_text)
    }

    @Test
    fun taskCentreListsTasksAndShowsItsGuideUntilRead() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        pointARouterAt()
        val app = RuntimeEnvironment.getApplication()
        HomeDiscoverTaskView.onTaskClick(View(app))
        var started: android.content.Intent? = null
        // This waitFor takes a Boolean condition, so the also block copies the intent out of the
        // lambda into started.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(DiscoverTaskActivity::class.java, started).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DiscoverTaskFragment>().single()
        // Both the rows and the guide overlay must be present before the test goes on.
        waitFor { fragment.adapter?.data?.isNotEmpty() == true && activity.findViewById<View>(ViewIds.llGuide1) != null }
        assertTrue(fragment.adapter!!.data.map { (it as DiscoverTaskBean).title }.contains("Finish a course chapter"))
        assertEquals("已领取", activity.findViewById<CommonTitleLayout>(ViewIds.commonTitle).tv_right.text.toString())
        // A row opens the task's details (the route the task lists share) with its id.
        val adapter = fragment.adapter!!
        // The listener is called directly with position 0 instead of a real tap. It reads the bean
        // at that position from the adapter it is given.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), 0)
        var details: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { details = it } != null }
        // The id reaches the details route as a String, so the bean's id is converted for the
        // comparison.
        assertEquals((adapter.data[0] as DiscoverTaskBean).id.toString(), details!!.getStringExtra("params_task_id"))
        val page = Robolectric.buildActivity(TaskDetailsActivity::class.java, details).setup().get()
        assertTrue(page.findViewById<View>(ViewIds.llWebContainer) != null)

        // The guide's three steps; the last hides it and reports it read, so it does not come back.
        for ((next, step) in listOf(ViewIds.tvNext1 to ViewIds.llGuide2, ViewIds.tvNext2 to ViewIds.llGuide3)) {
            // Each Next button reveals the following step: tvNext1 shows llGuide2, and tvNext2
            // shows llGuide3.
            activity.findViewById<View>(next).performClick()
            assertEquals(View.VISIBLE, activity.findViewById<View>(step).visibility)
        }
        activity.findViewById<View>(ViewIds.tvNext3).performClick()
        // The parent of llGuide1 is checked because the whole guide overlay is hidden, not only
        // its first step.
        assertEquals(View.GONE, (activity.findViewById<View>(ViewIds.llGuide1).parent as View).visibility)
        // The test server's lp endpoint is read back until it reports data true, which shows that
        // the read state reached the server.
        waitFor { java.net.URL(server.baseUrl() + "/api/mobile/task_system/lp/").readText().contains("\"data\":true") }
        // The same recorded intent builds a second task centre, as a later visit would.
        val again = Robolectric.buildActivity(DiscoverTaskActivity::class.java, started).setup().get()
        val status = ViewModelProvider(again)[TaskDetailViewModel::class.java].guideReadStatus()
        // Waiting for the read status to arrive is what makes the null check below meaningful,
        // because the guide could otherwise still appear after it.
        waitFor { status.value != null }
        // Null means the guide view was never added, not merely hidden.
        assertNull(again.findViewById<View>(ViewIds.llGuide1))
    }

    /**
     * Navigates to path with extras through ARouter, waits for the recorded start and returns its
     * intent, from which the caller builds the activity. extras defaults to an empty Bundle.
     */
    private fun open(path: String, extras: Bundle = Bundle()): android.content.Intent {
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        ARouter.getInstance().build(path).with(extras).navigation()
        var started: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun theSignPageShowsTheCheckInAndClosesOnceTheTypedTextIsPostedWithItsSubmit() {
        // The check-in page reads its task from the String extra params_task_id, given here as 1.
        val started = open("/discover/TaskSignDetailActivity", Bundle().apply { putString("params_task_id", "1") })
        val page = Robolectric.buildActivity(TaskSignDetailActivity::class.java, started).setup().get()
        val content = page.findViewById<TextView>(ViewIds.tvTaskSignContent)
        // The check-in text is loaded from the server, so the page starts empty and the wait lets
        // it fill.
        waitFor { content.text.isNotEmpty() }
        assertEquals("Check in before 8 for 5 points.", content.text.toString())
        page.findViewById<EditText>(ViewIds.etTaskSign).setText("Up at 7")
        val submit = page.findViewById<TextView>(ViewIds.tvSubmit)
        assertEquals("提交", submit.text.toString())
        // The typed text is posted with the submit, and the page finishing is the only sign of
        // success checked here.
        submit.performClick()
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun theMutualChoiceAndHotResourceRoutesOpenTheirScreens() {
        // Each route is paired with the activity class it must resolve to.
        for ((path, screen) in listOf("/discover/TaskMutualDetailActivity" to TaskMutualChoiceActivity::class.java,
                "/discover/HotResourceActivity" to HotResourceActivity::class.java)) {
            val started = open(path)
            assertEquals(screen.name, started.component!!.className)
            // setup() here only checks that each screen can be built and resumed from its routed
            // intent.
            Robolectric.buildActivity(screen, started).setup()
        }
    }

    /**
     * Sends three study lists as a parcelable list and name as the initial filter text. name may
     * be null, meaning no filter.
     */
    private fun openStudyLists(name: String?): SelectStudyListActivity {
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        // Two names start with Math, so a filter can be seen keeping more than one row.
        val lists = arrayListOf(TaskBindStudyListBean(source_name = "Math basics", source_id = "11"),
            TaskBindStudyListBean(source_name = "History", source_id = "12"),
            TaskBindStudyListBean(source_name = "Math more", source_id = "13"))
        ARouter.getInstance().build("/discover/SelectStudyListActivity")
            .withParcelableArrayList("study_list", lists).withString("study_list_name", name).navigation()
        var started: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(SelectStudyListActivity::class.java, started).setup().get()
    }

    @Test
    fun studyListPickerFiltersByNameAndReturnsThePickedList() {
        val activity = openStudyLists("Math")
        val adapter = activity.adapter!!
        // With the initial name Math, only the two Math lists are shown, in their given order.
        assertEquals(listOf("Math basics", "Math more"), adapter.data.map { it.source_name })
        val search = activity.findViewById<EditText>(ViewIds.etSearch)
        // Changing the search text refilters at once: Hist keeps only History.
        search.setText("Hist")
        assertEquals(listOf("History"), adapter.data.map { it.source_name })
        search.setText("")
        // Clearing the search text shows all three lists again.
        assertEquals(3, adapter.data.size)

        // Position 0 is Math basics once the filter is cleared, so its id 11 and its name come
        // back as the result.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("11", shadowOf(activity).resultIntent.getStringExtra("study_list_id"))
        assertEquals("Math basics", shadowOf(activity).resultIntent.getStringExtra("study_list_name"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun studyListPickerOkGivesTheIdOnlyForAnExactName() {
        val exact = openStudyLists(null)
        // The spaces around History are ignored, so the name matches exactly and the result
        // carries id 12.
        exact.findViewById<EditText>(ViewIds.etSearch).setText(" History ")
        exact.findViewById<View>(ViewIds.tvOk).performClick()
        assertEquals("12", shadowOf(exact).resultIntent.getStringExtra("study_list_id"))
        assertEquals("History", shadowOf(exact).resultIntent.getStringExtra("study_list_name"))

        val typed = openStudyLists(null)
        typed.findViewById<EditText>(ViewIds.etSearch).setText("Hist")
        typed.findViewById<View>(ViewIds.tvOk).performClick()
        // Hist matches no name exactly, so the result has no id and passes back only the typed
        // text.
        assertFalse(shadowOf(typed).resultIntent.hasExtra("study_list_id"))
        assertEquals("Hist", shadowOf(typed).resultIntent.getStringExtra("study_list_name"))
        assertTrue(typed.isFinishing)
    }
}
