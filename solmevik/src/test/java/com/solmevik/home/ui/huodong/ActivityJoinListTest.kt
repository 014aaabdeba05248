/*
 * Checks the joined-activities screen from end to end. A task is first taken by posting to the
 * server that StandInServerRule runs. ARouter then opens ActivityJoinList from home, and the test
 * walks the screen's three outer tabs and the study-project page's inner tabs, reading each page's
 * rows. rows() returns a page's data only once that fragment is resumed, so a page that is
 * attached but not current yields null and waitFor keeps polling.
 */
package com.solmevik.home.ui.huodong

import androidx.fragment.app.Fragment
import app.binding.FragmentActivityJoinListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.home.model.todaystudy.ActivityCrowdBean
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.huodong.revamp.ActivityJoinList
import com.solmevik.home.ui.huodong.revamp.ActivityJoinTabCrowdInnovationFragment
import com.solmevik.home.ui.huodong.revamp.ActivityJoinTabLorroVioFragment
import com.solmevik.home.ui.huodong.revamp.LearningTaskFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** The user's joined activities (route /home/ActivityJoinList, the activity page's grid menu) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityJoinListTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Runs before each test, ahead of the ARouter navigation below.
        pointARouterAt()
    }

    @Test
    fun routeOpensTheJoinListWhoseTabsListTheJoinedRows() {
        // The user took task 601, which runs (待完成); finished 603 is not among them.
        (java.net.URL(server.baseUrl() + "/api/mobile/task_system/").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"task_id\": \"601\"}".toByteArray()) }
            // Reading the response is what sends the request and waits for its answer before the
            // test goes on.
            inputStream.use { it.readBytes() }
        }
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        ARouter.getInstance().build("/home/ActivityJoinList").navigation(home)
        // ARouter starts the screen from its own thread's post to the main looper.
        val intent = waitFor { shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(ActivityJoinList::class.java.name, intent.component!!.className)
        // The caught intent is reused, so the screen gets whatever extras the route put on it.
        val list = Robolectric.buildActivity(ActivityJoinList::class.java, intent).setup().get()
        // The screen's own tab bar comes before its pages' bars in the view tree.
        val tabs = list.findViewById<TabLayout>(com.solmevik.R.id.tabLayout)
        // The three outer tabs are study projects, tasks and joined activities.
        assertEquals(3, tabs.tabCount)
        // The joined study projects: 702 runs (待完成), 701 is completed (已完成), 704 ended unfinished (已失败); then the claimed tasks, then the joined activities.
        val plans = waitFor { rows<ActivityJoinTabLorroVioFragment>(list)?.takeIf { it.isNotEmpty() } }
        // The first inner tab shows only the running project.
        assertEquals(listOf("702"), plans.map { (it as LorroVio)._resourceId })
        val joined = list.supportFragmentManager.fragments.filterIsInstance<ActivityJoinTabLorroVioFragment>().single()
        FragmentActivityJoinListBinding.bind(joined.requireView()).tabLayout.getTabAt(1)!!.select()
        // Equality is awaited, not just data, so the previous tab's rows cannot satisfy the check.
        waitFor { rows<ActivityJoinTabLorroVioFragment>(list)?.map { (it as LorroVio)._resourceId }?.takeIf { it == listOf("701") } }
        FragmentActivityJoinListBinding.bind(joined.requireView()).tabLayout.getTabAt(2)!!.select()
        waitFor { rows<ActivityJoinTabLorroVioFragment>(list)?.map { (it as LorroVio)._resourceId }?.takeIf { it == listOf("704") } }
        // Outer tab 1 brings up LearningTaskFragment, whose rows rows() reads once it is resumed.
        tabs.getTabAt(1)!!.select()
        val tasks = waitFor { rows<LearningTaskFragment>(list)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Read for 10 minutes"), tasks.map { (it as DiscoverTaskBean).title })
        tabs.getTabAt(2)!!.select()
        val crowd = waitFor { rows<ActivityJoinTabCrowdInnovationFragment>(list)?.takeIf { it.isNotEmpty() } }
        // Expects exactly three rows, each an ActivityCrowdBean.
        assertTrue(crowd.size == 3 && crowd.all { it is ActivityCrowdBean })
    }

    /**
     * Only the top-level fragments of the screen are searched, taking the first of type T. Its
     * list adapter is cast to BaseQuickAdapter to read its data.
     */
    private inline fun <reified T : Fragment> rows(list: ActivityJoinList): List<Any?>? =
        list.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed }?.view?.let {
            (FragmentActivityJoinListBinding.bind(it).recyclerView.adapter as BaseQuickAdapter<*, *>).data
        }
}
