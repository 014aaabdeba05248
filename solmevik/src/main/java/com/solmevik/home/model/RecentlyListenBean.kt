package com.solmevik.home.model

/** One album the user listened to lately: its id and title, cover, progress in percent and time listened. */
class RecentlyListenBean {
    var album_id: String = ""
    var album_title: String = ""
    var album_address: String = ""
    /** Percent as the server writes it, e.g. "42.5". */
    var process: String = "0"
    var online_time: Long = 0
}
