package com.solmevik.course.ui.activity

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.R
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt

/** Applying for a course's verified certificate (/course/CourseApplyVerifyActivity; no page of the app opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CourseApplyVerifyActivityTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        pointARouterAt()
    }

    @Test
    fun showsTheCoursesStateAndHandsBackTheNamesOnceBothAreRight() {
        ARouter.getInstance().build("/course/CourseApplyVerifyActivity").withString("params_course_id", "101").navigation()
        // navigation() only records a start request in the shadow application, so waitFor polls
        // until one is there.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val page = Robolectric.buildActivity(CourseApplyVerifyActivity::class.java, intent).setup().get()
        val tip = page.findViewById<TextView>(R.id.tip_apply)
        // The tip switching to the apply string shows that the course's state has arrived from the
        // server.
        waitFor { tip.text.toString().takeIf { it == page.getString(R.string.i37_verify_apply) } }

        page.findViewById<EditText>(R.id.zh_name).setText("张三")
        // Text that is not in Latin letters in the English name field must be rejected.
        page.findViewById<EditText>(R.id.eng_name).setText("张三")
        val submit = page.findViewById<CommonTitleLayout>(R.id.commonTitle).tv_right
        submit.performClick()
        // The English error tip shows, and the page stays open.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.error_tip_eng).visibility)
        assertFalse(page.isFinishing)

        page.findViewById<EditText>(R.id.eng_name).setText("Zhang San")
        submit.performClick()
        assertTrue(page.isFinishing)
        // The caller reads back RESULT_OK and the English name under input_en_name.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Zhang San", shadowOf(page).resultIntent.getStringExtra("input_en_name"))
    }
}
