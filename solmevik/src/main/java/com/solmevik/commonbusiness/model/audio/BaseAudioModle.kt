/*
 * Read-only contract exposing string ids, play and cover URLs, track and album titles, two Long
 * durations and an Int resource type.
 */
package com.solmevik.commonbusiness.model.audio

interface BaseAudioModle {

    val id: String
    val playUrl: String
    val coverUrl: String
    val albumId: String
    val trackTitle: String
    val albumTitle: String
    val totalDuration: Long
    val lastDuration: Long
    val resourceType: Int
}
