package com.solmevik.studyroom.model

/**
 * One tab of the message centre: its title, icon (url holds the drawable id), kind and unread count.
 */
class MyMsgBean {
    var title: String? = null
    var message_type: Int = 0
    var url: Int = 0
    var unread_num: Int = 0
}
