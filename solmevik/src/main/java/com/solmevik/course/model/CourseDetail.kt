package com.solmevik.course.model

import com.solmevik.commonbusiness.model.search.CourseBean

/**
 * A course's detail as the detail page binds and loads it: its description (about), outline
 * (chapters), teachers (staffs), questions and answers (qas), mark, learners, times and, for a
 * classroom course (platform 45), its classroom.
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
    var is_free: Boolean = false
    var is_have_exam: Boolean = false
    var verified_active: Boolean = false
    var about: String? = null
    var chapters: ArrayList<ChaptersBean>? = null
    var staffs: ArrayList<StaffInfo>? = null
    var qas: ArrayList<Question>? = null
    var overall_rate: Float = 0f
    var student_num: Int = 0
    var course_start_time: String? = null
    var enrollment_start: String? = null
    var enrollment_end: String? = null
    var classroom_id: String? = null
    var classroom_title: String? = null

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
