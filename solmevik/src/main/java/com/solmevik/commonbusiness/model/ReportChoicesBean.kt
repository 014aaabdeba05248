package com.solmevik.commonbusiness.model

/**
 * 举报选项
 */
data class ReportChoicesBean(
    var report_choices:ArrayList<ReportBean>?=null,
    var results:ArrayList<ReportBean>?=null
)
