package com.solmevik.course.model

/**
 * A node of a course's chapter tree: chapters hold sections (section_list), sections hold
 * sequentials. level is set when the tree is flattened for the list.
 */
class ChaptersBean {
    var name: String? = null
    var title: String? = null
    var level: Int = 0
    var section_list: List<ChaptersBean>? = null
    var sequentials: List<ChaptersBean>? = null
}
