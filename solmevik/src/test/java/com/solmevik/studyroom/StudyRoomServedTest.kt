/*
 * Runs the study room's screens under Robolectric against the rule's local server, with a user
 * signed in through the login screen before each test and cleared after. Each test builds an
 * activity or fragment and polls the main looper with waitForValue until served data or a view
 * appears. It then checks titles and counts, or that tapping an entry starts the expected screen
 * with the expected extras. Compose parts are found through composeRoot, read with texts and
 * tapped with click. Both medal-page tests go through medalKind, which opens StudyGainActivity and
 * returns one medal kind's laid-out row.
 */
package com.solmevik.studyroom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.content.Intent
import android.widget.TextView
import com.solmevik.commonbusiness.utils.share.ShareScoreUtil
import com.solmevik.pelrerel.ui.PelreRelActivity
import com.solmevik.studyroom.ui.activity.StudyGainActivity
import com.solmevik.studyroom.ui.adapter.MedalTypeAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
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

    /**
     * The user kept by signIn is app-wide, so it is cleared here to keep it from reaching the next
     * test.
     */
    @After
    fun signOut() = UserManager.clearUserInfo()

    /** The tab's speech bubble shows the day's golden saying. */
    @Test
    fun theTabShowsTheGoldenSaying() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = StudyRoomFragment2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // takeIf yields null until the message equals the served saying, so waitForValue keeps
        // idling; after ten seconds it fails with "not shown in time".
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
        // Waits for the finished courses, so the medal tab is tapped only after the first page has
        // filled.
        waitForValue { archive.supportFragmentManager.fragments.filterIsInstance<StudyCompleteCourseFragment>().firstOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() } }
        // the user reads the finished courses a while
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        archive.findViewById<View>(R.id.tvMedal).performClick()
        // frames at a phone's pace, so that the medals come while the page is still being reached
        val looper = shadowOf(Looper.getMainLooper())
        // The loop is bounded by ten seconds of real time; if nothing is found, medals stays null
        // and the assert below fails.
        val end = System.currentTimeMillis() + 10_000
        var medals: RecyclerView? = null
        while (medals == null && System.currentTimeMillis() < end) {
            // Runs one queued task at a time while any is due. When the looper is idle, it pauses
            // 5 ms of real time and then moves the clock 16 ms, about one frame at 60 frames a
            // second.
            if (!looper.isIdle) looper.runOneTask() else { Thread.sleep(5); looper.idleFor(Duration.ofMillis(16)) }
            // A childCount above 0 means rows have been laid out, not only that the adapter holds
            // data.
            medals = archive.supportFragmentManager.fragments.filterIsInstance<MedalFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyvlerView)?.takeIf { it.childCount > 0 }
        }
        // isShown checks that the list and all its ancestors are visible; a first row with a
        // positive height shows it was measured.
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
        // The taps below navigate through ARouter, which otherwise keeps an earlier test's
        // application.
        pointARouterAt()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        // Index 2 in fragments matches the selected tab. The wait also needs loading finished and
        // showStudyAnalysis on before any entry is tapped.
        val room = waitForValue { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value && it.showStudyAnalysis.value } }
        // composeRoot returns null until a Compose root is attached under the fragment's view,
        // which keeps the wait polling.
        val root = waitForValue { composeRoot(room.requireView()) }
        click(root, "我的书摘")
        assertEquals("/ziyuan/cardlist", startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
        click(root, "总积分")
        startedIntent(ScoreDetailActivity::class.java)
        click(root, "调整目标")
        startedIntent(AdjustTargetActivity::class.java)
    }

    /** The card's 学习力 strip names the served stages; its 区块链存证 row, there as the user's data is on the chain, opens the certificate detail. */
    @Test
    fun theCardNamesTheStagesAndItsChainRowOpensTheCertificate() {
        pointARouterAt()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(2)
        val room = waitForValue { (home.fragments[2] as? StudyRoomFragment2)?.takeIf { !it.isLoading.value } }
        val root = waitForValue { composeRoot(room.requireView()) }
        // the strip's row fills its stages as the screen draws a frame (Robolectric draws none by itself)
        waitForValue { room.requireView().draw(Canvas(Bitmap.createBitmap(360, 760, Bitmap.Config.ARGB_8888)))
            texts(root.semanticsOwner.rootSemanticsNode).takeIf { it.containsAll(listOf("入门", "进阶", "精通")) } }
        click(root, "学习数据已通过区块链信息存证")
        // The expected path ends with the signed-in user's token, so it matches only while
        // signIn's user is kept.
        assertEquals("/chengguoupload/CertificateDetail?type=1&xxzzh=" + UserManager.getToken(), startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
    }

    /** Two shares win the first share medal: 勋章 counts it under 分享勋章 and shows it. */
    @Test
    fun theSecondShareWinsTheShareMedalThatTheMedalsPageShows() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With the choreographer paused, frames come only when the looper's clock is advanced, so
        // idling cannot run frames without end.
        ShadowChoreographer.setPaused(true) // frames only as the clock moves: the medal pop-up's light turns endlessly
        repeat(2) { ShareScoreUtil.addShareScore(host, "wechat") }
        // Reads the server's medal answer directly and waits until it records one share medal
        // before the medals page is opened.
        waitForValue { server.read("/medal_new/").takeIf { "\"share_medal_count\":1" in it } }
        val share = medalKind("分享勋章")
        assertEquals("（1）", share.findViewById<TextView>(R.id.tv_count_medal).text.toString())
        // getChildAt(0) is null until the row's inner list has laid out its first medal.
        val medal = waitForValue { share.findViewById<RecyclerView>(R.id.rcv_public_recycler).getChildAt(0) }
        assertEquals("Shared 2 Times", medal.findViewById<TextView>(R.id.tv_medal_layout).text.toString())
        assertTrue(medal.findViewById<View>(R.id.tv_medal_layout).isShown)
    }

    /** A knowledge-map medal's pop-up has 去看看, which opens the medal's knowledge point. */
    @Test
    fun aKnowledgeMapMedalsLookOpensItsKnowledgePoint() {
        pointARouterAt()
        val kind = medalKind("知识图谱勋章")
        waitForValue { kind.findViewById<RecyclerView>(R.id.rcv_public_recycler).getChildAt(0) }.findViewById<View>(R.id.iv_medal_layout).performClick()
        val look = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvLookMicroKnowShareBig)
        assertEquals(View.VISIBLE, look.visibility)
        look.performClick()
        assertEquals("41", startedIntent(PelreRelActivity::class.java).getStringExtra("params_resource_id"))
    }

    /** 勋章 as the my tab's medal count opens it, and its row of one kind of medals, laid out. */
    private fun medalKind(title: String): View {
        val gains = Robolectric.buildActivity(StudyGainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StudyGainActivity::class.java).putExtra("tab", "2")).setup().get()
        val kinds = waitForValue { gains.supportFragmentManager.fragments.filterIsInstance<MedalFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyvlerView) }
        // indexOfFirst gives -1 while the kind is missing, so takeIf keeps polling until the
        // served list holds it.
        val at = waitForValue { (kinds.adapter as MedalTypeAdapter).data.indexOfFirst { it.title == title }.takeIf { it >= 0 } }
        kinds.scrollToPosition(at)
        // A holder whose view has no height yet is not returned, so polling goes on until the row
        // is laid out.
        return waitForValue { kinds.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { it.height > 0 } }
    }

    /**
     * Taps the first node, depth-first, that shows the label and has OnClick, by invoking its
     * action directly rather than by a touch. The !! fails if the action carries no lambda.
     */
    private fun click(root: ViewRootForTest, label: String) =
        waitForValue { find(root.semanticsOwner.rootSemanticsNode, label) }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Searches child views depth-first and returns the first one that implements ViewRootForTest.
     * It returns null when there is none, which waitForValue treats as not yet.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * A node matches only if one of its Text entries equals the label exactly and it has OnClick.
     * Otherwise its children are searched in order, and the first match wins.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }
}
