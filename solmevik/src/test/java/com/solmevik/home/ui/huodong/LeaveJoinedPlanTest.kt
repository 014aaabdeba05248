/*
 * Exercises leaving a joined project end to end. A token is set, ARouter routes from HomeActivity2
 * to ActivityJoinList, and the test builds that activity from the captured intent. It waits for
 * the ActivityJoinTabLorroVioFragment's recycler to show served rows and for the shared OkHttp
 * dispatcher to go idle. It then taps the first row's exit, confirms the dialog and waits for the
 * adapter's data to be empty. start and stop set and clear the user, so the token does not carry
 * over to other tests.
 */
package com.solmevik.home.ui.huodong

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import app.binding.FragmentActivityJoinListBinding
import app.resource2.ResourceIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.huodong.revamp.ActivityJoinList
import com.solmevik.home.ui.huodong.revamp.ActivityJoinTabLorroVioFragment
import com.solmevik.home.ui.huodong.revamp.StudyPlanAdapter2
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch

/** Leaving a joined study project from the join list takes its row away, once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LeaveJoinedPlanTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        UserManager.setToken("token-1")
        pointARouterAt()
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
    }

    @Test
    fun leavingAJoinedPlanDropsItsRow() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        ARouter.getInstance().build("/home/ActivityJoinList").navigation(home)
        // Either shadow may hold the started intent, so both are polled until one returns it.
        val intent = waitFor { shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // Robolectric records the intent but does not launch it; building the activity from it
        // gives the screen its extras.
        val list = Robolectric.buildActivity(ActivityJoinList::class.java, intent).setup().get()
        val plans = waitFor {
            list.supportFragmentManager.fragments.filterIsInstance<ActivityJoinTabLorroVioFragment>().firstOrNull()?.view
                ?.let { FragmentActivityJoinListBinding.bind(it).recyclerView }
                // until the served rows arrive, the list's one child is its empty view
                ?.takeIf { it.childCount > 0 && it.getChildAt(0).findViewById<View>(ResourceIds.tvBottomRightRevamp) != null }
        }
        // Kept so the adapter's data can be checked after the leave, independent of which views
        // remain.
        val rows = plans.adapter as StudyPlanAdapter2
        // the list is asked twice (its tab, then its start): a row still pending the later answer's layout drops its exit's tap
        val calls = ApiService.okHttpClient.dispatcher
        // Counts both running and queued calls on the client's dispatcher, so the list's second
        // request has been answered before any row is tapped.
        waitFor { plans.takeIf { calls.runningCallsCount() + calls.queuedCallsCount() == 0 } }
        // A further 50 ms of main looper runs the layout work posted by that last answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The holder at adapter position 0 is the row whose exit gets tapped. The !! fails if that
        // row has not been laid out.
        val exit = plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ResourceIds.tvBottomRightRevamp)
        assertEquals(View.VISIBLE, exit.visibility)
        touch(exit)
        // the exit's own dialog, not another that the home may have shown
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.findViewById<View>(com.solmevik.R.id.cbText) != null } }
        // Ticks cbText first and then presses tvLeft, the order in which the dialog is used.
        dialog.findViewById<CheckBox>(com.solmevik.R.id.cbText).isChecked = true
        touch(dialog.findViewById(com.solmevik.R.id.tvLeft))
        // Polls until the adapter's list is empty. The assert after it also fails if the rows came
        // back.
        waitFor { rows.data.takeIf { it.isEmpty() } }
        assertEquals(emptyList<Any>(), rows.data)
    }
}
