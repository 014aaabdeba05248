/*
 * Holds one multimedia file record as Gson deserializes it, with PascalCase properties named after
 * the JSON keys and several numeric-looking fields read through StringOrNumberAdapter; the
 * camelCase properties below only forward to those values.
 */
package com.taldeno.jz_reader_sdk.model

import com.google.gson.annotations.JsonAdapter

/**
 * 多媒体文件数据模型
 */
data class MultimediaFile(
    @JsonAdapter(StringOrNumberAdapter::class)
    val ContentId: String,
    @JsonAdapter(StringOrNumberAdapter::class)
    val Id: String,
    val IsDeleted: Int,
    val FileName: String,
    val Url: String,
    val Extension: String,
    @JsonAdapter(StringOrNumberAdapter::class)
    val FileSize: String,
    val CoverUrl: String,
    val LrcUrl: String? = null,
    @JsonAdapter(StringOrNumberAdapter::class)
    val WordCountOrDuration: String,
    @JsonAdapter(StringOrNumberAdapter::class)
    val ObjectId: String,
    val ExternalId: String,
    val FileTypeId: Int
) {
    // The reader reads these fields under camelCase names; Gson fills the PascalCase ones.
    val id: String @JvmName("idValue") get() = Id
    val url: String @JvmName("urlValue") get() = Url
    val coverUrl: String @JvmName("coverUrlValue") get() = CoverUrl
    val fileName: String @JvmName("fileNameValue") get() = FileName
    val contentId: String @JvmName("contentIdValue") get() = ContentId
    /**
     * Stays a String, so callers must parse it themselves, whether it holds a word count or a
     * duration.
     */
    val wordCountOrDuration: String @JvmName("wordCountOrDurationValue") get() = WordCountOrDuration
}
