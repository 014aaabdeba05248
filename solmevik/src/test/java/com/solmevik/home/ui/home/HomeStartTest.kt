/*
 * Drives the app's start path under Robolectric at a 360x760dp phone size. The guide's skip button
 * is clicked, and the intent it starts is caught and used to build the home screen. The test then
 * checks home's first page, its tab bar and the rows of the nested activity page. Routing may
 * finish on another thread, so nextStarted polls the main looper against a five-second deadline.
 * The nested rows appear only after later looper work, so waitFor retries the lookup until it
 * yields a value.
 */
package com.solmevik.home.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding.FragmentActivityListBinding
import com.solmevik.MoocApplication
import com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment
import com.solmevik.home.ui.huodong.revamp.ActivityTabLorroVioFragment
import com.solmevik.splash.ui.GuideActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeStartTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun guideLeadsToHomeShowingTheDiscoverTab() {
        // Checked first, so a wrong Application class in the test setup fails here and not deeper
        // in the flow.
        assertTrue(RuntimeEnvironment.getApplication() is MoocApplication)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.findViewById<View>(com.solmevik.splash.ViewIds.tvSkip).performClick()
        // This intent is passed to buildActivity below, so home receives the same extras the guide
        // put on it.
        val next = nextStarted(guide)
        assertEquals(HomeActivity2::class.java.name, next.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity2::class.java, next).setup().get()
        // Runs the posted fragment transactions, so fragments[0] is attached before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.fragments[0]
        assertTrue(tab is DiscoverTabFragment)
        assertTrue(tab!!.isVisible)
        assertEquals(0, home.inflater.tabHome.getSelectedTabPosition())
        // The discover tab keeps its activity page beside it: its study projects lay out as rows.
        val rows = waitFor {
            // Any link in this chain can be null while the child fragments are still being added.
            // The lookup is retried until the RecyclerView exists and holds at least one child.
            tab.childFragmentManager.fragments.filterIsInstance<ActivityRevampFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ActivityTabLorroVioFragment>()?.firstOrNull()?.view
                ?.let { FragmentActivityListBinding.bind(it).rvListView }?.takeIf { it.childCount > 0 }
        }
        // A row with a height above zero was measured at the configured screen size, not just
        // bound.
        assertTrue(rows.getChildAt(0).height > 0)
    }

    /** The route is resolved off the main thread when an interceptor runs. */
    private fun nextStarted(activity: android.app.Activity): Intent {
        // The deadline uses the wall clock because the routing thread does not follow
        // Robolectric's looper clock.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            // Idling runs a start that the routing thread posted back to the main thread, and
            // nextStartedActivity then consumes it.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            // The sleep gives the routing thread time to post before the next check.
            Thread.sleep(20)
        }
        error("no screen started")
    }
}
