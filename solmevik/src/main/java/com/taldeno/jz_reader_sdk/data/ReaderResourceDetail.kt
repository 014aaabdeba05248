package com.taldeno.jz_reader_sdk.data

import org.json.JSONObject

/**
 * 资源详情
 * 模型说明：
 * - extendData 为 JSON 对象，保留扩展字段
 */
data class ReaderResourceDetail(
    val id: Long = 0L,
    val externalId: String = "",
    val title: String = "",
    val author: String? = null,
    val publisher: String? = null,
    val issueDate: String? = null,
    val abstracts: String? = null,
    val coverUrl: String? = null,
    val isbn: String? = null,
    val objectType: Long? = null,
    val isOnShelf: Long? = null,
    val wordCountOrDurationOrPage: String? = null,
    val browserCount: Long? = null,
    val keyword: String? = null,
    val readCount: Long? = null,
    val fullRead: Long? = null,
    val clcCode: String? = null,
    val format: List<String>? = null,
    val paperPrice: Double? = null,
    val elecPrice: Double? = null,
    val isSynTalble: Long? = null,
    val isDownloadTxt: Long? = null,
    val allUpload: Long? = null,
    val isDeleted: Long? = null,
    val isIndexed: Long? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val extendData: JSONObject? = null
)
