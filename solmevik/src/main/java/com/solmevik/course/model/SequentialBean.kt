package com.solmevik.course.model

/**
 * One learning unit of a course chapter, tagged with its chapter's name when the list is flattened.
 */
class SequentialBean {
    var id: String = ""
    var display_name: String? = null
    var parentDisplayName: String? = null

    /** The play list's row: the video's length in seconds, the part watched, whether it was seen to the end. */
    var video_length: Long = 0
    var watched_percent: Double = 0.0
    var watched: Boolean = false
    var downloadModel: Any? = null

    /** The exam list's row: the score once submitted, and the deadline of one with problems. */
    var has_submitted: Boolean = false
    var gained_point: Int = 0
    var total_point: Int = 0
    var has_problem: Boolean = false
    var due_time: String = ""
}
