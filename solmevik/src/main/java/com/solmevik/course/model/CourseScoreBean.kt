package com.solmevik.course.model

/**
 * One rating category of a course as the mark page lists it (id, name) and sends it back
 * (category_id, score: twice the stars given, as text).
 */
class CourseScoreBean {
    var id: String? = null
    var name: String? = null
    var category_id: String? = null
    var score: String? = null
}
