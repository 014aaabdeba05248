package com.solmevik.lorrovio.model

/**
 * 认证信息
 */
data class AuthInfoBean(

    var signature:String = ""
)
