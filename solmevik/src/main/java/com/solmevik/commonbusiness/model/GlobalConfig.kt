package com.solmevik.commonbusiness.model

/**
 * 应用全局配置参数
 */
data class GlobalConfig(
    var is_change_gray: String? = null,
    var topic_type: String = ""
)
