package com.solmevik.home.ui.home

import android.os.Looper
import android.widget.TextView
import app.user.UserManager
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.pop.lorrovio.ShowLorroVioScorePop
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

/** The home screen's pop-ups for a signed-in user: a study plan completed since, with its points. */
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
}
