package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * 离线阅读时长实体
 * @Description 本地保存阅读时长记录，供离线模式使用
 */
data class OfflineReadDuration(
    val id: Long = 0,
    val externalId: String,
    val seconds: Long = 0,
    val progress: Double = 0.0,
    val maxProcess: Double = 0.0,
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
    val userUnique: String = "",
    val syncStatus: Int = 0
)
