package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** A course in today's study: its progress (learned_process, a fraction) and score on its platform. */
class CourseStatus(
    var url: String = "",
    var type: Int = 2,
    var title: String = "",
    var platform: Int = 0,
    var platform_category: Int = 0,
    var learned_process: Double = 0.0,
    var score: String = "",
    var is_show_score: Boolean = false,
) : ResourceInfo2 {
    override val _resourceId: String get() = url
    override val _resourceType: Int get() = type
    override val _other: Map<String, String>? get() = null
}
