/*
 * Immutable record of one offline book's metadata and file location; nullable fields allow missing
 * details.
 */
package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * Being a data class, equality compares all eleven fields, including both timestamps.
 */
data class OfflineBook(
    val externalId: String,
    val title: String,
    val author: String?,
    val publisher: String?,
    val isbn: String?,
    val coverUrl: String?,
    val filePath: String,
    val fileFormat: String,
    val parsedData: String?,
    val createTime: Long,
    val updateTime: Long
)
