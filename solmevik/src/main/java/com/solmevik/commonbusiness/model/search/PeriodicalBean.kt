/*
 * Holds one periodical article from a server answer and hands it to resource navigation through
 * ResourceInfo2.
 */
package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** A periodical article (resource type 11). */
class PeriodicalBean : ResourceInfo2 {
    var id: String = ""
    var basic_date_time: String? = null
    var task_finished: String? = null
    var title: String? = null
    var basic_title: String? = null
    var basic_creator: String? = null
    var basic_cover_url: String? = null
    var basic_title_url: String = ""
    var other_resource_id: String = ""

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 11
    /**
     * basic_title wins over title, and with both null the extra is an empty string rather than
     * absent: basic_title null and title "Moon" give "Moon".
     */
    override val _other: Map<String, String> get() = mapOf("params_title" to (basic_title ?: title ?: ""))
}
