/*
 * Starts SplashActivity fresh, where it shows a PrivacyAgreementDialog, and checks what follows
 * each answer. Agreeing works only after the tick box is touched; the splash then starts
 * GuideActivity and finishes, and a second start in the same test goes to GuideActivity with no
 * dialog. Refusing finishes the splash and starts nothing. nextStarted polls for the started
 * Intent rather than reading it right after the click.
 */
package com.solmevik.splash.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun firstStartAsksAgreementThenOpensGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog shown during setup() is the latest one, cast to reach its buttons and views.
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        // Agreeing without ticking the box only shows the hint.
        dialog.rightButton.performClick()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.messageView.visibility)

        // touchView is the tick box; clicking it lets the next agree click go through.
        dialog.touchView.performClick()
        dialog.rightButton.performClick()
        assertFalse(dialog.isShowing)
        val next = nextStarted(splash)
        assertEquals(GuideActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Once agreed, a new start asks no more.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The agreement from the first start is still stored, so this start skips the dialog.
        assertEquals(GuideActivity::class.java.name, nextStarted(again).component!!.className)
    }

    @Test
    fun disagreeingCloses() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyAgreementDialog).leftButton.performClick()
        assertTrue(splash.isFinishing)
        // Refusing must start no screen at all.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    /** ARouter runs the route interceptors off the main thread, then starts the screen on it. */
    private fun nextStarted(activity: Activity): Intent {
        // Polls for up to five seconds: each round runs main-looper tasks, returns the first
        // Intent started, or sleeps 20 ms. error() throws IllegalStateException if none appears.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("no screen started")
    }
}
