package com.solmevik.home.ui.home

import android.os.Looper
import android.widget.TextView
import app.user.UserManager
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.pop.lorrovio.ShowLorroVioScorePop
import com.solmevik.home.ui.pop.HomeNoticePop
import preference.PreferenceStore
import com.solmevik.R as AppR
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's pop-ups: a study plan completed since, with its points; the server's alert; a changed privacy policy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class PlanCompletionPopTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun stop() = UserManager.clearUserInfo()

    @Test
    fun aCompletedPlanPopsUpAfterTheOthersWithItsPointsAndOpensThePointsPage() {
        pointARouterAt()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // The user signs in with home open (home's first idle check, which takes the pop-up on
        // screen away, has run by then), as the sign-in's login event tells home.
        shadowOf(Looper.getMainLooper()).idle()
        val info = UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1")
        UserManager.saveUserInfo(info)
        home.onUserEvent(UserLoginStateEvent(info))
        // The pop-ups come one at a time: each one before it is closed in turn.
        val pop = waitFor {
            home.popupHolder.currentPopup()?.let { if (it is ShowLorroVioScorePop) it else { it.dismiss(); null } }
        }
        fun text(id: Int) = pop.findViewById<TextView>(id).text.toString()
        assertEquals("你已完成「Read Together: Clear Writing」", text(R.id.tv_plan_pop_title))
        assertEquals("50", text(R.id.tv_plan_bet_score))
        assertEquals("额外获得10学分", text(R.id.tv_plan_extra_score))
        pop.findViewById<TextView>(R.id.tv_plan_pop_look_point).performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("com.solmevik.studyroom.ui.activity.ScoreDetailActivity", started.component!!.className)
    }

    /** The server's unread alert pops up on home with its title and text, and home marks it read there. */
    @Test
    fun theServersAlertPopsUpOnceAndIsMarkedRead() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val alert = notice(home) { it == "Chapter 2 is online" }
        assertEquals("Reading Skills for Beginners has a new chapter.", alert.findViewById<TextView>(AppR.id.home_notice_text).text.toString())
        // read, so the server has no alert for the next start
        waitFor { server.read("/api/web/message/alert_message/").takeIf { it == "{}" } }
    }

    /** A policy newer than the version kept pops up its notice; closing it keeps the new version. */
    @Test
    fun aChangedPrivacyPolicyPopsUpAndClosingItKeepsItsVersion() {
        PreferenceStore.getInstance().putString("SP_PRIVACY_VERSION", "1")
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val privacy = notice(home) { it == "隐私政策已更新" }
        assertEquals("2", privacy.findViewById<TextView>(AppR.id.home_notice_text).text.toString())
        privacy.findViewById<TextView>(AppR.id.home_notice_close).performClick()
        assertEquals("2", PreferenceStore.getInstance().getString("SP_PRIVACY_VERSION", ""))
    }

    /** The home notice whose title [title] takes, once on screen; the pop-ups before it are closed. */
    private fun notice(home: HomeActivity2, title: (String) -> Boolean) = waitFor {
        home.popupHolder.currentPopup()?.takeIf { it.isShow }?.let {
            if (it is HomeNoticePop && title(it.findViewById<TextView>(AppR.id.home_notice_title).text.toString())) it else { it.dismiss(); null }
        }
    }
}
