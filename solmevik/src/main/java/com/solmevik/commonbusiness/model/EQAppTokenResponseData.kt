package com.solmevik.commonbusiness.model

/**
 * 描述：包装token信息与返回码
 */
data class EQAppTokenResponseData(
        var data: EQAppTokenResponse? = null,
        var code: Number? = null
)
