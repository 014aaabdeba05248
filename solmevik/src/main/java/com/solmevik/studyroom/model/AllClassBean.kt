package com.solmevik.studyroom.model

/**
 * What an interaction message refers to: the activity's text and kind (0: a check-in post), or a
 * resource's title, cover and link (its card in the interaction list).
 */
class AllClassBean {
    var activity_type: Int = 0
    var activity_checkin_type: Int = 0
    var publish_content: String? = null
    var source_title: String? = null

    var id: String? = null
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var link: String? = null
    var picture: String? = null
    var cover_image: String? = null
    var basic_cover_url: String? = null
    var coverUrlSmall: String? = null
    var albumTitle: String? = null
    var trackTitle: String? = null
    var lastUptrack: Track? = null
    var announcer: Announcer? = null

    class Track {
        var trackTitle: String? = null
    }

    class Announcer {
        var nickname: String? = null
    }
}
