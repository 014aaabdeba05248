package com.solmevik.lorrovio.model

/**
 * The answer to a like, delete or stop on a study plan's dynamic or comment: the code the screens
 * compare ("200" added, "201" removed, "1" done) and the message whose detail they show.
 */
data class PostFillStudyPlanBean(
    var code: String? = null,
    var message: Message? = null
) {
    data class Message(var detail: String? = null)
}
