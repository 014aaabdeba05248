package com.solmevik.studyroom

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.home.ui.todaystudy.adjusttarget.AdjustTargetActivity
import com.solmevik.youxihua.YouXiHuaActivity
import com.solmevik.studyroom.model.ScoreDetail
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.studyroom.ui.activity.revamp.StudyArchiveRevampActivity2
import com.solmevik.studyroom.ui.fragment.myhonor.MedalFragment
import com.solmevik.studyroom.ui.fragment.record.StudyCompleteCourseFragment
import com.solmevik.studyroom.ui.fragment.score.ScoreDetailFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The study room's served pieces for a user signed in through the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StudyRoomServedTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    @Before
    fun signIn() = signInThroughLoginScreen()

    @After
    fun signOut() = UserManager.clearUserInfo()

    /** The tab's speech bubble shows the day's golden saying. */
    @Test
    fun theTabShowsTheGoldenSaying() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = StudyRoomFragment2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitForValue { tab.message.value.takeIf { it == "A little learning every day adds up." } }
    }

    /** The archive's first page (已完成) lists the finished course. */
    @Test
    fun theArchiveListsTheFinishedCourse() {
        val archive = Robolectric.buildActivity(StudyArchiveRevampActivity2::class.java).setup().get()
        val done = waitForValue { archive.supportFragmentManager.fragments.filterIsInstance<StudyCompleteCourseFragment>().firstOrNull() }
        val courses = waitForValue { done.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Basics of Home Gardening"), courses.map { (it as CourseBean).title })
    }

    /** 勋章, tapped once from the finished courses, lists the medal kinds. */
    @Test
    fun theArchivesMedalTabFillsOnItsFirstTap() {
        val archive = Robolectric.buildActivity(StudyArchiveRevampActivity2::class.java).setup().get()
        waitForValue { archive.supportFragmentManager.fragments.filterIsInstance<StudyCompleteCourseFragment>().firstOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() } }
        // the user reads the finished courses a while
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        archive.findViewById<View>(R.id.tvMedal).performClick()
        // frames at a phone's pace, so that the medals come while the page is still being reached
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        var medals: RecyclerView? = null
        while (medals == null && System.currentTimeMillis() < end) {
            if (!looper.isIdle) looper.runOneTask() else { Thread.sleep(5); looper.idleFor(Duration.ofMillis(16)) }
            medals = archive.supportFragmentManager.fragments.filterIsInstance<MedalFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyvlerView)?.takeIf { it.childCount > 0 }
        }
        assertTrue("no medal shown", medals != null && medals.isShown && medals.getChildAt(0).height > 0)
    }

    /** The score detail (the data board's link) lists the score records under its title. */
    @Test
    fun theScoreDetailListsTheScores() {
        val page = Robolectric.buildActivity(ScoreDetailActivity::class.java).setup().get()
        val list = page.supportFragmentManager.findFragmentById(R.id.fragmentScoreDetail) as ScoreDetailFragment
        val rows = waitForValue { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Daily check-in", "Finished a chapter"), rows.map { (it as ScoreDetail).source })
        assertTrue(list.requireView().height > 0 && list.requireView().visibility == View.VISIBLE)
    }

    /** 我的书摘 opens the resource cards, 总积分 the score detail, 调整目标 the target adjustment. */
    @Test
    fun theTabsExcerptScoreAndTargetEntriesOpenTheirScreens() {
        pointARouterAt()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        val room = waitForValue { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value && it.showStudyAnalysis.value } }
        val root = waitForValue { composeRoot(room.requireView()) }
        click(root, "我的书摘")
        assertEquals("/ziyuan/cardlist", startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
        click(root, "总积分")
        startedIntent(ScoreDetailActivity::class.java)
        click(root, "调整目标")
        startedIntent(AdjustTargetActivity::class.java)
    }

    private fun click(root: ViewRootForTest, label: String) =
        waitForValue { find(root.semanticsOwner.rootSemanticsNode, label) }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }
}
