/*
 * Holds the user's medals grouped by kind, as counts kept as strings and lists of won and
 * not-yet-won medals.
 */
package com.solmevik.studyroom.model

/**
 * The user's medals, per kind: the count and the won and not yet won medals.
 */
class MedalBean {
    var check_medal_count: String? = null
    var check_medal_finish_list: ArrayList<MedalDataBean>? = null
    var check_medal_not_finish_list: ArrayList<MedalDataBean>? = null
    var studyplan_medal_count: String? = null
    var study_medal_finish_list: ArrayList<MedalDataBean>? = null
    var study_medal_not_finish_list: ArrayList<MedalDataBean>? = null
    /**
     * Special medals come only with a won list, unlike the other four kinds.
     */
    var special_medal_count: String? = null
    var special_medal_finish_list: ArrayList<MedalDataBean>? = null
    var share_medal_count: String? = null
    var share_medal_finish_list: ArrayList<MedalDataBean>? = null
    var share_medal_not_finish_list: ArrayList<MedalDataBean>? = null
    /**
     * Knowledge-map medals follow the same count, won and not-won pattern as check-in and sharing
     * medals.
     */
    var knowledge_map_medal_count: String? = null
    var knowledge_map_medal_finish_list: ArrayList<MedalDataBean>? = null
    var knowledge_map_medal_not_finish_list: ArrayList<MedalDataBean>? = null
}
