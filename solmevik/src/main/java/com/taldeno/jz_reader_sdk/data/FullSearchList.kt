/*
 * Full-text search result: total record count plus keyword hits, serialized as RecordCount and
 * ItemList.
 */
package com.taldeno.jz_reader_sdk.data

data class FullSearchList(
    val recordCount: Long = 0,
    val itemList: List<ReaderKeyword> = emptyList()
)
