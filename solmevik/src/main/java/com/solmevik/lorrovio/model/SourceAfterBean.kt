package com.solmevik.lorrovio.model

import java.io.Serializable

/***
 *
 * 今日登陆签到结果
 ***/
data class SourceAfterBean(
    var msg: String = "",
    var code: String = ""
) : Serializable
