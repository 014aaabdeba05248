package com.solmevik.commonbusiness.model.lorrovio

/**
 * A study plan as its detail carries it. Start, end and set_time are in seconds;
 * is_bind_testpaper "1" means the plan has a test paper; extra_studyplan_score is the extra points
 * for finishing it and end_back_score the points given back at its end. is_bet 1: joining stakes
 * points, one of bet_rules' keys (the points; a key starting with "0" stakes none) for its value.
 * is_coupon 1: joining takes an exchange code, or the plan's points. plan_rule and
 * plan_start_users_introduction (its initiators) are HTML.
 */
class StudyPlan {
    var id: Int? = null
    var plan_name: String? = null
    var plan_subtitle: String? = null
    var head_img: String? = null
    var is_bind_testpaper: String? = null
    var plan_starttime: Long = 0
    var plan_endtime: Long = 0
    var set_time: Long = 0
    var comment_like_status: Int = 0
    var extra_studyplan_score: Int = 0
    var end_back_score: Int = 0
    var is_bet: Int = 0
    var bet_rules: Map<String, String>? = null
    var is_coupon: Int = 0
    var plan_rule: String? = null
    var plan_start_users_introduction: String? = null
    /** The plan's initiators (the initiators' brief lists them). */
    var plan_start_users: List<DynamicUser>? = null
}
