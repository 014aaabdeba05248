package com.solmevik.course.model

/**
 * A course chapter with its learning units.
 */
class CourseChapter {
    var display_name: String? = null
    var sequentials: ArrayList<SequentialBean> = arrayListOf()
}
