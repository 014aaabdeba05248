/*
 * Gives each item's tableId as a sort selector, so the order is plain string order: for example,
 * "10" comes before "2".
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

/**
 * Sort key: the item's table id.
 */
@Suppress("ClassName")
internal object TableIdKey : (OfflineDirectoryItem) -> Comparable<*> {
    override fun invoke(it: OfflineDirectoryItem): Comparable<*> = it.tableId
}
