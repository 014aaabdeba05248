package com.solmevik.my.model

/**
 * The check-in page's state (has_checkin, score, the streak, the days checked in, in seconds) and
 * the answer to a check-in (success or msg, the points it gave, the medal of a streak day), today's
 * check-ins, and the make-up task (task_status "0" a day to make up, "1" under way, "2" ended).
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
    var checkins: ArrayList<CheckPeopleBean> = ArrayList()
    var today_checkin_count: Int = 0
    var task_status: String? = null
    var make_up_date: String = ""
    var hold_on_days: String = ""
    var new_chance_days: String = ""
    var old_task_success: Boolean = false
}
