/*
 * Starts the member-choosing page from the class that the course route group maps to
 * "/course/CourseChooseUserActivity", passing course 101 and an empty sub-users extra. Each test
 * then polls the main looper until the fragment's adapter holds data. The first test follows the
 * member at position 1 through its button and confirm dialog, waits for its state to change, and
 * opens the page again to see the state come back from the server. The second test recreates the
 * activity and checks that a single fragment lists the members.
 */
package com.solmevik.course.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$course`
import com.solmevik.course.ui.fragment.CourseChoseUserFragment
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Choosing a course's member, reached by its route, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CourseChoseUserActivityTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun listsTheMembersTheServerServes() {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        // Building the intent from the route's destination class ties the test to the route
        // table's mapping rather than to a class named by hand.
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/CourseChooseUserActivity"]!!.destination)
            .putExtra("params_course_id", "101")
            .putExtra("params_sub_users", "")
        val page = Robolectric.buildActivity(CourseChoseUserActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CourseChoseUserFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling 50 ms of looper time and sleeping 20 ms of real time per
        // round. Leaving the loop does not mean data arrived, so on timeout the assert below
        // fails.
        while (System.currentTimeMillis() < end && (fragment.adapter?.data?.size ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Course 101 has the three users as learners (on every page: the stand-in does not page this list).
        assertEquals(listOf("2", "3", "4"), fragment.adapter?.data?.map { it.user_id }?.distinct())
        // The fragment's adapter must be the same one that the page's recycler shows.
        assertEquals(fragment.adapter, page.findViewById<RecyclerView>(com.solmevik.R.id.recycler_view).adapter)

        // Following a member who does not follow the user (confirmed in the dialog) takes the code the server answers: followed
        val list = page.findViewById<RecyclerView>(com.solmevik.R.id.recycler_view)
        // The fixed 1080 by 1920 size makes view holders exist for the first rows, because
        // findViewHolderForAdapterPosition gives null for rows never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val member = fragment.adapter!!.data[1]
        // The member starts at state 0, and the follow is expected to change it to 2.
        assertEquals(0, member.state)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(app.resources3.ResourceId.tv_follow).performClick()
        // The right button of the confirm dialog is what sends the follow request.
        ShadowDialog.getLatestDialog().findViewById<View>(com.solmevik.R.id.tvPublicDialogRight).performClick()
        val stop = System.currentTimeMillis() + 10_000
        // The member object itself is polled, since the follow's answer updates its state in
        // place.
        while (System.currentTimeMillis() < stop && member.state == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(2, member.state)

        // Opened again, the list keeps the member followed
        val again = Robolectric.buildActivity(CourseChoseUserActivity::class.java, intent).setup().get()
        val members = again.supportFragmentManager.fragments.filterIsInstance<CourseChoseUserFragment>().single()
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until && (members.adapter?.data?.size ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // take(3) looks only at the first three rows, because the same members may appear again
        // further down.
        assertEquals(listOf(0, 2, 0), members.adapter!!.data.take(3).map { it.state })
    }

    @Test
    fun reCreatedItListsTheMembersOnce() {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/CourseChooseUserActivity"]!!.destination)
            .putExtra("params_course_id", "101")
            .putExtra("params_sub_users", "")
        val controller = Robolectric.buildActivity(CourseChoseUserActivity::class.java, intent).setup()
        // recreate() rebuilds the activity as a configuration change would, and the fragment
        // looked up afterwards belongs to the new instance.
        controller.recreate()
        val page = controller.get()
        // single() fails if the recreation left two CourseChoseUserFragment instances attached.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CourseChoseUserFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && (fragment.adapter?.data?.size ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The order of the users loaded after recreation must match the first load.
        assertEquals(listOf("2", "3", "4"), fragment.adapter?.data?.map { it.user_id }?.distinct())
    }
}
