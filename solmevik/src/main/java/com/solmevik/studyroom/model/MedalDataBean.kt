package com.solmevik.studyroom.model

import java.io.Serializable

/**
 * One medal: its title, the images before and after it is won, whether the user has it
 * (is_obtain starting with "1"), when it was won and the kind of resource it is for.
 */
class MedalDataBean : Serializable {
    var title: String? = null
    var after_img: String? = null
    var before_img: String? = null
    var is_obtain: String = "0"
    var medal_time: Long? = null
    var resource_type: Int = 0
    var resource_id: String? = null
}
