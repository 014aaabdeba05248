package com.solmevik.course.model

/**
 * The exams of a course (v2 API): its points and the chapters holding the exam units.
 */
class CourseExamResponse {
    var course_point: Int = 0
    var chapters: ArrayList<CourseChapter> = arrayListOf()
}
