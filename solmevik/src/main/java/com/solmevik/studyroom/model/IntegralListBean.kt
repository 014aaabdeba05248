package com.solmevik.studyroom.model

import java.io.Serializable

/**
 * A prize of the points shop (its id). The times are epoch milliseconds; is_expire 1 marks a prize that can
 * be exchanged now.
 */
class IntegralListBean : Serializable {
    var id: Int = 0
    var is_expire: Int = 0
    var prize_end_time: Long = 0
    var prize_score: String? = null
    var prize_start_time: Long = 0
    var prize_title: String = ""
}
