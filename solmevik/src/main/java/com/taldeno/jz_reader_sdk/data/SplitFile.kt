package com.taldeno.jz_reader_sdk.data

/**
 * 分卷文件信息
 * 模型说明：
 * - 每卷的字数、访问地址、总字数、根路径等
 */
data class SplitFile(
    val wordCount: Long = 0L,
    val url: String = "",
    val totalWordCount: Long = 0L,
    val fileRoot: String = ""
)
