package com.taldeno.jz_reader_sdk.model

/**
 * 已下载的音频文件夹模型。
 */
data class DownloadedAudioFolder(
    val folderName: String,
    val audioFiles: List<DownloadedAudioItem>,
    val externalId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val coverLocalPath: String = "",
    val fileSizeBytes: Long = 0L,
    val folderPath: String = "",
)
