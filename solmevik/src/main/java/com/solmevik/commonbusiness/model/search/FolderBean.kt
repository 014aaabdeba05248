/*
 * Presents a folder as a ResourceInfo2 resource, exposing its numeric id, a fixed type of 77, and
 * its folder id, name and user id as string parameters.
 */
package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * 所属专栏
 */
data class FolderBean(
    var username: String,
    var folder_id: String,
    var user_id: Int,
    var name: String,
    var resource_count: Int,
    var id: Int = 0
) :
    ResourceInfo2 {
    /**
     * Builds a fresh map on every read.
     */
    override val _other: Map<String, String>? get() {
        val map = hashMapOf<String, String>(Pair("params_from_folder_id", folder_id))
        map["params_folder_name"] = name
        map["user_id"] = user_id.toString()
        return map
    }

    override val _resourceId: String get() {
        return "$id"
    }

    override val _resourceType: Int get() = 77
}
