/*
 * Stores one start and end offset pair, both defaulting to zero.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderKeywordPosition(
    val startPosition: Long = 0L,
    val endPosition: Long = 0L
)
