package com.solmevik.studyroom.model

/**
 * The points rules, an HTML fragment.
 */
class ScoreRule {
    var user_score_rule: String = ""
}
