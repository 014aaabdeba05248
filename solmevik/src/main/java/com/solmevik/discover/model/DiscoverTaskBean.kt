package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * A study task of the discover lists. Written for the home start (StudyApi names it); the fields its
 * other readers need come with them: the activity page's task rows (StudyTaskAdapter: time_mode 1 is
 * open for good, else the claim and task windows) open a task as the resource type its tap sets.
 */
class DiscoverTaskBean : ResourceInfo2 {
    var id: Int = 0
    var title: String? = null
    var picture: String? = null
    var status: Int = 0
    var time_mode: Int = 0
    var start_time: String? = null
    var end_time: String? = null
    var task_start_date: String? = null
    var task_end_date: String? = null
    var resource_id: Int = 0
    var resource_type: Int = 0

    override val _resourceId: String get() = resource_id.toString()
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String> get() = mapOf("params_title" to (title ?: ""))
}
