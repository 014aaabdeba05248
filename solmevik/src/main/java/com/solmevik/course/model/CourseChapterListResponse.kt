package com.solmevik.course.model

/**
 * The chapter list of a course (v2 API), and its update notices on the updates path.
 */
class CourseChapterListResponse {
    var chapters: ArrayList<CourseChapter> = arrayListOf()
    var updates: ArrayList<CourseNotice>? = null
}
