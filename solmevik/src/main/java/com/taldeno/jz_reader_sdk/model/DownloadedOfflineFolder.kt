/*
 * Pairs a folder name with its list of downloaded offline items.
 */
package com.taldeno.jz_reader_sdk.model

data class DownloadedOfflineFolder(
    val folderName: String,
    val files: List<DownloadedOfflineItem>,
)
