/*
 * Orders directory items by descending id, the same way IdDescending does; for example, ids 3 and
 * 7 sort as 7, then 3.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

@Suppress("ClassName")
class IdDescendingSecond : Comparator<OfflineDirectoryItem> {
    override fun compare(first: OfflineDirectoryItem, second: OfflineDirectoryItem): Int {
        val firstId = first.id
        val secondId = second.id
        return compareValues(secondId, firstId)
    }
}
