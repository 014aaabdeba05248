package com.solmevik.home.model.todaystudy

/**
 * The common tab's study contents (StudyApi.getStudyCommonList): one list per kind, and the order
 * of the kinds (order_list, by type code) that the user set.
 */
class TodayStudyMust(
    var order_list: List<Int>? = null,
    var task_system_status: ArrayList<TaskStatus>? = null,
    var checkin_status: ArrayList<CheckInStatus>? = null,
    var course_status: ArrayList<CourseStatus> = arrayListOf(),
    var studyplan_status: ArrayList<StudyplanStatus> = arrayListOf(),
    var ebook_status: ArrayList<EbookStatus> = arrayListOf(),
    var kanwu_status: ArrayList<Publication>? = null,
    var most_hot_status: ArrayList<MostHotStatus> = arrayListOf(),
)
