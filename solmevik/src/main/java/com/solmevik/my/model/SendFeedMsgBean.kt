package com.solmevik.my.model

/** The answer to a message sent on a feedback. */
class SendFeedMsgBean
