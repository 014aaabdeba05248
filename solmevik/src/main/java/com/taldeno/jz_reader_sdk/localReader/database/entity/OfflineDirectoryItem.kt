/*
 * Immutable record for one offline directory entry, requiring only externalId and tableId.
 */
package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * Both timestamps default to System.currentTimeMillis() at construction, so two items built at
 * different moments differ under data-class equality.
 */
data class OfflineDirectoryItem(
    val id: Long = 0,
    val externalId: String,
    val tableId: String,
    val levelKey: String = "",
    val title: String = "",
    val url: String = "",
    val level: Long = 0,
    val parentId: Long = 0,
    val wordCountOrDuration: Long = 0,
    val pageNumber: Long = 0,
    val pageCount: Long = 0,
    val progress: Double = 0.0,
    val rawJson: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
    val userUnique: String = ""
)
