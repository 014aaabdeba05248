package com.solmevik.studyroom.model

/**
 * The user's study statistics (getStudyStatistics), as the data board shows them: points, check-ins,
 * medals, study days and times, and the resources learned per kind.
 */
class StudyStatusBean {
    var total_score: Int = 0
    var today_score: Int = 0
    var user_check_count: Int = 0
    var check_medal_count: Int = 0
    var share_medal_count: Int = 0
    var specail_medal_count: Int = 0
    var study_total_count: Int = 0
    var study_continue_count: Int = 0
    var learn_today_time: Int = 0
    var learn_all_time: Int = 0
    var course_cnt: Int = 0
    var course_duration: Int = 0
    var micro_course: Int = 0
    var periodical: Int = 0
    var article: Int = 0
    var knowledge: Int = 0
    var baike: Int = 0
    var track_count: Int = 0
    var ebook: Int = 0
}
