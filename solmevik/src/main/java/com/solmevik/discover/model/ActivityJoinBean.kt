package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * A study activity as the server answers it (GET api/activity/join/): the pictures its pop-up
 * shows (picture_frame, and picture_close on the close button) and the resource its picture opens.
 */
class ActivityJoinBean(
    var picture_frame: String? = null,
    var picture_close: String? = null,
    var resource_id: String = "",
    var resource_type: Int = 0
) : ResourceInfo2 {
    override val _resourceId: String get() = resource_id
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String>? get() = null
}
