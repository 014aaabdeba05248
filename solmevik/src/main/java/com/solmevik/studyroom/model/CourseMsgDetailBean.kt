package com.solmevik.studyroom.model

/**
 * One update message of a course.
 */
class CourseMsgDetailBean {
    var id: Int = 0
    var course_title: String? = null
    var content: String? = null
    var created_time: Long = 0
}
