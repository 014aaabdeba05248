/*
 * Hosts TodayStudySubscribeColumnFragment in a bare FragmentActivity and checks it against the
 * server that StandInServerRule runs. The test expects three resources, a title view that is
 * visible only on some rows, a tap that opens a resource page, and a list that drops the opened
 * resource afterwards. The @Before step points ARouter and sets a token so that the fragment loads
 * as a signed-in user. @After clears the user so that later tests start signed out.
 */
package com.solmevik.home.ui.todaystudy.column

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.resource2.ResourceIds
import app.user.UserManager
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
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
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt

/** The subscribed columns' resources for today (no page of the app hosts it; here a bare activity does). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TodayStudySubscribeColumnFragmentTest {
    /**
     * The rule wraps every test, and its server supplies the column data that the assertions below
     * expect.
     */
    @get:Rule val server = StandInServerRule()

    @Before
    fun signIn() {
        // ARouter must be pointed before the row tap routes to the resource page, and the token
        // makes the fragment's requests those of a signed-in user.
        pointARouterAt()
        UserManager.setToken("t-1")
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun listsTheColumnsResourcesUnderTheirNamesAndAnOpenedOneIsDoneAndLeaves() {
        // A plain FragmentActivity is enough because the fragment goes straight into
        // android.R.id.content, and commitNow attaches it before the wait begins.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TodayStudySubscribeColumnFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The adapter appears and fills asynchronously, so the test waits until it holds exactly
        // three rows instead of reading it at once.
        val adapter = waitFor { page.adapter?.takeIf { it.data.size == 3 } }
        assertEquals(listOf("Ten minutes of reading a day", "How to plan a study week", "Notes that you will read again"), adapter.data.map { it.title })
        // View holders exist only after the list is measured and laid out, which is done by hand
        // here.
        page.recycler_view.measure(0, 0)
        page.recycler_view.layout(0, 0, 1080, 2400)
        val titles = (0..2).map { page.recycler_view.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(ResourceIds.tvTitle) }
        // The expected visibilities are VISIBLE, GONE, VISIBLE, so only the middle row's title
        // view is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), titles.map { it.visibility })

        // Tapping row 0 must start the page for resource 401 and then shrink the list from three
        // rows to two.
        page.recycler_view.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("401", opened.getStringExtra("params_resource_id"))
        waitFor { adapter.data.takeIf { it.size == 2 } }
        // After refreshData the reload must still hold two rows, now headed by the second
        // resource, so the opened one stays gone.
        page.refreshData()
        waitFor { adapter.data.takeIf { it.size == 2 && it[0].title == "How to plan a study week" } }
    }
}
