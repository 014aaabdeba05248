package com.solmevik.my.model

/** The answer to a submitted feedback; status "200" means it was taken. */
data class FeedBean(
    var status: String? = null
)
