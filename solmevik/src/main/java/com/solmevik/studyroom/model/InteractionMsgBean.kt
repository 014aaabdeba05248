package com.solmevik.studyroom.model

/**
 * One interaction message (a like, comment or follow): who sent it, about which plan or activity,
 * when (time in seconds), its kind (like_type) and the resource it concerns (others).
 */
class InteractionMsgBean {
    var id: Int = 0
    var message_index_id: Int = 0
    var activity_id: String? = null
    var is_start_user: Boolean = false
    var like_type: Int = 0
    var time: Long = 0
    var created_time: String? = null
    var sender_id: Int = 0
    var sender_name: String? = null
    var studyplan_id: Int = 0
    var event_name: String? = null
    var content: String? = null
    var others: InteractionOtherBean? = null
}
