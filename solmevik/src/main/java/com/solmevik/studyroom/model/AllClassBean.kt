package com.solmevik.studyroom.model

/**
 * What an interaction message refers to: the activity's text and kind (0: a check-in post), or a
 * resource's title.
 */
class AllClassBean {
    var activity_type: Int = 0
    var publish_content: String? = null
    var source_title: String? = null
}
