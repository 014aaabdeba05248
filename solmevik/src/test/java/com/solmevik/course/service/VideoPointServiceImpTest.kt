/*
 * Obtains the course module's VideoActionService by loading its provider table into a map and
 * building the registered class, then drives its play timer. Start and pause flip the timer
 * status. Once VideoActionManager's counted seconds reach half an hour, the timer stops and a
 * dialog asks whether to go on. The counter lives in VideoActionManager and is shared, so it is
 * reset after each test.
 */
package com.solmevik.course.service

import android.app.Activity
import android.os.Looper
import android.widget.Button
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$b_module_course`
import com.solmevik.R
import com.solmevik.commonbusiness.route.routeservice.VideoActionService
import com.solmevik.course.manager.VideoActionManager
import com.solmevik.testing.StandInServerRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The course video action service as the play page fetches it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoPointServiceImpTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun stop() {
        VideoActionManager.reset()
    }

    @Test
    fun halfAnHourOfVideoStopsTheTimerAndAsksToGoOn() {
        val providers = HashMap<String, RouteMeta>()
        `ARouter$$Providers$$b_module_course`().loadInto(providers)
        // destination is the implementing class, and a new instance is made through its
        // no-argument constructor rather than through ARouter's navigation.
        val service = providers[VideoActionService::class.java.name]!!.destination
            .getDeclaredConstructor().newInstance() as VideoActionService
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page is handed to the service first, since the dialog it later shows needs a page to
        // attach to.
        service.setPageInfo(page, "1", "room")

        service.startTime()
        assertTrue(service.getTimerStatus())
        service.pauseTime()
        assertFalse(service.getTimerStatus())

        service.startTime()
        // One second before the half hour: the next tick ends it.
        VideoActionManager.playSeconds = 30 * 60 - 1
        val end = System.currentTimeMillis() + 10_000
        // Advances the main looper in 50 ms steps for at most 10 s, stopping as soon as a dialog
        // is showing.
        while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog()?.isShowing != true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertFalse(service.getTimerStatus())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // The continue button must restart the timer and dismiss the dialog in the same tap.
        dialog.findViewById<Button>(R.id.btContinue).performClick()
        assertTrue(service.getTimerStatus())
        assertFalse(dialog.isShowing)
    }
}
