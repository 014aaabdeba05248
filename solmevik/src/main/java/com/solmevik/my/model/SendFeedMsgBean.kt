package com.solmevik.my.model

/** The answer to a message sent on a feedback; status "200" means it was taken, as for a new feedback. */
data class SendFeedMsgBean(
    var status: String? = null
)
