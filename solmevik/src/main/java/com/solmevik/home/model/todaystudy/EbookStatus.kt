/*
 * Holds an ebook entry with its reading progress and exposes it as ResourceInfo2, with url as the
 * resource id and type as the resource type.
 */
package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class EbookStatus(
    var url: String,
    var update_time: Long,
    var type: Int,
    var title: String,
    var read_process: Float = 0f,
    var read_times: Int = 0,
) : ResourceInfo2 {
    override val _resourceId: String get() {
        return url
    }

    override val _resourceType: Int get() {
        return type
    }

    /**
     * Status is left to the interface's default.
     */
    override val _resourceStatus: Int get() {
        return super._resourceStatus
    }

    override val _other: Map<String, String>? get() {
        return null
    }

}
