/*
 * Holds one resource of the new-online and recommended lists as the server sends it. Through
 * ResourceInfo2 it gives the id, type and title to open it by.
 */
package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.search.AlbumBean

/** A resource of the "new online" and "guess you like" lists; [isManualRecommend] marks a hand-picked one. */
class ResultBean : ResourceInfo2 {
    var id: String = ""
    var resource_id: String = ""
    var resource_type: Int = 0
    var title: String = ""
    var picture: String = ""
    var org: String = ""
    var platform_zh: String = ""
    var isManualRecommend: Boolean = false
    var url: String = ""
    var is_free: Int = 0
    var verified_active: Int = 0
    var is_have_exam: Int = 0
    var platform: Int = 0
    var course_start_time: String = ""
    var word_count: Long = 0
    var writer: String = ""
    var album_data: AlbumBean? = null

    /**
     * Uses resource_id when it is set, else id. The type comes from resource_type here, where the
     * column beans use type.
     */
    override val _resourceId: String get() = resource_id.ifEmpty { id }
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String> get() = mapOf("params_title" to title)
}
