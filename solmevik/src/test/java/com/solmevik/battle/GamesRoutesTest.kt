/*
 * Asks ARouter to navigate from the application context to ten route paths in the battle and
 * studdyProject groups, and checks the class of the next activity Robolectric records as started
 * for each one. Navigation ends on another thread, so each path is polled for up to ten seconds
 * while the main looper is moved forward. Paths are checked in map order, each to its end before
 * the next is tried, with the path used as the assertion message.
 */
package com.solmevik.battle

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.battle.ui.activity.BeginSkillActivity
import com.solmevik.battle.ui.activity.GameMainActivity
import com.solmevik.battle.ui.activity.SkillCreateActivity
import com.solmevik.battle.ui.activity.SkillReviewActivity
import com.solmevik.lorrovio.ui.BetPointActivity
import com.solmevik.lorrovio.ui.FollowUpNewActivity
import com.solmevik.lorrovio.ui.NominationActivity
import com.solmevik.lorrovio.ui.NoticeMoreListActivity
import com.solmevik.lorrovio.ui.ResSimpleIntroActivity
import com.solmevik.lorrovio.ui.ShowMedalActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The battle and study project route groups open the screens their paths name. */
@RunWith(RobolectricTestRunner::class)
class GamesRoutesTest {
    @Test
    fun battleAndStudyProjectRoutesOpenTheirScreens() {
        // The shadow application records every started intent for nextStartedActivity.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each entry pairs a path with the activity class it must start.
        mapOf(
            "/battle/battleMainActivity" to GameMainActivity::class.java,
            "/battle/beginSkillActivity" to BeginSkillActivity::class.java,
            "/battle/createSkillActivity" to SkillCreateActivity::class.java,
            "/battle/SkillReviewActivity" to SkillReviewActivity::class.java,
            "/studdyProject/NominationActivity" to NominationActivity::class.java,
            "/studdyProject/NoticeListMoreActivity" to NoticeMoreListActivity::class.java,
            "/studdyProject/ShowMedalActivity" to ShowMedalActivity::class.java,
            "/studdyProject/FollowUpActivity" to FollowUpNewActivity::class.java,
            "/studdyProject/BetPointActivity" to BetPointActivity::class.java,
            "/studdyProject/resSimpleIntroActivity" to ResSimpleIntroActivity::class.java
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication())
            // ARouter runs the interceptors on its own thread before it starts the screen.
            var started = app.nextStartedActivity
            // Polling stops after 10 seconds, even if nothing has started.
            val end = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < end) {
                // The sleep lets ARouter's own thread progress.
                Thread.sleep(20)
                // Advances the main looper clock by 50 ms so that work posted with a delay also
                // runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                started = app.nextStartedActivity
            }
            // The expected class name is compared with the started component's class name, and the
            // path is the message on failure.
            assertEquals(path, screen.name, started.component!!.className)
        }
    }
}
