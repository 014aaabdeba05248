/*
 * Orders directory items by id from largest to smallest, because swapping the arguments to
 * compareValues reverses the natural order.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

@Suppress("ClassName")
class IdDescending : Comparator<OfflineDirectoryItem> {
    override fun compare(first: OfflineDirectoryItem, second: OfflineDirectoryItem): Int {
        val firstId = first.id
        val secondId = second.id
        return compareValues(secondId, firstId)
    }
}
