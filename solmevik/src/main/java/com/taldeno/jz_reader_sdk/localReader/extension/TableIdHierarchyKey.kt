package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

/**
 * Sort key: the item's table id compared hierarchically against the start table id.
 */
@Suppress("ClassName")
internal class TableIdHierarchyKey(
    private val startTableId: String
) : (OfflineDirectoryItem) -> Comparable<*> {
    override fun invoke(it: OfflineDirectoryItem): Comparable<*> {
        // The key depends on startTableId, so the same item can sort differently per instance.
        return LocalReaderExtension.compareTableIdHierarchical(it.tableId, startTableId)
    }
}
