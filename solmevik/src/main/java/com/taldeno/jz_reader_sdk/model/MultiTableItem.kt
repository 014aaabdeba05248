package com.taldeno.jz_reader_sdk.model

import com.google.gson.annotations.JsonAdapter

/**
 * 多媒体章节项数据模型
 */
data class MultiTableItem(
    val Progress: Double,
    val CurrentProgress: Double,
    val MultimediaFiles: List<MultimediaFile>,
    @JsonAdapter(StringOrNumberAdapter::class)
    val Id: String,
    val IsDeleted: Int,
    @JsonAdapter(StringOrNumberAdapter::class)
    val ParentId: String,
    val ExternalId: String,
    val Title: String,
    val Page: Int,
    @JsonAdapter(StringOrNumberAdapter::class)
    val ObjectId: String,
    val Type: Int,
    @JsonAdapter(StringOrNumberAdapter::class)
    val WordCountOrDuration: String
)
