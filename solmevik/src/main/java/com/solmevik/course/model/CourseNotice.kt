package com.solmevik.course.model

/**
 * One course update notice: its text and date.
 */
class CourseNotice {
    var content: String? = null
    var date: String? = null
}
