package com.solmevik.commonbusiness.model

/**
 * 描述：获取app保存token用的对象
 */
data class EQAppTokenResponse(
        var userId: Number? = null,
        var clientType: String? = null,
        var exp: Number? = null,
        var userName: String? = null,
        var token: String? = null,
        var msg: String? = null
)
