/*
 * Opens the study archive, switches to its joined tab and checks that the projects list shows the
 * user's three projects in the expected order. The projects page may sit directly in the activity
 * or inside one of its fragments. Each round of the polling loop looks in both places and digs out
 * its RecyclerView with findList, until rows appear or ten seconds pass.
 */
package com.solmevik.studyroom

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.studyroom.ui.activity.revamp.StudyArchiveRevampActivity
import com.solmevik.studyroom.ui.fragment.record.LorroVioFragment
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The two-page study archive: finished courses, then the study projects the user joined. */
@RunWith(RobolectricTestRunner::class)
class StudyProjectsTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun theJoinedTabListsTheUsersProjects() {
        val activity = Robolectric.buildActivity(StudyArchiveRevampActivity::class.java).setup().get()
        // Runs pending main-looper work so the pager and tabs are ready before the click.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        activity.findViewById<View>(R.id.tvJoin).performClick()
        assertEquals(1, pager.currentItem)

        var rows: List<*> = emptyList<Any>()
        val end = System.currentTimeMillis() + 10_000
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val page = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { f ->
                f.childFragmentManager.fragments.filterIsInstance<LorroVioFragment>().firstOrNull()
            } ?: activity.supportFragmentManager.fragments.filterIsInstance<LorroVioFragment>().firstOrNull()
            rows = ((page?.view?.let { findList(it) })?.adapter as? BaseQuickAdapter<*, *>)?.data ?: emptyList<Any>()
            Thread.sleep(10)
        }
        assertEquals(listOf("Read Together: Clear Writing", "Listen Together: Science Talks", "Learn Together: Daily Words"), rows.map { (it as LorroVio).plan_name })
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or the view itself if
     * it is one. It never looks inside a RecyclerView and returns null when none is found.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
