package com.solmevik.commonbusiness.model.audio

import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * An album with one page of its tracks, as the album requests answer (latest_page: the page of
 * the newest track, total_page: how many pages); a downloaded album's record keeps it as JSON,
 * with the count and bytes of the tracks downloaded before the record was kept.
 */
class AlbumListResponse {
    var id: String = ""
    var album_id: Long = 0
    var album_title: String? = null
    var cover_url_large: String? = null
    var latest_page: Int = 0
    var total_page: Int = 0
    var latest_track_id: String? = null
    var tracks: ArrayList<TrackBean>? = null
    var oldDownloadTrackCount: Int = 0
    var oldDownloadTrackSize: Long = 0
}
