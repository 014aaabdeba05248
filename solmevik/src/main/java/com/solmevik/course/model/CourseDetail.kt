package com.solmevik.course.model

/**
 * A course's detail as the detail page binds and loads it.
 */
class CourseDetail {
    var id: String? = null
    var title: String? = null
    var org: String? = null
    var platform: Int = 0
    var platform_zh: String? = null
    var verified_active_info: Any? = null
    var is_free_info: Any? = null
    var is_have_exam_info: Any? = null
}
