/*
 * Adds the notices fragment for course 101 to a bare activity, polls until its adapter holds data,
 * and then checks that the two notice texts arrive in the order the rule's server returns them.
 */
package com.solmevik.course.ui.fragment

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.solmevik.testing.StandInServerRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course's notices tab: its updates from the host, shown once the tab is added. */
@RunWith(RobolectricTestRunner::class)
class CourseNoticeFragmentTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun theNoticesOfTheCourseInTheExtraFillTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CourseNoticeFragment().apply { arguments = bundleOf("params_xt_course_id" to "101") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls for up to ten seconds. Each pass advances the main looper by 50 ms so that posted
        // callbacks run, then sleeps 20 ms so that work off the main thread can finish. A list
        // that is still empty at the deadline fails at the assertion.
        val end = System.currentTimeMillis() + 10_000
        while (fragment.adapter!!.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf("Welcome: chapter 1 is open.", "Chapter 2 is online."), fragment.adapter!!.data.map { it.content })
    }
}
