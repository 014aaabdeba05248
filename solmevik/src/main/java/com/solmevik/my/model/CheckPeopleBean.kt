package com.solmevik.my.model

/** One of today's check-ins on the check-in page: who (name, head), and the points it gave. */
class CheckPeopleBean {
    var user_name: String = ""
    var avatar: String? = null
    var random_score: Int = 0
    var extra_score: Int = 0
}
