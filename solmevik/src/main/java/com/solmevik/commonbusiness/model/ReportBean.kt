package com.solmevik.commonbusiness.model

/**
 * 举报选项的一项 (the report choices hold a list of them).
 */
class ReportBean
