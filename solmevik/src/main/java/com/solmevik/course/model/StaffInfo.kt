package com.solmevik.course.model

/**
 * A course teacher as the teacher rows and the teacher pop show it.
 */
class StaffInfo {
    var name: String? = null
    var about: String? = null
    var avatar: String = ""
}
