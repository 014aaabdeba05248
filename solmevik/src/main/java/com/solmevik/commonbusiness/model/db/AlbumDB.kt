package com.solmevik.commonbusiness.model.db

/**
 * A downloaded album (table album_table): the album as JSON, the track last played; fileNum and
 * fileSize are the downloaded tracks' count and bytes, counted when the list is shown.
 */
class AlbumDB {
    var id: Long = 0L
    var data: String? = null
    var lastPlayAudioId: String? = null
    var haveDownload: Boolean = false
    var fileNum: Int = 0
    var fileSize: Long = 0L
}
