package com.solmevik.lorrovio.model

/** A page of a study plan's resources (passed, finished or not finished). */
data class StudyPlansBean(
    var count: Int = 0,
    var next: String? = null,
    var previous: String? = null,
    var results: ArrayList<StudyPlanSource>? = null
)
