/*
 * Value holder pairing a table id with page number and depth.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

data class NodeInfo(
    val tableId: String,
    val pageNumber: Long,
    val depth: Int,
)
