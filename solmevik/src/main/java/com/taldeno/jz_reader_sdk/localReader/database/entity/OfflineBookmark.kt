/*
 * Immutable record of a single bookmark tied to a book by externalId, with position and progress
 * values.
 */
package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * Only externalId has no default, so callers can give just that; createTime reads the clock at
 * each construction.
 */
data class OfflineBookmark constructor(
    val id: Long = 0,
    val externalId: String,
    val title: String = "",
    val abstracts: String = "",
    val position: Long = 0,
    val progress: Double = 0.0,
    val format: String = "epub",
    val objectType: String = "",
    val createTime: Long = System.currentTimeMillis(),
    val syncStatus: Int = 0,
    val userUnique: String = ""
)
