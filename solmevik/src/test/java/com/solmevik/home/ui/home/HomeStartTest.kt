package com.solmevik.home.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import com.solmevik.MoocApplication
import com.solmevik.splash.ui.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    @Test
    fun guideLeadsToHomeShowingTheDiscoverTab() {
        assertTrue(RuntimeEnvironment.getApplication() is MoocApplication)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.findViewById<View>(com.solmevik.splash.ViewIds.tvSkip).performClick()
        val next = nextStarted(guide)
        assertEquals(HomeActivity2::class.java.name, next.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity2::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.fragments[0]
        assertTrue(tab is DiscoverTabFragment)
        assertTrue(tab!!.isVisible)
        assertEquals(0, home.inflater.tabHome.getSelectedTabPosition())
    }

    /** The route is resolved off the main thread when an interceptor runs. */
    private fun nextStarted(activity: android.app.Activity): Intent {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("no screen started")
    }
}
