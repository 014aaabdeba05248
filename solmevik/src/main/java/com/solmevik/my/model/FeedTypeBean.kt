package com.solmevik.my.model

/** A feedback type the user can tick. */
data class FeedTypeBean(
    var id: String?,
    var feedback_type_content: String?,
    var question_type: String? = null,
    var isCheck: Boolean = false
)
