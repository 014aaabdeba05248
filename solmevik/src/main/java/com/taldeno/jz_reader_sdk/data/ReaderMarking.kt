/*
 * Holds one marking's contents, start and end offsets and line style, each with a default.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderMarking(
    val id: Long = 0L,
    val contents: String = "",
    val createTime: Long = 0L,
    val start: Long = 0L,
    val end: Long = 0L,
    val objectId: Long = 0L,
    val lineType: Long = 0L,
    val lineColor: String = ""
)
