/*
 * Immutable record of a chapter-history entry for a book, holding start and current table ids and
 * word counts.
 */
package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * Every field except externalId has a default; createTime is the epoch milliseconds at
 * construction.
 */
data class OfflineChapterHistory(
    val id: Long = 0,
    val externalId: String,
    val startTableId: String = "",
    val startWordCount: Long = 0,
    val tableId: String = "",
    val wordCount: Long = 0,
    val createTime: Long = System.currentTimeMillis(),
    val syncStatus: Int = 0,
    val userUnique: String = ""
)
