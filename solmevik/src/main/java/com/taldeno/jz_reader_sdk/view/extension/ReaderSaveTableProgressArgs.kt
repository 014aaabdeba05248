/*
 * Holds a start and a current table position, each a table id with a Long word count.
 */
package com.taldeno.jz_reader_sdk.view.extension

data class ReaderSaveTableProgressArgs(
    val startTableId: String,
    val startWordCount: Long,
    val tableId: String,
    val wordCount: Long,
    val objectId: String,
    val multiFileId: String = "", // 多文本 id
)
