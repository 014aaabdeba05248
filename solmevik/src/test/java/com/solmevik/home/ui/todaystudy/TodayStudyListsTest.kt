/*
 * Drives the home's study room tab (index 2) against the server rule. Each test signs in, either
 * by token or through the login screen, waits for StudyRoomFragment2 to stop loading, and then
 * reads the child fragments' adapters behind 最近在学 and 我的订阅. The Compose tabs are tapped through
 * semantics: composeRoot finds the ViewRootForTest in the view tree, and find walks its semantics
 * nodes for a clickable one with the given text. drawn renders the room into a bitmap so the
 * RecyclerViews get a layout pass, and row lookups repeat it inside waitFor. Started screens are
 * read back with startedIntent, and stop clears the user after each test.
 */
package com.solmevik.home.ui.todaystudy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.resource2.ResourceIds
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.course.ui.activity.CourseDetailActivity
import com.solmevik.home.model.todaystudy.CourseStatus
import com.solmevik.home.model.todaystudy.HotResource
import com.solmevik.home.model.todaystudy.StudyplanStatus
import com.solmevik.home.model.todaystudy.TodaySuscribe
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.home.ui.todaystudy.must.TodayStudyMustFragment
import com.solmevik.home.ui.todaystudy.special.TodayStudySpecialFragment
import com.solmevik.home.ui.todaystudy.complete.TodayStudyCompleteFragment
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.home.model.todaystudy.TaskStatus
import com.solmevik.discover.ui.TaskDetailsActivity
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.lorrovio.ui.LorroVioActivity
import com.solmevik.webview.business.RecommendResourceWebViewActivityOld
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.annotation.Config

/** The study room tab's today study: 最近在学 and 我的订阅 list what the server serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TodayStudyListsTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun stop() {
        // Clears the user each test set up, whether by token or by the login screen.
        UserManager.clearUserInfo()
    }

    @Test
    fun recentStudyAndSubscriptionsListTheServedResources() {
        UserManager.setToken("token-1")
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // Tab 2 is the study room. fragments[2] may not exist yet, so the safe cast inside waitFor
        // waits for it.
        home.selectTab(2)
        // Polls until the fragment exists and its isLoading state is false; the lists below are
        // read only after that.
        val room = waitFor { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
        // The must fragment's root view is cast to the RecyclerView, so polling continues until
        // that view is created.
        val must = waitFor { room.childFragmentManager.fragments.filterIsInstance<TodayStudyMustFragment>().firstOrNull()?.view as? RecyclerView }
        val rows = waitFor { (must.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        // single() also requires exactly one course row and exactly one plan row.
        assertEquals("Reading Skills for Beginners", rows.filterIsInstance<CourseStatus>().single().title)
        assertEquals("Read Together: Clear Writing", rows.filterIsInstance<StudyplanStatus>().single().plan_name)
        // Compose measures the list again when the screen draws its next frame (Robolectric draws none by itself).
        drawn(room)
        // Row 0 must have a nonzero height, which it gets only after the drawn pass above.
        assertTrue(waitFor { must.getChildAt(0) }.height > 0)

        // The Compose root view implements ViewRootForTest, which gives access to the semantics
        // tree without a Compose test rule.
        val root = waitFor { composeRoot(room.requireView()) }
        // The tab is clicked through its OnClick semantics action, so no touch coordinates are
        // needed.
        waitFor { find(root.semanticsOwner.rootSemanticsNode, "我的订阅") }.config[SemanticsActions.OnClick].action!!.invoke()
        // Only a non-empty adapter list counts, so the special fragment's first empty state is
        // skipped.
        val special = waitFor { room.childFragmentManager.fragments.filterIsInstance<TodayStudySpecialFragment>().firstOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() } }
        // Each column subscribed at the start (Recommended and Books) with its items
        assertEquals(listOf("Ten minutes of reading a day", "A Short Guide to Clear Writing", "A Short Guide to Clear Writing", "The Night Sky for Everyone", "Cooking with Five Ingredients"), special.map { (it as TodaySuscribe).title })
        assertEquals(listOf("Recommended", "Recommended", "Books", "Books", "Books"), special.map { (it as TodaySuscribe).colum_name })
    }

    /**
     * Depth-first search of the view tree for the first ViewRootForTest. It returns null while the
     * Compose view is not in the tree, which keeps waitFor polling.
     */
    private fun composeRoot(view: android.view.View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Matches a node whose Text semantics hold exactly this label and that has OnClick; otherwise
     * it searches the children depth-first. A label without a click action is passed over.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun aCourseRowsToStudyOpensTheCourseAndThePeriodicalRowTellsTheDayLastStudied() {
        pointARouterAt()
        // Signs in through the login screen before the home is built, so the room loads as that
        // user.
        signInThroughLoginScreen()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        val room = waitFor { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
        val must = waitFor { room.childFragmentManager.fragments.filterIsInstance<TodayStudyMustFragment>().firstOrNull()?.view as? RecyclerView }
        // Drawn at each look: the list is measured again on a frame after its rows have come.
        fun row(name: String) = waitFor { drawn(room)
            (0 until must.childCount).map { must.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(ResourceIds.tvName)?.text == name && it.height > 0 } }
        // The periodical was last studied on 2025-12-13 (the stand-in gives the time in seconds).
        assertTrue(row("刊物").findViewById<TextView>(ResourceIds.tvTime).text.startsWith("上次2025.12.1"))
        // tvTostudy is the course row's 去学习 button; its click is expected to start
        // CourseDetailActivity.
        row("课程").findViewById<TextView>(ResourceIds.tvTostudy).performClick()
        // The course id must arrive as the params_course_id string extra.
        assertEquals("101", startedIntent(CourseDetailActivity::class.java).getStringExtra("params_course_id"))
    }

    /** 我的订阅 › 已完成 lists the tasks finished, marked done; a row opens its task. */
    @Test
    fun theFinishedListShowsTodaysFinishedTaskAndOpensIt() {
        pointARouterAt()
        UserManager.setToken("token-1")
        // Task 604 is finished now too (its early check-in).
        (java.net.URL(server.baseUrl() + "/api/mobile/task_system/finish/early_checkin/").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"task_id\": \"604\"}".toByteArray()) }
            // Reading the response waits for the request to complete before the test goes on.
            inputStream.use { it.readBytes() }
        }
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        val room = waitFor { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
        drawn(room)
        val root = waitFor { composeRoot(room.requireView()) }
        waitFor { find(root.semanticsOwner.rootSemanticsNode, "我的订阅") }.config[SemanticsActions.OnClick].action!!.invoke()
        // Looked up again in the same semantics tree after 我的订阅 was tapped.
        waitFor { find(root.semanticsOwner.rootSemanticsNode, "已完成") }.config[SemanticsActions.OnClick].action!!.invoke()
        val done = waitFor { room.childFragmentManager.fragments.filterIsInstance<TodayStudyCompleteFragment>().firstOrNull()?.takeIf { it.adapter?.data?.isNotEmpty() == true } }
        assertEquals(listOf("Finish a course chapter", "Choose a study path"), done.adapter!!.data.map { (it as TodayTask).title })
        val row = waitFor { drawn(room)
            // Position 1 is the second finished task. A height above 0 shows it has been laid out
            // and can take a click.
            done.recycler_view.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.height > 0 } }
        assertEquals("已完成", row.findViewById<TextView>(ResourceIds.tvState).text.toString())
        row.performClick()
        // The row's click starts TaskDetailsActivity with that row's task id as params_task_id.
        assertEquals("603", startedIntent(TaskDetailsActivity::class.java).getStringExtra("params_task_id"))
    }

    /** Draws the study room at 360x760, which lays out its lists as a frame would. */
    private fun drawn(room: StudyRoomFragment2) = room.requireView().draw(Canvas(Bitmap.createBitmap(360, 760, Bitmap.Config.ARGB_8888)))

    /** The home screen's study room tab, with a token kept, once it has loaded. */
    private fun studyRoom(): StudyRoomFragment2 {
        // Routes and a token are set before the home is built, and the room is returned only after
        // loading ends.
        pointARouterAt()
        UserManager.setToken("token-1")
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        return waitFor { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
    }

    /** An opened 专题 row is kept done: 已完成 lists it, and 专题 shown again lists it no more. */
    @Test
    fun anOpenedSpecialRowIsListedFinishedAndNoMoreUnderTheSpecials() {
        val room = studyRoom()
        val root = waitFor { composeRoot(room.requireView()) }
        // Waits for a clickable node with the label, then invokes its OnClick action.
        fun tab(label: String) = waitFor { find(root.semanticsOwner.rootSemanticsNode, label) }.config[SemanticsActions.OnClick].action!!.invoke()
        // other skips a fragment seen before, so after a tab switch a new instance of the same
        // type is awaited; lastOrNull takes the most recently added one.
        fun <F : BaseUserLogListenFragment<*, *>> shown(kind: Class<F>, other: F? = null) = waitFor {
            room.childFragmentManager.fragments.filterIsInstance(kind).lastOrNull()?.takeIf { it !== other && it.adapter?.data?.isNotEmpty() == true } }
        tab("我的订阅")
        val special = shown(TodayStudySpecialFragment::class.java)
        // the Recommended special's book, which the Books special lists too; drawn at each look: the list's next
        // page (none), asked for as a draw binds its footer, comes later and its rows wait for a new layout
        waitFor { drawn(room)
            special.recycler_view.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        tab("已完成")
        // The opened book is listed after the task that was already finished.
        assertEquals(listOf("Finish a course chapter", "A Short Guide to Clear Writing"),
            shown(TodayStudyCompleteFragment::class.java).adapter!!.data.map { (it as TodayTask).title })
        tab("专题")
        // The book is gone from 专题, including its second listing under Books, which leaves three
        // of the earlier five rows.
        assertEquals(listOf("Ten minutes of reading a day", "The Night Sky for Everyone", "Cooking with Five Ingredients"),
            shown(TodayStudySpecialFragment::class.java, special).adapter!!.data.map { (it as TodaySuscribe).title })
    }

    /** 最近在学's task and plan rows, which have no 去学习, open on a tap: the task its detail, the plan its page. */
    @Test
    fun theTaskAndPlanRowsOpenOnATap() {
        val room = studyRoom()
        val must = waitFor { room.childFragmentManager.fragments.filterIsInstance<TodayStudyMustFragment>().firstOrNull()?.view as? RecyclerView }
        val rows = waitFor { (must.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        fun tap(kind: Class<*>) = waitFor { drawn(room)
            // Finds the adapter position of the first row of the given type and draws at each poll
            // until that holder exists, then clicks its item view.
            must.findViewHolderForAdapterPosition(rows.indexOfFirst { kind.isInstance(it) })?.itemView }.performClick()
        tap(TaskStatus::class.java)
        assertEquals("601", startedIntent(TaskDetailsActivity::class.java).getStringExtra("params_task_id"))
        tap(StudyplanStatus::class.java)
        // The call alone is the check: it must find a started LorroVioActivity.
        startedIntent(LorroVioActivity::class.java)
    }

    /** 最近在学's hot row opens its article at the article's own address. */
    @Test
    fun aHotRowOpensItsArticle() {
        pointARouterAt()
        signInThroughLoginScreen()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        val room = waitFor { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
        val must = waitFor { room.childFragmentManager.fragments.filterIsInstance<TodayStudyMustFragment>().firstOrNull()?.view as? RecyclerView }
        val rows = waitFor { (must.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        // The article page plays the article's reading, which the server serves beside it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-401.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        waitFor { drawn(room)
            must.findViewHolderForAdapterPosition(rows.indexOfFirst { it is HotResource })?.itemView }.performClick()
        // Builds the article activity from the intent that the hot row's click started.
        val page = Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, startedIntent(RecommendResourceWebViewActivityOld::class.java)).setup()
        // The WebView's last load must be the article's own html under the server's baseUrl.
        assertEquals(server.baseUrl() + "/static/article-401.html", shadowOf(page.get().wrapper.getWebView() as android.webkit.WebView).lastLoadedUrl)
        // Destroys the page once the check is done, so its activity does not stay alive after the
        // test.
        page.destroy()
    }
}
