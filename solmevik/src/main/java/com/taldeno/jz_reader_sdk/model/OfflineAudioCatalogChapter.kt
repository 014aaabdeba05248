/*
 * Describes one audio chapter: its remote source, and the local files and size once it has been
 * downloaded.
 */
package com.taldeno.jz_reader_sdk.model

/**
 * Only objectId is required; an unset order index defaults to the largest Int.
 */
data class OfflineAudioCatalogChapter(
    val objectId: String,
    val title: String = "",
    val totalTime: String = "",
    val orderIndex: Int = Int.MAX_VALUE,
    val audioUrl: String = "",
    val multiFileId: String = "",
    val isDownloaded: Boolean = false,
    val audioPath: String = "",
    val fileName: String = "",
    val fileSizeBytes: Long = 0L,
    val lrcPath: String = ""
)
