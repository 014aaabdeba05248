package com.solmevik.commonbusiness.model

/**
 * 应用全局配置参数
 */
data class GlobalConfigResponse(
    var results: GlobalConfig? = null
)
