package com.solmevik.commonbusiness.model.audio

import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * An album (its announcer) with one page of its tracks (`xinyu/album`, `xinyu/album_detail`); the page last
 * listened to, and for a downloaded album the tracks and bytes saved before.
 */
class AlbumListResponse {
    var id: String = ""
    var album_id: Long = 0
    var album_title: String = ""
    var cover_url_large: String = ""
    var announcer: AnnouncerBean? = null
    var tracks: ArrayList<TrackBean>? = null
    var latest_page: Int = 1
    var total_page: Int = 0
    var latest_track_id: String? = null
    var oldDownloadTrackCount: Int = 0
    var oldDownloadTrackSize: Long = 0
    /** The album's list settings: sort, the track order the list is asked in. */
    var params: Params? = null

    class Params {
        var sort: String? = null
    }
}
