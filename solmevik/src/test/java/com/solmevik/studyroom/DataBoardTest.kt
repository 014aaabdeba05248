/*
 * Checks, under Robolectric, that tapping the data board icon in the study room tab routes to the
 * board screen, and that the board shows the figures the rule's server returns. start signs in
 * with a token and stop signs out. waitFor pumps the main looper until a condition holds.
 * nextStarted uses it to pick up the screen launch that ARouter makes off the main thread. The
 * test walks the Compose semantics tree with nodes to find the label and its icon, then drives the
 * board's views through its binding.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.user.UserManager
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.studyroom.ui.activity.DataBoardActivity
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.testing.StandInServerRule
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
import java.time.Duration
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch

/** The study room tab's data board icon (数据看板) and the board it opens. */
@RunWith(RobolectricTestRunner::class)
class DataBoardTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        pointARouterAt()
        // The board is behind the login interceptor.
        UserManager.setToken("token-1")
    }

    @After
    fun stop() {
        UserManager.setToken(null)
    }

    /**
     * Polls done for up to 10 000 ms of wall time. Each round advances the main looper by 20 ms of
     * scheduled time, then sleeps 10 ms so background threads can post their results. On timeout
     * it returns without failing, and the caller's next assertion fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun nextStarted(): Intent {
        // ARouter runs the interceptors on its own thread before it starts the screen.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        // Throws a null-pointer exception if no launch arrived within waitFor's ten seconds.
        return started!!
    }

    /**
     * Flattens the tree in pre-order, each node before its descendants, so first finds the topmost
     * match.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theTabsDataBoardIconOpensTheBoardWithTheServersFigures() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tab = StudyRoomFragment2()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps the label's Text and the icon's click on separate nodes, which
        // the sibling lookup below relies on.
        val root = ((tab.view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Only the icon above the label takes the tap.
        val label = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "数据看板" } == true }
        val row = label.parent!!.children
        // Invokes the click action of the sibling just before the label in its parent's child
        // list, without any touch event.
        row[row.indexOfFirst { it.id == label.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
        val started = nextStarted()
        // The host is destroyed before the board is built, so only one screen is live.
        host.destroy()
        assertEquals(DataBoardActivity::class.java.name, started.component!!.className)

        val board = Robolectric.buildActivity(DataBoardActivity::class.java, started).setup().get()
        val figures = app.studyroom.binding.DataBoardBinding.bind(board.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The total stays empty until the server's answer is bound, so the figures are read only
        // after that.
        waitFor { figures.tvTotalScore.text.isNotEmpty() }
        assertEquals("120", figures.tvTotalScore.text.toString())
        assertEquals("2", figures.detailInclude.continuousLearnText.text.toString())
        touch(figures.tvLookScoreDetail)
        assertEquals(ScoreDetailActivity::class.java.name, nextStarted().component!!.className)
    }
}
