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
)
