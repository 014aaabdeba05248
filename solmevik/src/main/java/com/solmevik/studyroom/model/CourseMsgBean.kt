package com.solmevik.studyroom.model

/**
 * One course's entry in the course update messages: the course (sender_id), its title, the kind
 * of message and how many of them are unread.
 */
class CourseMsgBean {
    var id: Int = 0
    var sender_id: Int = 0
    var title: String? = null
    var message_type: Int = 0
    var unread_num: Int = 0
}
