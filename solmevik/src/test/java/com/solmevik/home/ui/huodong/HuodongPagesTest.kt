/*
 * Checks the two Compose activity fragments by adding each one straight into HomeActivity2's
 * content view and polling their lists while the server rule answers. open builds the home and
 * commits the fragment synchronously. waitFor then alternates a short sleep with advancing the
 * main Looper, so work finished on other threads and posted UI work can both land, for at most ten
 * seconds. HuodongFragment.selectedTab is shared on the companion and is written by the tab
 * lambda, so stop resets it after each test.
 */
package com.solmevik.home.ui.huodong

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.hornowall.HonorEQActivity
import com.solmevik.testing.StandInServerRule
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
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The two Compose activity pages (HuodongFragment, HuodongFragment2) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HuodongPagesTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Runs before the test body, ahead of the route that OpenHornorHomeLambda opens at the end
        // of the first test.
        pointARouterAt()
    }

    @After
    fun stop() {
        // selectedTab outlives the page, so without this reset a later test would see the 1 that
        // SelectTabOne set.
        HuodongFragment.selectedTab = 0
    }

    @Test
    fun activityPageListsTheRecommendedActivitiesAndATabItsOwnList() {
        val page = HuodongFragment()
        open(page)
        // The two running plans, the one not started yet and the one ended
        waitFor { page.activityList.size == 4 }
        assertEquals(listOf("Read Together: Clear Writing", "Listen Together: Science Talks", "Write Together: Weekly Letters", "Learn Together: Daily Words"), page.activityList.map { it.activityName })
        assertEquals(listOf(701L, 702L, 703L, 704L), page.activityList.map { it.id })
        // The recommended list gives the type as activityTypeId, the list by condition as activityType.
        assertEquals(listOf(2, 2, 2, 2), page.activityList.map { it.activityType })
        // "最新上线" asks the list of its type; the tab the page shows follows the tap.
        val shown = mutableStateOf(0)
        // Invokes SelectTabOne directly with a fresh state holder instead of tapping the Compose
        // UI. The checks then cover what it writes (the holder and the static) and the reload it
        // starts.
        HuodongFragment.SelectTabOne(shown, page).invoke()
        assertEquals(1, shown.value)
        assertEquals(1, HuodongFragment.selectedTab)
        // Requiring activityType 1 on all four rows separates the new answer from the old list,
        // whose rows were all 2.
        waitFor { page.activityList.size == 4 && page.activityList.all { it.activityType == 1 } }
        // The honour wall entry opens its route.
        HuodongFragment.OpenHornorHomeLambda.invoke()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so started keeps the first non-null
        // one instead of losing it on a later poll.
        waitFor { started = started ?: app.nextStartedActivity; started != null }
        assertEquals(HonorEQActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun secondActivityPageListsTheRecommendedActivities() {
        val page = HuodongFragment2()
        open(page)
        waitFor { page.activities.size == 4 }
        assertEquals(listOf("Read Together: Clear Writing", "Listen Together: Science Talks", "Write Together: Weekly Letters", "Learn Together: Daily Words"), page.activities.map { it.activityName })
    }

    private fun open(page: Fragment) {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // commitNow attaches the fragment to android.R.id.content at once, so the page has started
        // loading before waitFor runs.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(20)
            // The sleep lets work on other threads finish. idleFor then runs main-looper tasks due
            // within the next 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // A final check after the loop, so a timeout reports "not shown in time" instead of
        // passing.
        assert(done()) { "not shown in time" }
    }
}
