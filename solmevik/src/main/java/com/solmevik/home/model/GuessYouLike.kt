package com.solmevik.home.model

/** A "guess you like" resource as its item layouts bind it (cover, title, platform, org, start time). */
class GuessYouLike {
    var title: String? = null
    var picture: String? = null
    var platform_zh: String? = null
    var org: String? = null
    var course_start_time: String? = null
}
