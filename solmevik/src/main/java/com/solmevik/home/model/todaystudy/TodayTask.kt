package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * The tasks finished today (StudyApi.postStudyFinishList): the answer holds the finished system
 * tasks, specials (each with its resource_list) and columns, and the check-in state; each entry is
 * one row of the "已完成" list (name: the kind's label, title, desc).
 */
class TodayTask(
    var name: String = "",
    var title: String = "",
    var desc: String = "",
    var url: String = "",
    var resource_id: String = "",
    var resource_type: Int = 0,
    var resource_list: List<TodayTask> = emptyList(),
    var checkin_status: List<CheckinStatusBean>? = null,
    var task_system_status: List<TodayTask>? = null,
    var special_status: List<TodayTask>? = null,
    var colum_status: List<TodayTask>? = null,
) : ResourceInfo2 {
    override val _resourceId: String get() = resource_id
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String>? get() = null
}
