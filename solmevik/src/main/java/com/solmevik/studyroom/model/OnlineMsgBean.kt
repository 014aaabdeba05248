package com.solmevik.studyroom.model

/**
 * A message that a resource went online.
 */
class OnlineMsgBean {
    var messageId: Long = 0
    var createTime: String? = null
    var modelContent: String? = null
}
