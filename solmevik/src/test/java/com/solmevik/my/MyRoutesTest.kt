/*
 * Asks ARouter to navigate to /my/QuestionMoreActivity with an is_hot extra from a plain Activity.
 * It checks that QuestionMoreActivity is the activity started, then brings that activity up with
 * the routed intent.
 */
package com.solmevik.my

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.my.ui.QuestionMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The my route group: a my page opens by its path, as the my tab's rows open it. */
@RunWith(RobolectricTestRunner::class)
class MyRoutesTest {

    @Test
    fun theQuestionsPageOpensByItsRoute() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/my/QuestionMoreActivity").withBoolean("is_hot", true).navigation(caller)
        // The start may be posted later, so the loop idles the main looper and polls
        // nextStartedActivity every 20 ms for up to five seconds.
        val end = System.currentTimeMillis() + 5_000
        var started = shadowOf(caller).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(caller).nextStartedActivity
        }
        assertEquals(QuestionMoreActivity::class.java.name, started!!.component!!.className)
        // setup() runs the page through create, start and resume with the routed intent, so a
        // crash there fails the test.
        Robolectric.buildActivity(QuestionMoreActivity::class.java, started).setup()
    }
}
