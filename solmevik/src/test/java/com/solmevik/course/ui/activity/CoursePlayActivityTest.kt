package com.solmevik.course.ui.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$course`
import com.solmevik.R
import com.solmevik.course.model.CourseNotice
import com.solmevik.course.model.SequentialBean
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.renewCourseApi
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The play page of a course that is not a partner's: its chapters, exams and notices tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CoursePlayActivityTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun theFirstVideoOfTheChaptersTabPlaysAndTheExamsAndNoticesShowUnderTheirTabs() {
        renewCourseApi()
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/CoursePlayActivity"]!!.destination)
            .putExtra("params_course_id", "102").putExtra("params_course_title", "Everyday Statistics")
        val page = Robolectric.buildActivity(CoursePlayActivity::class.java, intent).setup().get()
        val tabs = page.getBinding().stlTitle
        // The labels are read from stlTitle's direct children, each of which is cast to TextView.
        assertEquals(listOf("章节", "考试", "公告"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        val video = page.findViewById<ViewGroup>(R.id.playerWrapper).getChildAt(0) as VideoView
        // The expected address is built from server.baseUrl(), so it matches wherever the rule's
        // server listens.
        assertEquals(server.baseUrl() + "/media/10211-v1.mp4", waitFor { shadowOf(video).videoURIString })
        // Position 0 is the chapters tab, and its rows are SequentialBean items named by
        // display_name.
        assertEquals(listOf("Mean and median", "Bars and lines"), rows<SequentialBean>(page, 0).map { it.display_name })

        // After each click, rows waits for that tab's fragment and data rather than expecting them
        // to exist at once.
        tabs.getChildAt(1).performClick()
        assertEquals(listOf("Quiz: mean and median"), rows<SequentialBean>(page, 1).map { it.display_name })
        tabs.getChildAt(2).performClick()
        assertEquals(listOf("Welcome: the first chapter is open."), rows<CourseNotice>(page, 2).map { it.content })
    }

    /** The rows of the tab at [position], once its list has them (a skeleton stands in while it loads). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(page: CoursePlayActivity, position: Int): List<T> {
        // The cast is unchecked because T is erased, so a wrong T shows up only when elements are
        // read, as in the map calls above.
        val list = waitFor { page.supportFragmentManager.findFragmentByTag("f$position")?.view
            ?.findViewById<RecyclerView>(app.resources5.ViewIds.recycler_view)?.adapter as? BaseQuickAdapter<T, *> }
        return waitFor { list.data.takeIf { it.isNotEmpty() } }
    }
}
