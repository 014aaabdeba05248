/*
 * Holds an album's reading progress and exposes it as a ResourceInfo2, using url as the resource
 * id and type as the resource type.
 */
package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class AlbumStatus(var url: String,
                       var update_time: Long,
                       var type: Int,
                       var title: String,
                       var read_process: Float = 0F,
                       var read_times: Int = 0) : ResourceInfo2{
    /**
     * Always null, so no extra key-value data is supplied.
     */
    override val _other: MutableMap<String, String>? get() {
        return null
    }

    override val _resourceId: String get() {
        return url
    }

    override val _resourceType: Int get() {
        return type
    }


}
