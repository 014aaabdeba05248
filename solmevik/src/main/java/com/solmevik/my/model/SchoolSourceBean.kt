package com.solmevik.my.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import java.io.Serializable

/**
 * A record of the school circle (a user's share of a resource, a dynamic or a question) that the
 * circle's data bindings and list adapters hold: who shared it, when, the shared resource's kind
 * and id, its likes, and the resource's own record (detail_info, read by the adapters per kind).
 * A tap on it opens the shared resource.
 */
open class SchoolSourceBean : Serializable, ResourceInfo2 {
    var id: Int = 0
    var user: String? = null
    var name: String? = null
    var avatar: String? = null
    var avatar_identity: String? = null
    var created_time: Long = 0
    var resource_type: Int = 0
    var resource_id: String? = null
    var like_count: Int = 0
    var is_like: Boolean = false
    var detail_info: Any? = null

    override val _resourceId: String get() = resource_id ?: ""
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String>? get() = null
}
