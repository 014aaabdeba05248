package com.solmevik.course.model

import com.solmevik.commonbusiness.model.search.CourseBean

/**
 * A course's detail as the detail page binds and loads it.
 */
class CourseDetail {
    var id: String? = null
    var title: String? = null
    var org: String? = null
    var platform: Int = 0
    var platform_zh: String? = null
    var picture: String? = null
    var verified_active_info: Any? = null
    var is_free_info: Any? = null
    var is_have_exam_info: Any? = null
    var is_enrolled: Boolean = false

    /** The course as the lists and the navigator take it. */
    fun convertCourseBean(): CourseBean = CourseBean().also {
        it.id = id ?: ""
        it.course_id = id ?: ""
        it.picture = picture ?: ""
        it.title = title ?: ""
        it.org = org ?: ""
        it.platform = platform
        it.platform_zh = platform_zh ?: ""
    }
}
