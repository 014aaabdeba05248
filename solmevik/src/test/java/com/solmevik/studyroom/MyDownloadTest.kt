package com.solmevik.studyroom

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.download.adapter.CourseDownloadAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ui.activity.download.MyDownloadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My downloads, as the study room tab's download entry opens it. */
@RunWith(RobolectricTestRunner::class)
class MyDownloadTest {

    @Test
    fun downloadsOpenOnTheStoredCoursesAndEditModeShowsTheirDeleteButtons() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // The course store is read off the main thread, as the course tab reads it.
        Thread {
            CourseDbManager.insertCourse(CourseDB().apply {
                courseId = "kept-1"; classRoomID = "r1"; name = "Kept course"; haveDownload = true; totalNum = 3
            })
            CourseDbManager.insertCourse(CourseDB().apply { courseId = "kept-2"; name = "Not downloaded" })
        }.apply { start(); join() }

        ARouter.getInstance().build("/studyroom/myDownloadActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MyDownloadActivity::class.java, intent).setup().get()
        assertEquals(6, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)

        val rows = waitForRows(activity)
        // The store is the app's one, so other downloads may stand beside this one.
        val names = (rows.adapter as CourseDownloadAdapter).data.map { it.name }
        assertTrue("Kept course" in names)
        assertFalse("Not downloaded" in names)
        val row = rows.layoutManager!!.findViewByPosition(0)!!
        assertEquals(names[0], row.findViewById<TextView>(R.id.tvCollectionName).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnDelete).visibility)

        val title = activity.findViewById<CommonTitleLayout>(R.id.commonTitle)
        title.tv_right.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("完成", title.tv_right.text.toString())
        assertEquals(View.VISIBLE, rows.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.btnDelete).visibility)
    }

    private fun waitForRows(activity: MyDownloadActivity): RecyclerView {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
            val list = activity.supportFragmentManager.fragments.firstOrNull()?.view
                ?.findViewById<RecyclerView>(app.resources5.ViewIds.recycler_view)
            // The skeleton stands in the list until the rows come.
            if (list != null && list.adapter is CourseDownloadAdapter && list.adapter!!.itemCount > 0 && pager.currentItem == 0) {
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                return list
            }
            Thread.sleep(10)
        }
        throw AssertionError("the course tab showed no rows")
    }
}
