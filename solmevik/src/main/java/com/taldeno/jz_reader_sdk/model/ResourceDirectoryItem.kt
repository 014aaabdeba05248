/*
 * Describes one node of a resource directory tree that Gson fills from backend JSON, with each
 * node holding its child nodes in Childs so the tree nests to any depth. The camelCase properties
 * below only forward to the PascalCase fields and hold no state of their own.
 */
package com.taldeno.jz_reader_sdk.model

import com.google.gson.annotations.JsonAdapter

/**
 * 资源目录项（对应后端字段）
 */
data class ResourceDirectoryItem(
    val Childs: List<ResourceDirectoryItem> = emptyList(),
    val Progress: Double = 0.0,
    val MultimediaFiles: List<MultimediaFile> = emptyList(),
    val orginalUrl: String = "",
    val Id: Long = 0,
    val IsDeleted: Int = 0,
    val ParentId: Long = 0,
    val ExternalId: String = "",
    val Title: String = "",
    val CreateTime: String = "",
    val Url: String = "",
    val Page: String = "",
    val ObjectId: Long = 0,
    val Type: Int = 0,
    val IsContainMultiObject: Boolean = false,
    val Level: Int = 0,
    val DefaultFileId: Long = 0,
    @JsonAdapter(StringOrNumberAdapter::class)
    val WordCountOrDuration: String = "0"
) {
    // The reader reads these fields under camelCase names; Gson fills the PascalCase ones.
    val id: Long @JvmName("idValue") get() = Id
    val childs: List<ResourceDirectoryItem> @JvmName("childsValue") get() = Childs
    val multimediaFiles: List<MultimediaFile> @JvmName("multimediaFilesValue") get() = MultimediaFiles
    val parentId: Long @JvmName("parentIdValue") get() = ParentId
    val title: String @JvmName("titleValue") get() = Title
    val progress: Double @JvmName("progressValue") get() = Progress
    val externalId: String @JvmName("externalIdValue") get() = ExternalId
    /**
     * This stays a String whose default is "0"; its JSON value is read through
     * StringOrNumberAdapter.
     */
    val wordCountOrDuration: String @JvmName("wordCountOrDurationValue") get() = WordCountOrDuration
    val url: String @JvmName("urlValue") get() = Url
}
