/*
 * Bundles a record count with markings, defaulting to zero and empty.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderMarkingList(
    val recordCount: Long = 0L,
    val itemList: List<ReaderMarking> = emptyList()
)
