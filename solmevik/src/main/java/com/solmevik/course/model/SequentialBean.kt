package com.solmevik.course.model

/**
 * One learning unit of a course chapter, tagged with its chapter's name when the list is flattened.
 */
class SequentialBean {
    var id: String = ""
    var display_name: String? = null
    var parentDisplayName: String? = null
}
