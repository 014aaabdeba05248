/*
 * Holds keyword text and its ReaderKeywordPosition ranges; every property defaults to empty or
 * zero.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderKeyword(
    val value: String = "",
    val startPosition: Long = 0L,
    val url: String = "",
    val wordCount: Long = 0L,
    val keyWord: String = "",
    val keyWordIndexs: List<ReaderKeywordPosition> = emptyList()
)
