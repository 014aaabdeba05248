package com.solmevik.course.ui.activity

import android.content.Intent
import android.os.Looper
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
class CourseChoseUserActivityTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun listsTheMembersTheServerServes() {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/CourseChooseUserActivity"]!!.destination)
            .putExtra("params_course_id", "1")
            .putExtra("params_sub_users", "")
        val page = Robolectric.buildActivity(CourseChoseUserActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CourseChoseUserFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && (fragment.adapter?.data?.size ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The stand-in serves its three users (on every page: it does not page this list).
        assertEquals(listOf("2", "3", "4"), fragment.adapter?.data?.map { it.user_id }?.distinct())
        assertEquals(fragment.adapter, page.findViewById<RecyclerView>(com.solmevik.R.id.recycler_view).adapter)
    }
}
