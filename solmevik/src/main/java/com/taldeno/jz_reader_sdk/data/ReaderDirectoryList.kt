/*
 * Bundles a record count with directory items, defaulting to zero and empty.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderDirectoryList(
    val recordCount: Long = 0L,
    val itemList: List<ReaderDirectoryItem> = emptyList()
)
