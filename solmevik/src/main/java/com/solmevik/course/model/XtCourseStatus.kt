package com.solmevik.course.model

/**
 * A learner's status in a classroom course (9 once joined).
 */
class XtCourseStatus {
    var status: Int = 0
}
