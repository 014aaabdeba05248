package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * A page of subscribed columns or specials for today's study (offset: where the next page
 * starts), and each special or column with its resources, and each resource as a row of the
 * list: its id, its resource type (parent_id, sent as resource_info when it is done), task_type,
 * and its special's name and id.
 */
class TodaySuscribe : ResourceInfo2 {
    var offset: Int = 0
    var colum_status: List<TodaySuscribe>? = null
    var special_status: List<TodaySuscribe>? = null
    var resource_list: List<TodaySuscribe>? = null
    var id: String = ""
    var parent_id: Int = 0
    var task_type: Int = 0
    var title: String = ""
    var publish_time: String = ""
    var colum_name: String = ""
    var resource_id: String = ""
    var subject_id: String = ""
    /** The column page: a row's column id; on a page, whether the user subscribes to columns and has done (is_complete) or hides (is_hide) today's. */
    var colum_id: String = ""
    var is_subscribe: Boolean = false
    var is_complete: Boolean = false
    var is_hide: Boolean = false

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = parent_id
    override val _other: Map<String, String>? get() = null
}
