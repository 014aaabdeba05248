/*
 * Tests the 全部开始 button on the download page of course "101" in classroom "9". startAll opens the
 * page by its route, adds one hand-built section with one lesson and a prepared download task to
 * the fragment's view model, sets a Wi-Fi network, clicks the button and idles the main looper.
 * The tests then check DownloadCache.DOWNLOAD_INFO_HASHMAP. That map is static, so @After clears
 * it after every test.
 */
package com.solmevik.course.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.shadows.ShadowNetworkInfo
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.TextView
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$course`
import com.solmevik.R
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.ui.fragment.XtCourseDownloadNewFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.renewCourseApi
import com.solmevik.testing.waitFor
import download.DownloadCache
import download.DownloadTaskBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A course's download page, opened by its route. */
@RunWith(RobolectricTestRunner::class)
class NewXtCourseDownloadActivityTest {
    @After
    fun clear() = DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()

    @get:Rule val server = StandInServerRule()

    @Test
    fun startAllQueuesTheDownloadOfEachSectionWithLessons() {
        // This task already has an address, so the test checks only that the section's model went
        // into the cache.
        val section = startAll(DownloadTaskBuilder().url("http://127.0.0.1:1/s1.mp4"))
        // assertSame checks identity: the map holds the very model built in startAll, under the id
        // made from course 101 and classroom 9.
        assertSame(section.downloadModel, DownloadCache.DOWNLOAD_INFO_HASHMAP[section.generateDownloadId("101", "9")])
    }

    /** A section whose video address is not known yet asks the server for it, then downloads it. */
    @Test
    fun aSectionWithoutItsAddressFetchesItAndDownloads() {
        renewCourseApi()
        // This task has a directory and a file name but no URL, so the page has to get the address
        // before it can download.
        val section = startAll(DownloadTaskBuilder().dir(RuntimeEnvironment.getApplication().cacheDir.path).title("s1.mp4"))
        // The test blocks until the model's state reaches 5.
        waitFor { section.downloadModel!!.state == 5 }
        assertEquals(5, section.downloadModel!!.state)
    }

    /** Opens the page of course 101, lists a section with lessons and the task [task] builds, and taps 全部开始. */
    private fun startAll(task: DownloadTaskBuilder): ChaptersBean {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/NewXtCourseDownloadActivity"]!!.destination)
            .putExtra("params_course_data", CourseBean().apply { id = "101" } as Parcelable)
            .putExtra("params_course_classroom_id", "9")
        val page = Robolectric.buildActivity(NewXtCourseDownloadActivity::class.java, intent).setup().get()
        // single() fails the test unless the page holds exactly one fragment.
        val fragment = page.supportFragmentManager.fragments.single() as XtCourseDownloadNewFragment
        val section = ChaptersBean().apply {
            // One entry in leaf_list makes this a section with lessons, the kind the button
            // queues.
            id = "s1"; courseId = "101"; classRoomId = "9"; leaf_list = mutableListOf(ChaptersBean())
            // The task's id comes from the same generateDownloadId("101", "9") call the first test
            // uses as the cache key.
            downloadModel = task.id(generateDownloadId("101", "9")).build()
        }
        // The section is added to the current list in place rather than by assigning a new list
        // value.
        fragment.viewModel!!.items.value!!.add(section)

        // On Wi-Fi (仅Wi-Fi下载 is on unless turned off).
        shadowOf(page.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        page.findViewById<TextView>(R.id.tvAllStart).performClick()
        // Idling lets the click's posted work finish before the section is returned for checking.
        shadowOf(Looper.getMainLooper()).idle()
        return section
    }
}
