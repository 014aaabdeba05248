/*
 * Holds one resource record as an immutable data class, where every property has a default so
 * callers can pass any subset by name.
 */
package com.taldeno.jz_reader_sdk.ui

import org.json.JSONObject

/**
 * Scalar properties default to zero or an empty string, so a missing value looks the same as a
 * real zero or blank. Only extendData and format default to null. Generated equals compares
 * extendData by JSONObject identity.
 */
data class ResourceDetail(
    val searchTextIsParse: Int = 0,
    val category: String = "",
    val categoryId: Long = 0,
    val isDownloadTxt: Int = 0,
    val allUpload: Int = 0,
    val contentTxtUpload: Int = 0,
    val syncTime: String = "",
    val extendData: JSONObject? = null,
    val id: Long = 0,
    val isDeleted: Int = 0,
    val externalId: String = "",
    val createTime: String = "",
    val updateTime: String = "",
    val isIndexed: Int = 0,
    val title: String = "",
    val author: String = "",
    val publisher: String = "",
    val issueDate: String = "",
    val abstracts: String = "",
    val coverUrl: String = "",
    val needhandleError: Int = 0,
    val isbn: String = "",
    val objectType: Long = 0,
    val isOnShelf: Int = 0,
    val wordCountOrDurationOrPage: String = "",
    val browserCount: Long = 0,
    val keyword: String = "",
    val readCount: Long = 0,
    val fullRead: Int = 0,
    val onShelfDate: String = "",
    val clcCode: String = "",
    val format: List<String>? = null,
    val paperPrice: Double = 0.0,
    val elecPrice: Double = 0.0,
    val isSynTalble: Int = 0
)
