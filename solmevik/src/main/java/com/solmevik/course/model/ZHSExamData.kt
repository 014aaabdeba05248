package com.solmevik.course.model

/**
 * One exam of a course: "0" in isSub means not yet submitted.
 */
class ZHSExamData {
    var examName: String? = null
    var isSub: String? = null
    var score: String? = null
    var totalScore: String? = null
}
