package com.solmevik.my.model

/** A user's learning list: a study room folder with its resource and like counts. */
data class LearingListBean(
    var id: String?,
    var folder_id: String?,
    var name: String?,
    var resource_count: Int = 0,
    var like_count: Int = 0
)
