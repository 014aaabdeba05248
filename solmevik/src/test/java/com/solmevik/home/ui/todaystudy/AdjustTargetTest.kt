package com.solmevik.home.ui.todaystudy

import android.os.Looper
import android.widget.ImageButton
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.studyroom.OpenAdjustTarget
import com.solmevik.home.ui.todaystudy.adjusttarget.AdjustTargetActivity
import com.solmevik.resource.widget.CommonTitleLayout
import app.resource2.ResourceIds
import app.resources.ResourceIds as TitleIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The study room's "adjust target" entry opens its screen, whose back button closes it. */
@RunWith(RobolectricTestRunner::class)
class AdjustTargetTest {

    @Test
    fun adjustTargetEntryOpensTheScreen() {
        Robolectric.buildActivity(HomeActivity2::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // ARouter keeps the context of the first test's application; each test has a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        OpenAdjustTarget()
        // With interceptors in the table, ARouter runs them on its own thread before starting.
        var started = app.nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = app.nextStartedActivity
        }
        assertEquals(AdjustTargetActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(AdjustTargetActivity::class.java, started).setup().get()
        val title = screen.findViewById<CommonTitleLayout>(ResourceIds.commonTitle)
        title.findViewById<ImageButton>(TitleIds.ib_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
