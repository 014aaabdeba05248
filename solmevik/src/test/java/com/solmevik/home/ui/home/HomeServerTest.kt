/*
 * Runs HomeActivity2 against the server rule and checks the discover list on tab 0, the
 * StudyRoomFragment2 state on tab 2 and that page's daily-read entry. Each test uses waitFor until
 * server answers have reached views or state, then asserts. stop clears UserManager after every
 * test, because one test sets a token. composeRoot and find reach into the Compose UI: composeRoot
 * finds the ViewRootForTest in the view tree, and find searches its semantics tree for a clickable
 * node with a given text. The test then invokes that node's OnClick action with no touch events.
 */
package com.solmevik.home.ui.home

import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.solmevik.R
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.home.ui.todaystudy.must.TodayStudyMustFragment
import com.solmevik.my.ui.activity.DailyReadingNewActivity
import com.solmevik.testing.StandInServerRule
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
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** The home screen against the server stand-in (stubs/server) as the app's API host. */
@RunWith(RobolectricTestRunner::class)
class HomeServerTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun stop() {
        UserManager.clearUserInfo()
    }

    @Test
    fun discoverTabListsTheSectionsTheServerServes() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val list = waitFor {
            // Waits for a RecyclerView with id rvListView whose adapter has items; a missing list
            // or adapter counts as 0 items.
            home.findViewById<RecyclerView>(R.id.rvListView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // Spec 0 means UNSPECIFIED with size 0; the layout that follows gives the list a fixed
        // 1080 by 1920 box, so its rows become children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // The list of shown texts is the failure message, so a failure prints which rows were laid
        // out.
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
        // Compared by name and order: exactly the three entries 电子书, 任务 and 课程.
        assertTrue(page.navigateToStudyPlan.map { it.name } == listOf("电子书", "任务", "课程"))
        // The today-study page must be among the child fragments once loading has ended and
        // showStudyAnalysis is true.
        assertTrue(page.childFragmentManager.fragments.any { it is TodayStudyMustFragment })
    }

    @Test
    fun studyRoomDailyReadEntryOpensTheDaysReading() {
        // The entry's route asks for a signed-in user.
        UserManager.setToken("token-1")
        // Called after the token is set and before the activity is built.
        pointARouterAt()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        // This test waits only for loading to end, not for showStudyAnalysis.
        val page = waitFor { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
        // The Compose text semantics must equal this string exactly.
        val label = page.getString(R.string.my_daliy_read)
        // The page's Compose content can attach after the view exists, so the search repeats until
        // a ViewRootForTest appears.
        val root = waitFor { composeRoot(page.requireView()) }
        val entry = waitFor { find(root.semanticsOwner.rootSemanticsNode, label) }
        // Invokes the node's OnClick semantics action directly; the !! fails the test if the
        // action has no lambda.
        entry.config[SemanticsActions.OnClick].action!!.invoke()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity stays null until the route starts an activity.
        val intent = waitFor { app.nextStartedActivity }
        assertEquals(DailyReadingNewActivity::class.java.name, intent.component!!.className)
        // The screen shows the picture of today's reading that the stand-in serves.
        val read = Robolectric.buildActivity(DailyReadingNewActivity::class.java, intent).setup().get()
        // Glide keeps its request on the view's tag under glide_custom_view_target_tag. The wait
        // ends once that tag's string form contains "/static/daily-".
        val request = waitFor {
            read.binding.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
                ?.takeIf { "/static/daily-" in it.toString() }
        }
        // tvMonthDay must end with 日; the request's text serves as the failure message.
        assertTrue(request.toString(), read.binding.tvMonthDay.text.endsWith("日"))
    }

    /**
     * Depth-first over the view tree: returns the first ViewRootForTest, checking the view itself
     * before its children, or null.
     */
    private fun composeRoot(view: android.view.View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A node matches only if one of its Text values equals text exactly and it carries OnClick.
     * Otherwise its children are searched depth-first, so the first clickable match in tree order
     * wins, and a non-clickable node with the label is passed over.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }
}
