package com.taldeno.jz_reader_sdk.model

/**
 * 已下载的单条音频模型：
 *
 * - audioPath：本地音频文件路径
 * - lrcPath：lrc 文件路径（可选）
 */
data class DownloadedAudioItem(
    val fileName: String,
    val audioPath: String,
    val audioUrl: String = "",
    val fileSizeBytes: Long = 0L,
    val objectId: String = "",
    val title: String = "",
    val totalTime: String = "",
    val orderIndex: Int = Int.MAX_VALUE,
    val lrcPath: String = "",
)
