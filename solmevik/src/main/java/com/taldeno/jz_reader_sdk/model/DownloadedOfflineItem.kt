/*
 * Records one downloaded file by name and path, with defaulted size, cover, title, media type and
 * external id.
 */
package com.taldeno.jz_reader_sdk.model

data class DownloadedOfflineItem(
    val fileName: String,
    val filePath: String,
    val fileSizeBytes: Long = 0L,
    val coverUrl: String = "",
    val coverLocalPath: String = "",
    val title: String = "",
    val mediaType: String = "epub",
    val externalId: String = "",
)
