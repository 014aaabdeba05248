/*
 * Mutable recommendation item whose fields all default to empty or zero. resourceType serves both
 * as the multi-item adapter's view type and as the ResourceInfo2 resource type, so changing it
 * changes both.
 */
package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.chad.library.adapter.base.entity.MultiItemEntity

class ManualRecommendBean:MultiItemEntity,ResourceInfo2 {

    var id: String = ""
    var resourceType: Int = 0
    var title: String = ""
    var picture: String = ""
    var platform: Int = 0
    var platform_zh: String = ""
    var writer: String = ""
    var org: String = ""
    var course_start_time: String = ""
    var source: String = ""
    var verifiedActive: Int = 0
    var includeTrackCount: Int = 0
    var isFree: Int = 0
    var wordCount: Long = 0
    var isHaveExam: Int = 0
    var url: String = ""
    var playCount: Long = 0

    override val itemType: Int
        get() =resourceType

    /**
     * Built anew on each read, so the map always reflects the current title and url.
     */
    override val _other: Map<String, String> get() {

        return mapOf("params_title" to title, "params_url" to url)

    }

    override val _resourceId: String get() {
        return id
    }


    override val _resourceType: Int get() {
        return resourceType
    }
}
