package com.solmevik.setting.model

/** A course's update notice setting: notice_status "0" is on. */
data class SettingCourseMsgBean(
    var course_id: String? = null,
    var course_title: String? = null,
    var notice_status: String? = null
)
