/*
 * Mutable record of a Long id, a data string and an album id string.
 */
package com.solmevik.commonbusiness.model.db

class TrackDB {

    var id: Long = 0L
    var data: String = ""
    var albumId: String = ""
}
