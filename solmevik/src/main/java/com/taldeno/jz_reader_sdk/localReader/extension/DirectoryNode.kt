/*
 * Models a table-of-contents entry as a tree node whose children list nests sub-entries, and turns
 * a single node into an OfflineDirectoryItem for local storage.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem

/**
 * Because this is a data class, equals and hashCode include the children list, so comparing two
 * nodes compares their whole subtrees.
 */
data class DirectoryNode(
    val tableId: String,
    var levelKey: String = "",
    val title: String = "",
    val url: String = "",
    val level: Long = 0,
    val wordCountOrDuration: Long = 0,
    val pageNumber: Long = 0,
    var pageCount: Long = 0,
    var progress: Double = 0.0,
    val children: MutableList<DirectoryNode> = mutableListOf(),
    var id: Long = 0,
    var parentId: Long = 0,

    ) {
    /**
     * A node counts as a leaf only when its children list is empty.
     */
    fun hasChildren(): Boolean = children.isNotEmpty()

    /**
     * Copies only this node and sets rawJson to null; children are not converted, so storing a
     * tree means calling this on each node.
     */
    fun toOfflineItem(externalId: String, sourceId: Long): OfflineDirectoryItem {
        // parentId comes from sourceId, not this node's parentId; the two timestamps are separate clock
        // reads and can differ by a millisecond.
        return OfflineDirectoryItem(
            id = this.id,
            externalId = externalId,
            tableId = this.tableId,
            levelKey = this.levelKey,
            title = this.title,
            url = this.url,
            level = this.level,
            parentId = sourceId,
            wordCountOrDuration = this.wordCountOrDuration,
            pageNumber = this.pageNumber,
            pageCount = this.pageCount,
            progress = this.progress,
            rawJson = null,
            createTime = System.currentTimeMillis(),
            updateTime = System.currentTimeMillis()
        )
    }

}
