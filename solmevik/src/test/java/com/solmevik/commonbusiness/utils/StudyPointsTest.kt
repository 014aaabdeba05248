package com.solmevik.commonbusiness.utils

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import app.resources5.ViewIds
import com.solmevik.commonbusiness.utils.incpoints.AddPointManager
import com.solmevik.commonbusiness.utils.incpoints.FirstAddPointManager
import com.solmevik.commonbusiness.utils.share.ShareSchoolUtil
import com.solmevik.commonbusiness.utils.share.ShareScoreUtil
import com.solmevik.testing.StandInServerRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.solmevik.commonbusiness.pop.lorrovio.MedalPop
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.studyroom.ui.fragment.score.ScoreDetailFragment
import org.robolectric.annotation.Config

/** Study points for a resource and for a share, against the server stand-in (stubs/server) as the app's API host. */
@RunWith(RobolectricTestRunner::class)
class StudyPointsTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Reads an endpoint directly over HTTP, outside the app, so totals can be compared before and
     * after a flow.
     */
    private fun read(path: String) = JSONObject(URL(server.baseUrl() + path).readText())

    /**
     * Polls for up to 10 s. Each round idles the main looper by 50 ms of virtual time so posted
     * callbacks and dialogs run, tries get, then sleeps 20 ms of real time so background threads
     * can move on. On timeout value is still null and the !! throws, which fails the test.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        var value: T? = null
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value = get()
            Thread.sleep(20)
        }
        return value!!
    }

    /**
     * The latest dialog must hold a tvScore view, and its text is the points the pop reports, such
     * as "+1".
     */
    private fun shownScore(): String =
        waitFor { ShadowDialog.getLatestDialog() }.findViewById<TextView>(ViewIds.tvScore).text.toString()

    @Test
    fun aTrackPlayedAddsAPointAndShowsIt() {
        val before = read("/api/mobile/user/score/").getInt("total_score")
        // a track (type 22) posts at once; other types wait 20 s or more first
        AddPointManager.startAddPointsTask(activity, "Reading Skills", "22", "2011")
        // Type "22" posts with no delay, so its pop shows well inside waitFor's 10 s limit, which
        // the delayed types would overrun.
        assertEquals("+1", shownScore())
        assertEquals(before + 1, read("/api/mobile/user/score/").getInt("total_score"))
    }

    @Test
    fun aShareToTheSchoolCircleShowsThePointItGave() {
        ShareSchoolUtil.postSchoolShare(activity, "14", "301", "Reading notes")
        assertEquals("+1", shownScore())
    }

    @Test
    fun theDaysFirstStudyGivesItsPointsOnce() {
        FirstAddPointManager.startAddFirstPointsTask(activity, "ebook", "/ebook/302")
        assertEquals("+2", shownScore())
        // Counts the dialogs shown so far, so the repeated call can be checked to add none.
        val shown = ShadowDialog.getShownDialogs().size
        // the stand-in refuses a second first study the same day: no pop, no error
        FirstAddPointManager.startAddFirstPointsTask(activity, "ebook", "/ebook/302")
        // A refused request shows nothing to wait for, so the job's completion is the only signal
        // that the call has finished.
        waitFor { FirstAddPointManager.scope.takeIf { it.isCompleted } }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    /** A track's point, the day's first study and a share each list in the points' history on their day, with the total they reached. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun eachPointIsListedOnItsDayWithTheTotalItReached() {
        // This total anchors the running totals below: +1 for the track, +2 for the first study
        // and +1 for the share reach before+1, before+3 and before+4.
        val before = read("/api/mobile/user/score/").getInt("total_score")
        AddPointManager.startAddPointsTask(activity, "Reading Skills", "22", "2011")
        // Each flow is awaited before the next one starts, so their entries land in a fixed order.
        waitFor { AddPointManager.scope?.takeIf { it.isCompleted } }
        FirstAddPointManager.startAddFirstPointsTask(activity, "ebook", "/ebook/302")
        waitFor { FirstAddPointManager.scope.takeIf { it.isCompleted } }
        ShareScoreUtil.addShareScore(activity, "wechat")
        // Waits until the history endpoint reports 5 entries, so the page below loads the full
        // list instead of racing the share's post.
        waitFor { read("/score/detail_v2/").getInt("count").takeIf { it == 5 } }

        val page = Robolectric.buildActivity(ScoreDetailActivity::class.java).setup().get()
        val details = page.supportFragmentManager.fragments.filterIsInstance<ScoreDetailFragment>().single()
        waitFor { details.adapter?.data?.takeIf { it.size == 5 } }
        val list = details.recycler_view
        // RecyclerView creates rows only after a measure and layout pass. The fixed 360 by 760
        // size matches the test's qualifiers.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(760, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 760)
        val rows = (0..2).map { list.getChildAt(it) }
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        // Rows are newest first: the share reached before+4, the first study before+3 and the
        // track before+1.
        assertEquals(listOf(before + 4, before + 3, before + 1).map { "总积分: $it" }, rows.map { it.findViewById<TextView>(ResourceIds.tvAllScore).text.toString() })
        // substring(0, 10) keeps only the yyyy-MM-dd part of each row's time.
        assertEquals(listOf(today, today, today), rows.map { it.findViewById<TextView>(ResourceIds.tvTime).text.substring(0, 10) })
    }

    @Test
    fun aShareShowsItsPointsAndTheSecondTheShareMedal() {
        ShareScoreUtil.addShareScore(activity, "wechat")
        assertEquals("+1", shownScore())
        // the second share reaches a medal count (2): the medal's picture, from the address the answer gives
        ShadowChoreographer.setPaused(true) // frames only as the clock moves: the medal's light turns endlessly
        ShareScoreUtil.addShareScore(activity, "wechat")
        // The cast gives null until the content's first child is a MedalPop, so waitFor keeps
        // polling until the medal pop is shown.
        val medal = waitFor { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? MedalPop }
        // A non-null drawable means the medal picture has been loaded into the view.
        waitFor { medal.findViewById<ImageView>(com.solmevik.R.id.ivMedalContent).drawable }
    }
}
