/*
 * Sorts directory items deepest tableId first, counting dot-separated segments the same way
 * TableIdDepthDescending does.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

@Suppress("ClassName")
class TableIdDepthDescendingSecond : Comparator<OfflineDirectoryItem> {
    override fun compare(first: OfflineDirectoryItem, second: OfflineDirectoryItem): Int {
        val secondDepth = second.tableId.split(".").size
        val firstDepth = first.tableId.split(".").size
        // Example: compare("1", "1.2") returns a positive value, so "1.2" (depth 2) goes before
        // "1" (depth 1).
        return compareValues(secondDepth, firstDepth)
    }
}
