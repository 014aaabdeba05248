package com.solmevik.studyroom.model

/** The answer to joining or leaving a study plan. Written for the home start (StudyApi names it); the fields its other readers need come with them. */
class StudyPlanAddBean {
    var code: Int = 0
    var msg: String? = null
}
