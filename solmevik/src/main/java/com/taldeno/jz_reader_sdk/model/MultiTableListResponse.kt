package com.taldeno.jz_reader_sdk.model

/** 多媒体章节列表 接口返回包装 */
data class MultiTableListResponse(
    val Code: Int?,
    val Success: Boolean?,
    val Data: List<MultiTableItem>?,
)
