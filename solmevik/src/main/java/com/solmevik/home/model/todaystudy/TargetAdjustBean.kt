package com.solmevik.home.model.todaystudy

/**
 * The study target settings (StudyApi.studyTargetSetting): per kind, the daily target; the study
 * room shows the first entry's resource_num of each kind, and one row per special and column. The
 * adjust-target list shows every group but the columns.
 */
class TargetAdjustBean(
    var checkin_status: List<TargetDetial>? = null,
    var studyplan_status: List<TargetDetial>? = null,
    var kanwu_status: List<TargetDetial>? = null,
    var most_hot_status: List<TargetDetial>? = null,
    var ebook_status: List<TargetDetial>? = null,
    var task_system_status: List<TargetDetial>? = null,
    var course_status: List<TargetDetial>? = null,
    var album_status: List<TargetDetial>? = null,
    var special_status: List<TargetDetial>? = null,
    var colum_status: List<TargetDetial>? = null,
)

/** One target: how many resources a day (resource_num), of which special or column, and whether it is on. */
class TargetDetial(
    var resource_id: Int = 0,
    var colum_name: String = "",
    var resource_num: Int = 0,
    var is_open: Int = 1,
)
