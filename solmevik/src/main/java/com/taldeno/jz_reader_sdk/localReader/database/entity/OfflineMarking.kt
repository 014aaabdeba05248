/*
 * Immutable record for one offline marking, requiring externalId, content and both positions.
 */
package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * createTime defaults to the construction moment in milliseconds, and data-class equality compares
 * it too.
 */
data class OfflineMarking(
    val id: Long = 0,
    val externalId: String,
    val tableId: String = "",
    val chapterTitle: String = "",
    val content: String,
    val startPosition: String,
    val endPosition: String,
    val objectContent: String? = null,
    val color: String? = null,
    val lineType: Int = 1,
    val onlyLine: Int = 1,
    val createTime: Long = System.currentTimeMillis(),
    val syncStatus: Int = 0,
    val userUnique: String = ""
)
