/*
 * Opens CheckInActivity by its ARouter path against a per-test StandInServer and a saved user. It
 * then drives check-in, the reward pops, the day strip, phone layout and the make-up flow. Because
 * Choreographer frames are paused in setup, time moves only through idle and idleFor calls.
 * waitFor is the shared poll, and shownPop reads the popup view out of the latest showing dialog
 * so each pop can be told apart by class.
 */
package com.solmevik.my.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.pop.lorrovio.MedalPop
import com.solmevik.my.adapter.CheckPeopleAdapter
import com.solmevik.my.model.CheckInDataBean
import com.solmevik.my.pop.CheckInScorePop
import com.solmevik.my.pop.ComeonOtherPop
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The check-in page as the my tab opens it (logged in), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckInActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        // frames only as the clock moves: the check-in button's wheel turns endlessly while it waits
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }

    /**
     * The getter runs after each idle, so posted work is processed before it is checked; ten
     * seconds of nulls end in an AssertionError.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun open(): CheckInActivity {
        // navigation() gets no context here, so the started intent is read from the application's
        // shadow.
        ARouter.getInstance().build("/my/CheckInActivity").navigation()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(CheckInActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(CheckInActivity::class.java, started).setup().get()
    }

    /**
     * The popup view is the first child of the latest showing dialog's content; a dismissed dialog
     * or another view type yields null.
     */
    private fun shownPop(): BasePopupView? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView

    @Test
    fun checkingInShowsTheStreakMedalThenTodaysCheckIns() {
        val screen = open()
        // checkInData stays null until the page's first load answers.
        waitFor { screen.checkInData }
        // The expected label includes a \r\n break between its two parts.
        assertEquals("点击\r\n打卡", screen.binding.tvStart.text.toString())
        // a check-in of an earlier day is none of today's
        assertEquals(0, screen.binding.revSign.adapter!!.itemCount)
        assertEquals("今日有 0 位小伙伴打卡", screen.binding.tvSignCount.text.toString())

        screen.binding.tvStart.performClick()
        // the streak's first day: the points; a medal day (three days) only when the stored check-in of 2026-12-12 was yesterday's
        val reward = waitFor { shownPop()?.takeIf { it is MedalPop || it is CheckInScorePop } }
        // the medal's picture, from the address the check-in answer gives
        if (reward is MedalPop) com.solmevik.testing.waitForValue { reward.findViewById<ImageView>(com.solmevik.R.id.ivMedalContent).drawable }
        // Once the check-in answers, the button reads 已打卡 and is disabled.
        assertEquals("已打卡", screen.binding.tvStart.text.toString())
        assertFalse(screen.binding.tvStart.isEnabled)

        // Dismissing the reward leads to ComeonOtherPop, whose list holds the one check-in just
        // made.
        reward.dismiss()
        val cheer = waitFor { shownPop() as? ComeonOtherPop }
        val members = cheer.findViewById<RecyclerView>(ViewIds.recyclerView)
        assertEquals(1, members.adapter!!.itemCount)
        // a second later the page reloads: today's one check-in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // today_checkin_count reaching 1 shows the reload has landed; the adapter and count text
        // are checked only after that.
        waitFor { screen.checkInData?.takeIf { it.today_checkin_count == 1 } }
        assertEquals(1, (screen.binding.revSign.adapter as CheckPeopleAdapter).itemCount)
        assertEquals("今日有 1 位小伙伴打卡", screen.binding.tvSignCount.text.toString())
    }

    @Test
    fun theDayStripMarksTheDaysCheckedIn() {
        val screen = open()
        waitFor { screen.checkInData }
        // the stored check-in of 2026-12-12
        val strip = screen.binding.checkinDaysView
        // The strip holds one TextView per checked-in day, labelled in MM.dd form.
        assertEquals(listOf("12.12"), (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })

        // a check-in after a day without one starts the streak again; one after yesterday's (on 2026-12-13) goes on from its 2 days
        screen.binding.tvStart.performClick()
        waitFor { screen.binding.tvStart.text.toString().takeIf { it == "已打卡" } }
        // The one-second idle lets the posted reload run, so checkInData gets has_checkin set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val data = waitFor { screen.checkInData?.takeIf { it.has_checkin } }
        // days_list holds epoch seconds; its largest entry is turned into a local date in the
        // system zone for the label and streak checks.
        val today = java.time.Instant.ofEpochSecond(data.days_list.max()).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        assertEquals(listOf("12.12", today.format(java.time.format.DateTimeFormatter.ofPattern("MM.dd"))), (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })
        // The streak reads 3 when today continues the stored run of days, otherwise 1.
        assertEquals("已连续签到 ${if (today == java.time.LocalDate.of(2026, 12, 13)) 3 else 1} 天", screen.binding.tvSignDays.text.toString())
    }

    /** At a phone's size the points, counts, the make-up entry and the check-in button lie within the window, labelled. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theCheckInButtonAndTheCountsShowOnAPhone() {
        val screen = open()
        waitFor { screen.checkInData }
        // Advancing the clock 100 ms gives the paused Choreographer frames to run, so heights and
        // positions are read after layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val window = screen.window.decorView.height
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        with(screen.binding) {
            for (view in listOf(tvScore, tvSignDays, tvSignCount, adhereSignDays, carSignDaysBtn, tvStart)) {
                // Each view must be shown and carry text, have a nonzero height, end inside the
                // decor view's height, and start below the title layout.
                assertTrue(view.isShown && view.text.isNotEmpty() && view.height > 0 && top(view) + view.height <= window)
                assertTrue(top(view) >= top(commonTitleLayout) + commonTitleLayout.height)
            }
            assertEquals("去补打卡", carSignDaysBtn.text.toString())
        }
    }

    @Test
    fun aCheckInShowsTheMedalOnAStreakDayTheScoreOtherwiseAndNothingWithoutPoints() {
        // checked in today: the cheer pop after the score lists that check-in
        (java.net.URL(server.baseUrl() + "/weixin/official/checkin/").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            inputStream.use { it.readBytes() }
        }
        val screen = open()
        // showRewardPop is called directly: continue_days 4 is no medal day, and random_score 5
        // puts 5 in the score text.
        screen.showRewardPop(CheckInDataBean().apply { continue_days = "4"; random_score = 5 })
        val score = waitFor { shownPop() as? CheckInScorePop }
        assertEquals("打卡成功，获得 5 积分", score.findViewById<TextView>(ViewIds.tvScore).text.toString())
        score.dismiss()
        // The cheer pop follows the score pop, so it too is awaited and dismissed before the next
        // case.
        waitFor { shownPop() as? ComeonOtherPop }!!.dismiss()

        // Day 4 without random_score shows no pop, checked at once without polling.
        screen.showRewardPop(CheckInDataBean().apply { continue_days = "4" })
        assertEquals(null, shownPop())

        // Day 7 gets MedalPop, which is already showing when checked, with no wait.
        screen.showRewardPop(CheckInDataBean().apply { continue_days = "7" })
        assertTrue(shownPop() is MedalPop)
    }

    @Test
    fun aMissedDayIsMadeUpFromItsRulesAndThePageThenCountsTheDaysLeft() {
        val screen = open()
        waitFor { screen.checkInData }
        // The missed day is named in adhereSignDays from the first load.
        assertEquals("您 2026-12-01 未打卡", screen.binding.adhereSignDays.text.toString())
        screen.binding.carSignDaysBtn.performClick()
        // the route resolves off the main thread and posts the start a moment later
        val asked = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Each poll advances the clock 50 ms so the posted start can fire; requestCode 0 marks
            // the start made by the make-up button.
            shadowOf(screen).nextStartedActivityForResult?.takeIf { it.requestCode == 0 }
        }
        assertEquals(CheckInRepairRulesActivity::class.java.name, asked.intent.component!!.className)
        // The rules screen is built from that intent and shows the same missed-day message.
        val rules = Robolectric.buildActivity(CheckInRepairRulesActivity::class.java, asked.intent).setup().get()
        assertEquals("您 2026-12-01 未打卡", rules.binding.messageText.text.toString())

        rules.binding.checkInButton.performClick()
        // Its check-in button calls the server and finishes the screen with RESULT_OK once
        // answered.
        waitFor { rules.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(rules).resultCode)
        // Robolectric does not pass the result back on its own, so it is delivered to the check-in
        // page by hand, which then reloads.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null)
        waitFor { screen.checkInData?.takeIf { it.task_status == "1" } }
        // With task_status "1" the make-up button is GONE and adhereSignDays counts the days left
        // in the task.
        assertEquals(View.GONE, screen.binding.carSignDaysBtn.visibility)
        assertEquals("再坚持打卡2天，即可完成上次补打卡任务", screen.binding.adhereSignDays.text.toString())
    }
}
