package com.solmevik.course.model

/**
 * A course's exams as the exam tab of the course play page reads them, with the learner's score
 * (user_course_score) and the course's rule for passing (course_score_rule) at its head.
 */
class ZHSExam {
    var exam_list: List<ZHSExamData>? = null
    var user_course_score: Score? = null
    var course_score_rule: Rule? = null

    /** The learner's total, and its parts from exams, tests and videos. */
    class Score {
        var totalAccessScore: String? = null
        var examAccessScore: String? = null
        var testAccessScore: String? = null
        var videoAccessScore: String? = null
    }

    /** The score that passes the course. */
    class Rule {
        var passScore: String? = null
    }
}
