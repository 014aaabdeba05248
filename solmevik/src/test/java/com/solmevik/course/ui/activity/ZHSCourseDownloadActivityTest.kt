/*
 * Tests the partner course download page and its ZHSDownloadViewModel. pointARouterAt runs before
 * each test, and the static DownloadCache map is cleared after each. The first test opens the page
 * by its route, stores a record in the download database, enters manage mode from the title,
 * selects the row and deletes it. The second detaches and reattaches the fragment and checks that
 * the list still follows cache changes. The third calls attachDownloadInfo directly on three
 * lessons to cover its three sources: a running cached task, a stored record and a new task built
 * from the coded address.
 */
package com.solmevik.course.ui.activity

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.version.AppConfig
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$course`
import com.solmevik.R
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.ui.fragment.ZHSDownloadFragment
import com.solmevik.course.viewmodel.ZHSDownloadViewModel
import com.solmevik.download.db.DownloadDatabase
import com.solmevik.resource.widget.CommonTitleLayout
import download.DownloadCache
import download.DownloadTaskBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** A partner course's download page, opened by its route as the play page opens it. */
@RunWith(RobolectricTestRunner::class)
class ZHSCourseDownloadActivityTest {
    /**
     * This is a getter, so each use fetches the dao again from DownloadDatabase.getInstance(); the
     * !! fails the test when there is no instance.
     */
    private val dao get() = DownloadDatabase.getInstance()!!.getDownloadDao()

    @Before
    fun context() {
        pointARouterAt()
    }

    @After
    fun clear() = DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()

    /**
     * Each lesson's name follows its id, so lesson("3") is named "Video 3", which the file name
     * check below relies on.
     */
    private fun lesson(id: String) = LessonInfo().apply { this.id = id; name = "Video $id"; level = 2 }

    @Test
    fun managingSelectsALessonAndDeleteRemovesItsDownload() {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/ZHSCourseDownloadActivity"]!!.destination)
            .putExtra("params_course_id", "2039014")
            .putExtra("params_course_title", "Reading")
            .putExtra("params_course_data", CourseBean().apply { course_id = "2039014" } as Parcelable)
        val page = Robolectric.buildActivity(ZHSCourseDownloadActivity::class.java, intent).setup().get()
        val title = page.findViewById<CommonTitleLayout>(R.id.commonTitle)
        assertEquals("Reading", title.middle_text)

        val fragment = page.supportFragmentManager.fragments.single() as ZHSDownloadFragment
        // The record and the row share one task object, whose id comes from lesson 7 and course
        // 2039014, so the delete below can find the record by that id.
        val row = lesson("7").apply { downloadInfo = DownloadTaskBuilder().id(generateDownloadId("2039014")).build().apply { state = 5 } }
        dao.insertRecord(row.downloadInfo!!)
        // The same row object goes into both lists the view model keeps.
        fragment.viewModel!!.lessons.add(row)
        fragment.viewModel!!.items.value!!.add(row)
        // as a loaded list shows it (the list's placeholder rows go at state 4)
        fragment.viewModel!!.loadState.value = 4
        fragment.adapter!!.notifyDataSetChanged()
        // Idling lets the adapter refresh finish before the title button is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        // The title's right text switches on manage mode, which shows llSelectAll and each row's
        // checkbox.
        title.tv_right.performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llSelectAll).visibility)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rowView = list.getChildAt(0)
        assertEquals(View.VISIBLE, rowView.findViewById<View>(R.id.cbDownload).visibility)
        // In manage mode, clicking the row selects it for deletion.
        rowView.performClick()
        page.findViewById<View>(R.id.btDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the delete, the record is gone from the database, the shared task is back to state
        // 0 and the row's select flag is cleared.
        assertNull(dao.findRecord(row.downloadInfo!!.id))
        assertEquals(0, row.downloadInfo!!.state)
        assertFalse(row.deleteDownloadSelect)
    }

    /** The lessons' list shown again (its fragment detached and attached) still tells whether a download runs. */
    @Test
    fun theListShownAgainStillFollowsTheDownloads() {
        val page = Robolectric.buildActivity(ZHSCourseDownloadActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZHSCourseDownloadActivity::class.java).putExtra("params_course_id", "2039014")).setup().get()
        val fragment = page.supportFragmentManager.fragments.single()
        // commitNow runs each transaction at once, so the fragment's view is torn down and rebuilt
        // before the cache changes below.
        page.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        page.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // One download runs; another is started, and its change is told.
        DownloadCache.DOWNLOAD_INFO_HASHMAP[1L] = DownloadTaskBuilder().id(1L).build().apply { state = 2 }
        DownloadCache.DOWNLOAD_INFO_HASHMAP[2L] = DownloadTaskBuilder().id(2L).build()
        DownloadCache.getInstance().startDownload(2L)
        shadowOf(Looper.getMainLooper()).idle()
        // The button reads 全部暂停 only if the rebuilt list took in the running download.
        assertEquals("全部暂停", page.findViewById<TextView>(R.id.tvStartAll).text.toString())
    }

    @Test
    fun aLessonTakesTheRunningTaskThenItsStoredRecordShownPausedElseANewTaskForItsDecodedAddress() {
        // The view model is built without a page, and courseCode is the same 2039014 the ids below
        // are made from.
        val model = ZHSDownloadViewModel().apply { courseCode = "2039014" }
        val running = lesson("1")
        val task = DownloadTaskBuilder().id(running.generateDownloadId("2039014")).build().apply { state = 2 }
        DownloadCache.DOWNLOAD_INFO_HASHMAP[task.id] = task
        // In the first case, a task already in the cache under the lesson's id is used as it is,
        // so assertSame holds.
        model.attachDownloadInfo(running)
        assertSame(task, running.downloadInfo)

        val stored = lesson("2")
        // In the second case nothing is cached, but the database has a record at state 3; it comes
        // back at state 4, the "shown paused" of the test name.
        dao.insertRecord(DownloadTaskBuilder().id(stored.generateDownloadId("2039014")).build().apply { state = 3 })
        model.attachDownloadInfo(stored)
        assertEquals(4, stored.downloadInfo!!.state)

        // The server sends a lesson's address hex-coded, each byte xor 0xd0.
        val address = "http://127.0.0.1/v3.mp4"
        // The 0xff mask keeps each value in 0..255, so %02x always gives two hex digits per byte
        // of the address.
        val fresh = lesson("3").apply { videoUrl = address.toByteArray().joinToString("") { "%02x".format(it.toInt() xor 0xd0 and 0xff) } }
        model.attachDownloadInfo(fresh)
        assertEquals(address, fresh.downloadInfo!!.downloadUrl)
        // The path is the app's download dir, then "33", then the course code.
        assertEquals(AppConfig.getDownloadDir() + "/33/2039014", fresh.downloadInfo!!.downloadPath)
        // The file name is taken from the lesson's name.
        assertEquals("Video 3", fresh.downloadInfo!!.fileName)
    }
}
