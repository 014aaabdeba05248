package com.solmevik.studyroom.model

/**
 * The answer to joining or leaving a study plan: code 10002 refuses with message; join_status is
 * the user's state afterwards (0: not in the plan).
 */
class StudyPlanAddBean {
    var code: Int = 0
    var message: String? = null
    var join_status: Int = 0
}
