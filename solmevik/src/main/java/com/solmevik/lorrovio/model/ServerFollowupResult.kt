package com.solmevik.lorrovio.model

/***
 * 服务端跟进结果
 * **/
data class ServerFollowupResult(
    var id: String = "",
    var show: Boolean = false,
    var notUploadFilePath: String = ""
)
