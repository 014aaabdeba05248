package com.solmevik.commonbusiness.model

/**
 * 举报选项的一项 (the report choices hold a list of them): its reason and id; selected marks the
 * one picked in the report dialog.
 */
class ReportBean(
    var detail: String? = null,
    var report_id: Int = 0,
    var selected: Boolean = false
)
