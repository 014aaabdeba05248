/*
 * Gives each directory item's level as a Long, for use as a selector when sorting by level in
 * ascending order.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

/**
 * Sort key: the item's level.
 */
@Suppress("ClassName")
internal object LevelKey : (OfflineDirectoryItem) -> Long {
    override fun invoke(it: OfflineDirectoryItem): Long = it.level
}
