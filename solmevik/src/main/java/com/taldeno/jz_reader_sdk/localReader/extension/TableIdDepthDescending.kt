/*
 * Orders directory items so that those with more dot-separated tableId segments come first.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

@Suppress("ClassName")
class TableIdDepthDescending : Comparator<OfflineDirectoryItem> {
    override fun compare(first: OfflineDirectoryItem, second: OfflineDirectoryItem): Int {
        // Depth is the segment count: "1.2.3" gives 3, and an empty id still gives 1.
        val secondDepth = second.tableId.split(".").size
        val firstDepth = first.tableId.split(".").size
        return compareValues(secondDepth, firstDepth)
    }
}
