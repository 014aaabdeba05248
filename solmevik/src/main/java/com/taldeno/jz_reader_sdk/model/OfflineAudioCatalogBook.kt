package com.taldeno.jz_reader_sdk.model

/**
 * 离线音频目录中的单本书籍数据模型
 */
data class OfflineAudioCatalogBook(
    /** 书籍外部ID */
    val externalId: String,
    /** 书籍标题 */
    val title: String = "",
    /** 远程封面URL */
    val coverUrl: String = "",
    /** 本地封面图路径 */
    val coverLocalPath: String = "",
    /** 本地书籍文件夹 */
    val folderPath: String = "",
    /** 章节列表 */
    val chapters: List<OfflineAudioCatalogChapter> = emptyList()
)
