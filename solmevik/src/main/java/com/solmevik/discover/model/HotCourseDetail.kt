package com.solmevik.discover.model

/** A course of the hot resources list; the server's *_info texts replace the default labels. */
class HotCourseDetail {
    var id: String = ""
    var title: String = ""
    var picture: String = ""
    var org: String = ""
    var platform_zh: String = ""
    var is_have_exam: Int = 0
    var is_have_exam_info: String? = null
    var verified_active: Int = 0
    var verified_active_info: String? = null
    var is_free: Int = 0
    var is_free_info: String? = null
}
