/*
 * Covers the adjust-target screen in two ways. The first test builds a HomeActivity2, calls
 * OpenAdjustTarget, polls the application's started intents for up to ten seconds and checks that
 * the back button finishes the screen built from that intent. The second test opens
 * AdjustTargetActivity directly and waits for AdjustTargetFrgment's adapter to fill from the
 * server rule. It lays the recycler out by hand so its rows exist, switches one target off and
 * raises another through AdjustTargetPop. It then checks that both the server and a newly opened
 * screen see both changes. find walks a view tree depth-first for the first view of a given type.
 */
package com.solmevik.home.ui.todaystudy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.studyroom.OpenAdjustTarget
import com.solmevik.home.ui.todaystudy.adjusttarget.AdjustTargetActivity
import com.solmevik.home.ui.todaystudy.adjusttarget.AdjustTargetFrgment
import com.solmevik.home.ui.todaystudy.adjusttarget.AdjustTargetPop
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import com.solmevik.resource.widget.CommonTitleLayout
import app.resource2.ResourceIds
import app.resources.ResourceIds as TitleIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The study room's "adjust target" entry opens its screen, whose back button closes it; its list against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdjustTargetTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun adjustTargetEntryOpensTheScreen() {
        Robolectric.buildActivity(HomeActivity2::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        pointARouterAt()
        OpenAdjustTarget()
        // With interceptors in the table, ARouter runs them on its own thread before starting.
        var started = app.nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        // Each round sleeps 20 ms, runs 50 ms of main looper and then takes the next started
        // intent. If none appears within ten seconds, the assert line fails on the null.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = app.nextStartedActivity
        }
        assertEquals(AdjustTargetActivity::class.java.name, started.component!!.className)
        // The screen is built from the started intent, because Robolectric records that intent
        // without launching it.
        val screen = Robolectric.buildActivity(AdjustTargetActivity::class.java, started).setup().get()
        val title = screen.findViewById<CommonTitleLayout>(ResourceIds.commonTitle)
        // ib_back comes from the title layout's own id class, imported as TitleIds.
        title.findViewById<ImageButton>(TitleIds.ib_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun targetListShowsTheServersTargetsAndChangesThem() {
        val screen = Robolectric.buildActivity(AdjustTargetActivity::class.java).setup().get()
        val page = screen.supportFragmentManager.findFragmentById(ResourceIds.adjustTargetFragment) as AdjustTargetFrgment
        val end = System.currentTimeMillis() + 10_000
        // Polls until the adapter has data. adapter!! requires that the fragment set its adapter
        // during setup.
        while (page.adapter!!.data.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // targets is the adapter's list, so the click handlers' changes to its items are read from
        // it.
        val targets = page.adapter!!.data
        assertEquals(listOf("Check in", "Read Together: Clear Writing"), targets.map { it.colum_name })
        val list = page.recycler_view
        // Measures at exactly 1080 wide and at most 1920 high, then lays out, so the recycler
        // creates its row views; without this, getChildAt finds no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // The switch turns the first target off; adjust opens the popup, whose plus and confirm set the second to 2 a day.
        list.getChildAt(0).findViewById<View>(ResourceIds.ivSwitch).performClick()
        assertEquals(0, targets[0].is_open)
        // Laid out again so the first row is rebound after the switch and isSelected reflects its
        // is_open of 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertFalse(list.getChildAt(0).findViewById<View>(ResourceIds.ivSwitch).isSelected)
        list.getChildAt(1).findViewById<View>(ResourceIds.btAdjust).performClick()
        // Runs the posted work that shows the popup dialog before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is found by type inside the latest dialog's decor view, not by id.
        val pop = find(ShadowDialog.getLatestDialog().window!!.decorView, AdjustTargetPop::class.java)!!
        pop.findViewById<View>(com.solmevik.R.id.btTargetPlus).performClick()
        pop.findViewById<View>(ResourceIds.btAdjust).performClick()
        // The item in targets carries the new count right after confirm, with no waiting.
        assertEquals(2, targets[1].resource_num)
        // The server keeps both changes: the screen opened again shows them.
        waitFor { server.read("/api/mobile/today/task/setting/").let { "\"is_open\":0" in it && "\"resource_num\":2" in it } }
        val again = Robolectric.buildActivity(AdjustTargetActivity::class.java).setup().get()
        val shown = (again.supportFragmentManager.findFragmentById(ResourceIds.adjustTargetFragment) as AdjustTargetFrgment).adapter!!.data
        val until = System.currentTimeMillis() + 10_000
        // Waits for at least two rows and a second count of 2, so a list loaded before the change
        // cannot pass.
        while ((shown.size < 2 || shown[1].resource_num != 2) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(listOf(0 to 1, 1 to 2), shown.map { it.is_open to it.resource_num })
    }

    /**
     * Checks the view itself, then each child in order, and returns the first match or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
