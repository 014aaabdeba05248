/*
 * Audio album list item exposed through ResourceInfo2 as resource type 21, passing album_title as
 * params_title.
 */
package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * An audio album as the lists show it (resource type 21).
 */
class AlbumBean : ResourceInfo2 {
    var id: String = ""
    var album_id: Long = 0
    var album_title: String = ""
    var cover_url_small: String = ""
    var cover_url_middle: String = ""
    var include_track_count: Int = 0
    var play_count: Long = 0

    val albumTitle: String get() = album_title

    /**
     * An empty id falls back to the numeric album_id: id "" with album_id 123 gives "123".
     */
    override val _resourceId: String get() = if (id.isNotEmpty()) id else album_id.toString()
    override val _resourceType: Int get() = 21
    override val _other: Map<String, String> get() = mapOf("params_title" to album_title)
}
