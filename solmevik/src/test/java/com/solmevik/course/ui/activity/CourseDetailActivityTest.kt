package com.solmevik.course.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.solmevik.course.R
import com.solmevik.course.ui.adapter.ChapterTreeAdapter
import com.solmevik.course.ui.adapter.QuestionAdapter
import org.robolectric.shadows.ShadowDialog
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.renewCourseApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt

/** A course's detail page, opened as a click on a course resource (type 2) opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CourseDetailActivityTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        // The stored user and its token give the page a logged-in state, and tearDown clears them
        // so tests do not share a login.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        pointARouterAt()
    }

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
    }


    @Test
    fun aCourseClickOpensTheDetailPageWhichShowsTheCourseTheServerAnswers() {
        renewCourseApi()
        val app = RuntimeEnvironment.getApplication()
        // Type 2 marks the resource as a course, so startResource starts the course detail page
        // with resource_id passed as params_course_id.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 2; resource_id = "101" })
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("101", started.getStringExtra("params_course_id"))
        // Robolectric does not launch started activities itself, so the caught intent is fed to
        // buildActivity.
        val page = Robolectric.buildActivity(CourseDetailActivity::class.java, started).setup().get()
        val title = page.binding!!.tvCourseTitle
        // The title is empty until the detail answer arrives, so waiting for non-empty text waits
        // for the load.
        waitFor { title.text.takeIf { it.isNotEmpty() } }
        assertEquals("Reading Skills for Beginners", title.text)
        // Its related courses are others, not itself
        val related = waitFor { (page.binding!!.rcyRecommendCourse.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Everyday Statistics", "Basics of Home Gardening"), related.map { (it as com.solmevik.commonbusiness.model.search.CourseBean).title })
        // At a phone's size the star row is a row: the rows below it are on the screen, the mark, learners and org rows labelled
        assertTrue(page.binding!!.tvToMark.bottom < page.window.decorView.height)
        assertEquals("去评分", page.binding!!.tvToMark.text.toString())
        assertTrue(page.binding!!.llSubUsersContainer.height > 0)
        // The course has an org: its row shows its label
        assertEquals("开课机构", page.binding!!.tvOrgLable.text.toString())
        assertTrue(page.binding!!.tvOrgLable.height > 0)

        // Study: the button under the scrolling page, on the screen; the course is a partner's (platform 33), which plays in its own page
        val study = page.binding!!.tvClassStatus
        assertEquals("开始学习", study.text.toString())
        // getLocationInWindow puts the button's y in at[1]. A top plus height within the decor
        // height means the whole button is on screen, not below the fold.
        val at = IntArray(2).also { study.getLocationInWindow(it) }
        assertTrue(study.height > 0 && at[1] + study.height <= page.window.decorView.height)
        study.performClick()
        // Only the class and the course id of the started intent are checked, since the play page
        // reads the course from that extra.
        val play = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ZHSCoursePlayActivity::class.java.name, play.component!!.className)
        assertEquals("101", play.getStringExtra("params_course_id"))
    }

    @Test
    fun studyEnrolsALearnerNotYetEnrolledThroughThePopAndPlaysTheCourse() {
        renewCourseApi()
        val app = RuntimeEnvironment.getApplication()
        // Course 102 comes back not enrolled, so the button first reads the join text, and a tap
        // opens the enrol pop instead of playing.
        val intent = Intent(app, CourseDetailActivity::class.java).putExtra("params_course_id", "102")
        val page = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        val study = page.binding!!.tvClassStatus
        waitFor { study.text.takeIf { it == "加入学习" } }
        study.performClick()
        val pop = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("线上体验", pop.findViewById<SwitchCompat>(R.id.switchButton).text.toString())
        pop.findViewById<SwitchCompat>(R.id.switchButton).isChecked = true
        pop.findViewById<View>(R.id.btConfirm).performClick()
        // The button changing to the start text shows that the enrol answer came back.
        waitFor { study.text.takeIf { it == "开始学习" } }
        // The server's own record is read to prove the enrol reached it, not only the button text.
        assertTrue(server.read("/api/web/courses/102/").contains("\"is_enrolled\":true"))
        // A plain course plays in the course play page
        val play = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == CoursePlayActivity::class.java.name } }
        assertEquals("102", play.getStringExtra("params_course_id"))
    }

    @Test
    fun aClassroomCourseShowsItsClassroomAndJoinsIt() {
        renewCourseApi()
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java).putExtra("params_course_id", "105")
        val page = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        val binding = page.binding!!
        // The tip shows the join prompt only once course 105's classroom has loaded.
        waitFor { binding.classTip.text.takeIf { it == "加入班级后开始学习" } }
        assertEquals("Spring class 2026", binding.classTitle.text.toString())
        // A height above 0 means the classroom block was laid out visibly.
        assertTrue(binding.clCalss.height > 0)
        binding.tvClassStatus.performClick()
        val pop = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        pop.findViewById<View>(R.id.btConfirm).performClick()
        // After confirm, the tip changes to the joined text and the study button to the start
        // text.
        waitFor { binding.classTip.text.takeIf { it == "已加入班级" } }
        assertEquals("开始学习", binding.tvClassStatus.text.toString())
    }

    /** A partner course of platform 6: its full detail fills the page's body. */
    @Test
    fun theBodyShowsTheCoursesDescriptionOutlineTeachersQuestionsMarkAndLearners() {
        renewCourseApi()
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java).putExtra("params_course_id", "104")
        val page = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        val binding = page.binding!!
        // Chapter rows appear only after the outline answer is bound, so the checks below run on a
        // loaded page.
        waitFor { binding.rvChapers.takeIf { it.childCount > 0 } }
        assertEquals("Plan, shop and cook a week of meals for little money.", binding.etvCourseDesc.text.toString())
        assertEquals("City Learning Partners", binding.tvOrg.text.toString())
        // starMark holds the score as a float, while tvMark shows the same 3.5 followed by a unit.
        assertEquals(3.5f, binding.starBar.starMark)
        assertEquals("3.5分", binding.tvMark.text.toString())
        assertEquals("64人在学", binding.tvStudentCount.text.toString())
        assertEquals("报名时间：2026-03-01 至 2026-04-05", binding.tvEnrollTime.text.toString())
        // The chapter adapter keeps chapters and their sections in one flat list, with each
        // chapter followed by its sections.
        val chapters = binding.rvChapers.adapter as ChapterTreeAdapter
        assertEquals(listOf("Chapter 1: Planning the week", "A shopping list", "Chapter 2: One pot meals", "Soup from leftovers"),
            chapters.data.map { it.title })
        assertEquals(listOf("A pot, a pan and a sharp knife are enough."), (binding.rvQuestion.adapter as QuestionAdapter).data.map { it.answer })
        // A tapped teacher opens the teacher's pop
        val teachers = binding.rvTeacher
        // Teacher rows are bound separately, so they are awaited before one is tapped.
        waitFor { teachers.takeIf { it.childCount > 0 } }
        teachers.getChildAt(0).performClick()
        val pop = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Chef and teacher of home cooking.", pop.findViewById<TextView>(R.id.tvDesc).text.toString())
        // The learners row shows the first learners' pictures: the course's own two
        waitFor { binding.ivUser1.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, binding.ivUser2.visibility)
        assertEquals(View.GONE, binding.ivUser3.visibility)
    }

    @Test
    fun theMarkAndLearnersRowsOpenTheCoursesRatingAndMemberPages() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CourseDetailActivity::class.java).putExtra("params_course_id", "101")
        val page = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        page.binding!!.tvToMark.performClick()
        // nextStartedActivity removes the intent it returns, so each tap's intent is caught in
        // turn.
        val mark = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(CourseMarkActivity::class.java.name, mark.component!!.className)
        assertEquals("101", mark.getStringExtra("params_course_id"))
        page.binding!!.llSubUsersContainer.performClick()
        val users = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(CourseChoseUserActivity::class.java.name, users.component!!.className)
        assertEquals("101", users.getStringExtra("params_course_id"))
        // Building both target pages from the caught intents checks that they set up with those
        // extras without throwing.
        Robolectric.buildActivity(CourseMarkActivity::class.java, mark).setup()
        Robolectric.buildActivity(CourseChoseUserActivity::class.java, users).setup()
    }
}
