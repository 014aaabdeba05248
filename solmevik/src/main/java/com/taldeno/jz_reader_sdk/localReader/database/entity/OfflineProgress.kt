package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * 离线阅读进度实体
 * @Description 本地保存阅读进度，供离线模式使用
 */
data class OfflineProgress(
    val externalId: String,
    val format: String = "epub",
    val progress: Double = 0.0,
    val page: String? = null,
    val lastReadTime: Long = System.currentTimeMillis(),
    val userUnique: String = ""
)
