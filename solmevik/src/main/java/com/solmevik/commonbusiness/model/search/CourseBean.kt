package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * A course as the lists and the study room show it (resource type 2). The flags come as strings:
 * is_have_exam "1" has an exam, verified_active "1"/"true" gives a certificate, is_free "0" is paid.
 */
class CourseBean : ResourceInfo2 {
    var id: String = ""
    var course_id: String = ""
    var classroom_id: String = ""
    var title: String = ""
    var picture: String = ""
    var about: String = ""
    var org: String = ""
    var platform: Int? = null
    var platform_zh: String = ""
    var course_start_time: String = ""
    var identity_name: String? = null
    var verified_active_info: String? = null
    var like_count: Int = 0
    var is_like: Boolean = false
    var resource_type: Int = 2

    @get:JvmName("haveExamValue")
    var is_have_exam: String? = null

    @get:JvmName("freeValue")
    var is_free: String? = null

    var verified_active: String? = null
    var staffsBeenList: ArrayList<com.solmevik.course.model.StaffInfo>? = null

    fun is_have_exam(): String? = is_have_exam

    fun is_free(): String? = is_free

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 2
    override val _other: Map<String, String>
        get() = mapOf("params_title" to title, "classroom_id" to classroom_id)
}
