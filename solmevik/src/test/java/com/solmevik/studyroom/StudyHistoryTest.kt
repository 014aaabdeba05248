/*
 * Tests the study-history screens against data served by StandInServerRule. One test covers the
 * revamped history activity's rows: their tags, the first row's date, the layout under the title
 * bar, the pages each row opens, and clearing all rows through a confirm dialog. Another covers
 * the study-note activity, which switches pages from its tabs and clears the history from a
 * dropdown. The recycler helper finds each screen's list by walking its view tree. The waitFor
 * helper turns the main looper until a condition holds or 10 seconds pass.
 */
package com.solmevik.studyroom

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.resource.widget.tagtext.TagTextView
import androidx.viewpager2.widget.ViewPager2
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ui.activity.StudyNoteActivity
import com.solmevik.studyroom.ui.activity.revamp.StudyHistoryRevampActivity
import com.solmevik.studyroom.ui.fragment.record.StudyHistoryFragment
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import app.user.UserManager
import com.solmevik.audio.ui.AudioActivity2
import com.solmevik.course.ui.activity.CourseDetailActivity
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent

@RunWith(RobolectricTestRunner::class)
class StudyHistoryTest {
    @get:Rule val server = StandInServerRule()

    /**
     * Depth-first search that returns the view itself when it is a RecyclerView. Otherwise it
     * returns the first RecyclerView among its children, in child order, or null when there is
     * none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns nothing on timeout. The loop simply ends, leaving the assertion that follows to
     * fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun historyListsTheRecordsAndClearsThemOnConfirm() {
        val activity = Robolectric.buildActivity(StudyHistoryRevampActivity::class.java).setup().get()
        val list = recycler(activity.inflater.fragmentContainer)!!
        // The list's own adapter with its rows: while loading, the skeleton's adapter stands in its place.
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 2 }
        // A measure spec of 0 is UNSPECIFIED. Measuring and laying the list out at 1000 by 2000
        // creates holders for the first rows; findViewHolderForAdapterPosition returns null for
        // rows never laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val titles = (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TagTextView>(ResourceIds.tv_title_record).text.toString()
        }
        // Each record is tagged with its kind.
        assertEquals(listOf(" 课程  Reading Skills for Beginners", " 音频  Why the sky is blue"), titles)
        // The served learn dates are in seconds: the first row's day heads the list.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(1765700000L * 1000)),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ResourceIds.tv_time_record).text.toString())

        // The right button of the title bar opens the confirm dialog. Its tvConfirm clears the
        // history.
        activity.inflater.llRight.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvConfirm).performClick()
        // Reads the adapter's data list once, after confirming. The wait below then re-checks that
        // same list object.
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data
        // Requires both that refreshFlag is true and that the rows are empty, so the check does
        // not pass before the refresh is reported.
        waitFor { activity.viewModel.refreshFlag.value == true && rows.isEmpty() }
        assertEquals(0, rows.size)
    }

    /** A signed-in user's history lists under its title bar; its rows open what they record: the course its page, the track its player. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun historyRowsOpenTheirCourseAndTrack() {
        // Routes ARouter navigation to the test setup before signing in, so the row clicks below
        // lead to an intent that can be read.
        pointARouterAt()
        signInThroughLoginScreen()
        try {
            val activity = Robolectric.buildActivity(StudyHistoryRevampActivity::class.java).setup().get()
            val list = recycler(activity.inflater.fragmentContainer)!!
            // Also waits for at least two child views, so both rows are laid out before their
            // positions and heights are measured.
            waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 2 && list.childCount >= 2 }
            // The title bar heads the page; the list takes the height left, within the window.
            val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
            val (title, container) = activity.inflater.tvTitle to activity.inflater.fragmentContainer
            // The title's bottom edge must not pass the container's top, and the right button must
            // have a height.
            assertTrue(top(title) + title.height <= top(container) && activity.inflater.llRight.height > 0)
            // The list container must take more than half the window's height and end within it.
            assertTrue(container.height > activity.window.decorView.height / 2 && top(container) + container.height <= activity.window.decorView.height)
            val course = list.findViewHolderForAdapterPosition(0)!!.itemView
            // A row is at least 1 pixel high and less than half the list's height.
            assertTrue(course.height in 1 until list.height / 2)
            course.performClick()
            // The course row passes its id "101" as params_course_id. The audio row below passes
            // "2011" as audio_params_id.
            assertEquals("101", startedIntent(CourseDetailActivity::class.java).getStringExtra("params_course_id"))
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals("2011", startedIntent(AudioActivity2::class.java).getStringExtra("audio_params_id"))
        } finally {
            // Signs the user out even if an assertion failed.
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun recordPagesSwitchByTabAndClearTheHistoryFromItsDropdown() {
        // Routed to as /studyroom/studyNoteActivity, with no extras.
        val activity = Robolectric.buildActivity(StudyNoteActivity::class.java).setup().get()
        assertEquals("学习记录", activity.findViewById<CommonTitleLayout>(R.id.commonTitle).middle_text)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val history = activity.findViewById<View>(R.id.tvStudyHistory)
        val dropdown = activity.findViewById<View>(R.id.flClear)
        // tvJoin moves the pager to page 2, away from the history page.
        activity.findViewById<View>(R.id.tvJoin).performClick()
        assertEquals(2, pager.currentItem)
        // Away from the history page its tab only turns back; there it opens the dropdown.
        history.performClick()
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, dropdown.visibility)
        history.performClick()
        assertEquals(View.VISIBLE, dropdown.visibility)

        // The pages are the activity's fragments; the history page is the first.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StudyHistoryFragment>().single()
        val list = recycler(page.requireView())!!
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 2 }
        // Tapping the dropdown hides it and opens the confirm dialog, whose tvConfirm clears the
        // rows.
        dropdown.performClick()
        assertEquals(View.GONE, dropdown.visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvConfirm).performClick()
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data
        // Polls the adapter's data list read just above until it is empty.
        waitFor { rows.isEmpty() }
        assertTrue(rows.isEmpty())
    }
}
