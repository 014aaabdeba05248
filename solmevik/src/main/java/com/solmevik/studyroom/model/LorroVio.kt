package com.solmevik.studyroom.model

/**
 * A study plan (project) the user joined: its name, picture, starters, time range (time_mode 1: no
 * fixed dates), and the end and points settlement times in seconds.
 */
class LorroVio {
    var id: Int = 0
    var plan_name: String? = null
    var plan_img: String? = null
    var plan_start_users: ArrayList<StartUser> = ArrayList()
    var time_mode: Int = 0
    var plan_starttime: String? = null
    var plan_endtime: String? = null
    var plan_endtime_ts: Long = 0
    var compute_time: Long = 0

    class StartUser {
        var name: String? = null
    }
}
