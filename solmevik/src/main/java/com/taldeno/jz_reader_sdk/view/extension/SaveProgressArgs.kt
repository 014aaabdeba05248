/*
 * Holds the same four progress strings plus a chapterObjectId that defaults to empty.
 */
package com.taldeno.jz_reader_sdk.view.extension

data class SaveProgressArgs(
    val process: String,
    val format: String,
    val objectId: String,
    val page: String,
    val chapterObjectId: String = "",
)
