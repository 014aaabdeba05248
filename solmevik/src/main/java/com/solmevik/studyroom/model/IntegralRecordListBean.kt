package com.solmevik.studyroom.model

import java.io.Serializable

/**
 * One exchange of the user: the prize, its state (0 while it is checked) and when it was made
 * (epoch milliseconds).
 */
class IntegralRecordListBean : Serializable {
    var created_time: Long = 0
    var prize_status: Int = 0
    var score_prize: ScorePrize = ScorePrize()

    class ScorePrize : Serializable {
        var prize_score: String? = null
        var prize_title: String = ""
    }
}
