/*
 * Course play screen with two tabs and a download button that opens the download screen, passing
 * the course id, title and data as route extras. On create, it shows the course name, reveals the
 * download button when the title bar's custom layout has one, hands the video id and this activity
 * to VideoActionManager, and then asks the view model to load the course.
 */
package com.solmevik.course.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.course.manager.VideoActionManager
import com.solmevik.course.ui.adapter.CoursePagerAdapter
import app.resources3.ResourceId
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

@Route(path = "/course/ZHSCoursePlayActivity")
class ZHSCoursePlayActivity : CoursePlayActivity() {
    companion object {
        fun openDownloadPage(aty: ZHSCoursePlayActivity, view: View) {
            ARouter.getInstance().build("/course/ZHSCourseDownloadActivity")
                .withString("params_course_id", aty.getCourseId())
                .withString("params_course_title", aty.getCourseTitle())
                .withParcelable("params_course_data", aty.getCourseData())
                .navigation()
        }
    }

    override fun setupTabs() {
        getBinding().stlTitle.setTabStrs(arrayOf("课件", "考核"))
        getBinding().viewPager.adapter = CoursePagerAdapter(getCourseId(), this, getCourseData())
        getBinding().stlTitle.setViewPager2(getBinding().viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding().tvCourseName.text = getCourseTitle()
        // The download button lives in the title bar's custom layout
        val view = titleLayout.customLayoutView?.findViewById<View>(ResourceId.ibDownload)
        // If the custom layout or the button is missing, the button keeps its default visibility
        // and gets no click handler.
        if (view != null) {
            view.visibility = View.VISIBLE
            view.setOnClickListener {
                openDownloadPage(this, it)
            }
        }

        VideoActionManager.apply {
            videoId = getCourseData().id
            // The weak reference lets the manager reach this activity without keeping it alive
            // once it is destroyed.
            activityRef = WeakReference(this@ZHSCoursePlayActivity)
        }

        getViewModel().loadCourseData(getCourseData().id)
    }

}
