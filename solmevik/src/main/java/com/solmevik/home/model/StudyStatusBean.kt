package com.solmevik.home.model

/** The student's study statistics (HomeStudyApi.fetchStudyStatus): points, study days and learned resources per kind. */
class StudyStatusBean(
    var total_score: Int = 0,
    var study_total_count: Int = 0,
    var course_cnt: Int = 0,
    var micro_course: Int = 0,
    var periodical: Int = 0,
    var article: Int = 0,
    var baike: Int = 0,
    var track_count: Int = 0,
    var ebook: Int = 0,
)
