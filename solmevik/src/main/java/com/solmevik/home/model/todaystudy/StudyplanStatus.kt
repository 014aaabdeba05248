package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** A study plan in today's study: done of all its resources. */
class StudyplanStatus(
    var id: String = "",
    var type: Int = 20,
    var plan_name: String = "",
    var plan_user_do: Int = 0,
    var plan_resource_num: Int = 0,
) : ResourceInfo2 {
    override val _resourceId: String get() = id
    override val _resourceType: Int get() = type
    override val _other: Map<String, String>? get() = null
}
