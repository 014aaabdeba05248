/*
 * Holds one reader note as plain data, with generated equality, hashing and copy.
 */
package com.taldeno.jz_reader_sdk.data

/**
 * contents and isPublic are var and take part in equals and hashCode, so changing them while the
 * note sits in a hash-based collection breaks lookups.
 */
data class ReaderNote (
    val id: Long = 0,
    var contents: String = "",
    val createTime: Long = 0,
    var isPublic: Boolean = false,
    val start: Long = 0,
    val end: Long = 0,
    val objectContent: String = "",
    val color: String = "",
    val objectId: Long = 0,
    val IsSelf: Boolean = false,
)
