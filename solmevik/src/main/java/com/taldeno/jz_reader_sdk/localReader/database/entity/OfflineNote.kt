package com.taldeno.jz_reader_sdk.localReader.database.entity

/**
 * 离线笔记实体
 * @Description 本地保存笔记信息，供离线模式使用
 */
data class OfflineNote(
    val id: Long = 0,
    val externalId: String,
    val tableId: String = "",
    val chapterTitle: String = "",
    val content: String,
    val startPosition: String,
    val endPosition: String,
    val objectContent: String? = null,
    val onlyLine: Int = 0,
    val isPublic: Int = 0,
    val color: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    val syncStatus: Int = 0,
    val userUnique: String = ""
)
