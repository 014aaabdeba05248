package com.solmevik.studyroom.model

/**
 * One change of the user's points: where it came from, when (add_time in seconds), by how much and
 * the total after it.
 */
class ScoreDetail {
    var source: String? = null
    var add_time: Long = 0
    var score: Int = 0
    var current_score: Int = 0
    var studyplan_name: String? = null
}
