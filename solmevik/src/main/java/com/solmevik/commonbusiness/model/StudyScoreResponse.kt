package com.solmevik.commonbusiness.model

/**
 * The user's study score as the study room's head shows it: today's points, all points and the
 * user's place in the ranking.
 */
class StudyScoreResponse {
    var today_score: Int = 0
    var total_score: Int = 0
    var ranking: Int = 0
}
