package com.solmevik.studyroom.model

/**
 * A study report message; url opens the report.
 */
class ReportMsgBean {
    var id: Long = 0
    var url: String? = null
    var createTime: String? = null
    var templateName: String? = null
    var sendMessage: String? = null
}
