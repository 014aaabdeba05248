package com.solmevik.setting.model

/** One version of the update log: its date (year, day), version name, build and notes (HTML). */
data class UpdateLogItem(
    var year_str: String? = null,
    var time_str: String? = null,
    var version_name: String? = null,
    var build: String? = null,
    var app_presentation: String? = null
)
