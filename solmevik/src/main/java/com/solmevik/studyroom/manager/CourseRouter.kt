package com.solmevik.studyroom.manager

import android.app.Activity
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean

/** Opens a course of the study room's lists through the common resource navigation. */
object CourseRouter {

    @JvmStatic
    fun openCourse(activity: Activity?, course: CourseBean) {
        ResourceNavigator.openResource(course)
    }
}
