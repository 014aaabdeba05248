/*
 * Holds start and current table positions like the reader variant, without a multi-file id.
 */
package com.taldeno.jz_reader_sdk.view.extension

data class SaveTableProgressArgs(
    val startTableId: String,
    val startWordCount: Long,
    val tableId: String,
    val wordCount: Long,
    val objectId: String,
)
