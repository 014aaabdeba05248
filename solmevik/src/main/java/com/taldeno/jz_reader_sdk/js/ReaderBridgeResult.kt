package com.taldeno.jz_reader_sdk.js

/** 桥接调用结果：成功标志、状态码、描述与数据 */
data class ReaderBridgeResult<T>(
    val success: Boolean,
    val code: Int,
    val description: String,
    val data: T?
)
