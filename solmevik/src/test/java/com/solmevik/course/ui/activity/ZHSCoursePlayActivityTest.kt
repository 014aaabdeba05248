package com.solmevik.course.ui.activity

import android.view.ViewGroup
import android.widget.VideoView
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.renewCourseApi
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.version.GsonHelper
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$course`
import com.solmevik.R
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.model.ZHSChapter
import com.solmevik.course.ui.adapter.ExamAdapter
import com.solmevik.course.viewmodel.ZHSCourseWareViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** A partner course's play page, opened by its route as the course launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class ZHSCoursePlayActivityTest {
    @Before
    fun context() {
        pointARouterAt()
    }

    @get:Rule val server = StandInServerRule()

    /** The server's courseware: the first lesson plays at its coded address, which the server serves; the tabs' labels show; the check tab lists its exams. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aPartnerCoursePlaysItsFirstLessonAtTheAddressTheServerCodes() {
        renewCourseApi()
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/ZHSCoursePlayActivity"]!!.destination)
            .putExtra("params_course_id", "101").putExtra("params_course_title", "Reading Skills for Beginners")
        val page = Robolectric.buildActivity(ZHSCoursePlayActivity::class.java, intent).setup().get()
        val video = page.findViewById<ViewGroup>(R.id.playerWrapper).getChildAt(0) as VideoView
        // waitFor returns the VideoView's URI once the page has set one.
        val url = waitFor { shadowOf(video).videoURIString }
        assertEquals(server.baseUrl() + "/static/zhs-1101.mp4", url)
        // Fetching the address shows the server really serves more than 8000 bytes there, beyond
        // the string matching.
        assertTrue(java.net.URL(url).readBytes().size > 8000)
        // The tabs' labels fit their row.
        val tabs = page.getBinding().stlTitle
        assertEquals(listOf("课件", "考核"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as android.widget.TextView).text.toString() })
        // Each label's text layout must be taller than zero and no taller than the view's height
        // minus its padding, so no label is cut off vertically.
        assertTrue((0 until tabs.childCount).map { tabs.getChildAt(it) as android.widget.TextView }
            .all { it.layout.height in 1..it.height - it.totalPaddingTop - it.totalPaddingBottom })

        // Moving the pager to item 1 brings up the check tab's fragment.
        page.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val exams = waitFor { page.supportFragmentManager.findFragmentByTag("f1")?.view
            ?.findViewById<RecyclerView>(app.resources5.ViewIds.recycler_view)?.takeIf { it.adapter is ExamAdapter && it.childCount > 0 } }
        assertEquals("Final exam: reading", (exams.adapter as ExamAdapter).data[0].examName)
        // A height above zero shows the row was laid out, not just added.
        assertTrue(exams.getChildAt(0).height > 0)
    }

    /** The check tab's head: the learner's score as the server gives it, and the way to apply for verification. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theCheckTabHeadsItsExamsWithTheScoreAndOpensTheVerification() {
        renewCourseApi()
        pointARouterAt()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZHSCoursePlayActivity::class.java).putExtra("params_course_id", "101")
        val page = Robolectric.buildActivity(ZHSCoursePlayActivity::class.java, intent).setup().get()
        page.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val score = waitFor { page.supportFragmentManager.findFragmentByTag("f1")?.view
            ?.findViewById<android.widget.TextView>(R.id.tvScore)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("总成绩 70", score.text.toString())
        // tvScoreDetail and tvApplyVerify are looked up under tvScore's parent, the head of the
        // check tab.
        val head = score.parent as View
        assertEquals("考试 30 · 测验 20 · 视频 20（60分及格）", head.findViewById<android.widget.TextView>(R.id.tvScoreDetail).text.toString())
        head.findViewById<View>(R.id.tvApplyVerify).performClick()
        // The next started activity is polled, since the start may come after the click.
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(CourseApplyVerifyActivity::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("params_course_id"))
    }

    @Test
    fun thePageShowsCoursewareAndCheckTabsAndItsDownloadButtonOpensTheDownloadPage() {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$course`().loadInto(routes)
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/course/ZHSCoursePlayActivity"]!!.destination)
            .putExtra("params_course_id", "2039014")
            .putExtra("params_course_title", "Reading")
        val page = Robolectric.buildActivity(ZHSCoursePlayActivity::class.java, intent).setup().get()
        // The pager holds two pages: courseware and check.
        assertEquals(2, page.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)

        val download = page.findViewById<View>(R.id.ibDownload)
        assertEquals(View.VISIBLE, download.visibility)
        download.performClick()
        // The route's interceptors run off the main thread before the page starts.
        var started: Intent? = null
        // The loop polls for up to 10 seconds and idles the main looper each round, so work posted
        // back from the interceptor thread can run; the 20 ms sleep gives that thread time.
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            Thread.sleep(20)
        }
        // The started intent carries the id and title from the play page's own intent.
        assertEquals(ZHSCourseDownloadActivity::class.java.name, started!!.component!!.className)
        assertEquals("2039014", started.getStringExtra("params_course_id"))
        assertEquals("Reading", started.getStringExtra("params_course_title"))
    }

    @Test
    fun aLessonsPlayedPositionIsKeptInTheStoredCourseAndNextSkipsRowsWithoutVideo() {
        // v1 and l2 carry a coded address, while l1 has none of its own, only the child video v1.
        val video = LessonInfo().apply { id = "v1"; videoUrl = "b8a4a4a0" }
        val lesson = LessonInfo().apply { id = "l1"; lessonVideoInfo = listOf(video) }
        val last = LessonInfo().apply { id = "l2"; videoUrl = "b8a4a4a0" }
        val tree = listOf(ZHSChapter().apply { chapterId = "c1"; lessonInfo = listOf(lesson, last) })
        CourseDbManager.insertCourse(CourseDB().apply { courseId = "77"; chapters = GsonHelper.getInstance().toJson(tree) })
        val model = ZHSCourseWareViewModel().apply { courseId = "77" }
        // The flat list is: index 0 an empty LessonInfo, 1 lesson l1, 2 its video v1, 3 lesson l2.
        model.lessonList.addAll(listOf(LessonInfo(), lesson, video, last))
        // l1 has no address of its own, so playing index 1 leaves currentIndex at 0.
        model.playLessonAt(1)
        assertEquals(0, model.currentIndex)
        model.playLessonAt(2)
        // The position 90 is saved under v1, the row at index 2, while l2 still reads 0.
        model.saveCurrentLessonPlayPosition(90)
        assertEquals(90, model.getCurrentLessonPlayPosition("v1"))
        assertEquals(0, model.getCurrentLessonPlayPosition("l2"))
        // Playing index 2 again sends the saved position, so the request holds the decoded address
        // with 90.
        model.playLessonAt(2)
        shadowOf(Looper.getMainLooper()).idle()
        // "b8a4a4a0" is "http" as the server codes an address.
        assertEquals("http" to 90, model.playRequestData.value)

        // From index 2 the next row with a video is index 3, l2, and the stored course's
        // lastPlayChapterId becomes "l2".
        model.playNextLesson()
        assertEquals(3, model.currentIndex)
        assertEquals("l2", CourseDbManager.queryCourse("77", "")!!.lastPlayChapterId)
        // There is no row after index 3, so currentIndex stays at 3.
        model.playNextLesson()
        assertEquals(3, model.currentIndex)
    }
}
