/*
 * Holds one directory entry as an immutable value. Every property has a default, so an instance
 * can be built with no arguments, and equality compares all fields.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderDirectoryItem(
    val id: Long = 0L,
    val title: String = "",
    val url: String = "",
    val level: Long = 0L,
    val parentId: Long? = null,
    val position: Long? = null,
    val isDeleted: Boolean = false,
    val externalId: String = "",
    val createTime: String = "",
    val objectId: Long = 0L,
    val type: Long = 0L,
    val isContainMultiObject: Boolean = false,
    val defaultFileId: Long = 0L,
    val wordCountOrDuration: Long = 0L,
    val page: String? = null
)
