/*
 * Mutable audio record holding album and track id strings plus a url; every field, title included,
 * is nullable and defaults to null.
 */
package com.solmevik.home.model

data class AudioSysnVO(
    var albumId: String? = null,
    var descTime: String? = null,
    var readProcess: String? = null,
    var readTimes: String? = null,
    var time : String? = null,
    var title: String? = null,
    var trackId: String? = null,
    var url: String? = null,
    var userId: String? = null
)
