package com.solmevik.my.model

/**
 * The check-in page's state (has_checkin, score, the streak, the days checked in, in seconds) and
 * the answer to a check-in (success or msg, the points it gave, the medal of a streak day).
 */
class CheckInDataBean {
    var success: Boolean = false
    var msg: String? = null
    var has_checkin: Boolean = false
    var score: Int = 0
    var continue_days: String? = null
    var days_list: ArrayList<Long> = ArrayList()
    var random_score: Int = 0
    var extra_score: Int = 0
    var special_score: Int = 0
    var checkin_medal_img: String = ""
}
