package com.solmevik.commonbusiness.model

/**
 * The points of the day's first study: base score, extra score and the days studied in a row.
 */
class ScoreRecordBean {
    var score: Int = 0
    var extra_score: Int = 0
    var continue_days: Int = 0
}
