package com.solmevik.my.model

/** The feedback form's data: the service phone number and the feedback types to pick from. */
data class FeedBackBean(
    var phone_num: String? = null,
    var results: ArrayList<FeedTypeBean>? = null
)
