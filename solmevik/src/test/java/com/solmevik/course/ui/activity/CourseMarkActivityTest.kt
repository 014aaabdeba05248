package com.solmevik.course.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$course`
import com.solmevik.R
import com.solmevik.commonbusiness.widget.StarBar
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course mark page, reached by its route, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseMarkActivityTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun markingEveryCategoryEnablesSubmitAndTheAnswerClosesThePage() {
        val routes = HashMap<String, RouteMeta>()
        // Filling the map from the generated course group finds the class the same way the
        // "/course/CourseMarkActivity" route does, instead of naming the class directly.
        `ARouter$$Group$$course`().loadInto(routes)
        val target = routes["/course/CourseMarkActivity"]!!.destination
        val intent = Intent(RuntimeEnvironment.getApplication(), target)
            .putExtra("params_course_id", "1")
        val controller = Robolectric.buildActivity(CourseMarkActivity::class.java, intent).setup()
        val page = controller.get()
        // waitFor repeats the block until it yields non-null, and the takeIf yields null while the
        // adapter is missing or still empty.
        val list = waitFor {
            page.findViewById<RecyclerView>(R.id.recyclerView).takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val submit = page.findViewById<CommonTitleLayout>(R.id.commonTitle).tv_right
        // Before any category is rated, the title's right text must be disabled.
        assertFalse(submit.isEnabled)

        // A RecyclerView is not measured or laid out in this test by itself, so without this step
        // childCount would be zero.
        layOut(list)
        // The rows are the server's rating categories
        assertEquals(listOf("内容", "讲解", "实用"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.starType).text.toString() })
        // Not yet rated, each row shows no marks
        assertEquals(listOf("0.0分", "0.0分", "0.0分"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tvScore).text.toString() })
        for (i in 0 until list.childCount) {
            val bar = list.getChildAt(i).findViewById<StarBar>(R.id.starBar)
            // A down then an up at the same spot counts as one tap on the bar.
            touch(bar, MotionEvent.ACTION_DOWN)
            touch(bar, MotionEvent.ACTION_UP)
        }
        // The list is laid out again so the rebound rows show their new scores.
        layOut(list)
        // Each row was rated with the last star: its score is twice the stars.
        for (i in 0 until list.childCount) {
            // By the rule above, 10.0分 means all five stars were given on each row.
            assertEquals("10.0分", list.getChildAt(i).findViewById<TextView>(R.id.tvScore).text.toString())
        }
        assertTrue(submit.isEnabled)

        submit.performClick()
        // Submitting goes through the server, so the finish is waited for rather than checked at
        // once.
        waitFor { page.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    private fun layOut(list: RecyclerView) {
        // Idling the main looper first runs posted work such as adapter updates, so the measure
        // sees the current data.
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 1080 by 1920 specs give the list a phone-sized box with room for all three rows at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun touch(bar: StarBar, action: Int) {
        val t = SystemClock.uptimeMillis()
        // Builds a single-pointer event with equal down and event times and no meta state at x =
        // width - 1, y = 1, which is just inside the right edge and so lands on the last star.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar.width - 1f, 1f, 0))
    }
}
